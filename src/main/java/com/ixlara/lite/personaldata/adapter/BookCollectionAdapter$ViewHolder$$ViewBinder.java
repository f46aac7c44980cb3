/*
 * Binds the eleven view fields of BookCollectionAdapter$ViewHolder to their layout ids and later
 * clears them; ButterKnife.bind in the holder's constructor depends on this pairing. bind looks up
 * each id in the source view, fails if an id is missing, and casts the result to the field's
 * declared type. unbind nulls the same fields so the holder no longer references the inflated
 * views.
 */
package com.ixlara.lite.personaldata.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;
import com.ixlara.lite.widget.CustomBookListView;

public class BookCollectionAdapter$ViewHolder$$ViewBinder<T extends BookCollectionAdapter$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    // Each lookup passes the id and the field description twice. findRequiredView uses them to
    // name the field when the id is absent from the layout. castView uses them to report a view
    // whose class doesn't match the field type.
    target.rangImage = finder.castView((View) finder.findRequiredView(source, R.id.rang_image, "field 'rangImage'"), R.id.rang_image, "field 'rangImage'");
    target.textContent = finder.castView((View) finder.findRequiredView(source, R.id.text_content, "field 'textContent'"), R.id.text_content, "field 'textContent'");
    target.imgColl = finder.castView((View) finder.findRequiredView(source, R.id.img_coll, "field 'imgColl'"), R.id.img_coll, "field 'imgColl'");
    target.textColl = finder.castView((View) finder.findRequiredView(source, R.id.text_coll, "field 'textColl'"), R.id.text_coll, "field 'textColl'");
    target.imgCount = finder.castView((View) finder.findRequiredView(source, R.id.img_count, "field 'imgCount'"), R.id.img_count, "field 'imgCount'");
    target.textCount = finder.castView((View) finder.findRequiredView(source, R.id.text_count, "field 'textCount'"), R.id.text_count, "field 'textCount'");
    target.ltRankNew = finder.castView((View) finder.findRequiredView(source, R.id.lt_rank_new, "field 'ltRankNew'"), R.id.lt_rank_new, "field 'ltRankNew'");
    target.ltSingleImgBook = finder.castView((View) finder.findRequiredView(source, R.id.lt_single_img_book, "field 'ltSingleImgBook'"), R.id.lt_single_img_book, "field 'ltSingleImgBook'");
    target.bookCoolectionCardview = finder.castView((View) finder.findRequiredView(source, R.id.book_coolection_cardview, "field 'bookCoolectionCardview'"), R.id.book_coolection_cardview, "field 'bookCoolectionCardview'");
    // smContentView and btDelete are required like the rest, so every layout wrapped by this
    // holder must contain both ids.
    target.smContentView = finder.castView((View) finder.findRequiredView(source, R.id.smContentView, "field 'smContentView'"), R.id.smContentView, "field 'smContentView'");
    target.btDelete = finder.castView((View) finder.findRequiredView(source, R.id.btDelete, "field 'btDelete'"), R.id.btDelete, "field 'btDelete'");
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the order they were bound. After this, any holder code that touches
    // them sees null, so unbind must run only once the row no longer uses its views.
    target.rangImage = null;
    target.textContent = null;
    target.imgColl = null;
    target.textColl = null;
    target.imgCount = null;
    target.textCount = null;
    target.ltRankNew = null;
    target.ltSingleImgBook = null;
    target.bookCoolectionCardview = null;
    target.smContentView = null;
    target.btDelete = null;
  }
}
