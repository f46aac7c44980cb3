/*
 * Fills the view fields of a NearBookAdapter$ViewHolder from an inflated row and clears them
 * again. bind resolves each of the twelve ids through ButterKnife's Finder with findRequiredView,
 * which fails when the view is absent, and then casts the view to the field's declared type; the
 * quoted field description is the text used in that failure message. unbind nulls the same twelve
 * fields, so the holder no longer refers to the views. bind must run before setContent reads any
 * field, and the layout passed as source must contain every listed id.
 */
package com.ixlara.lite.personaldata.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.lite.R;
import com.ixlara.lite.widget.BookCoverView;

/**
 * The bound type parameter lets the same binder serve any subclass of NearBookAdapter$ViewHolder,
 * because it only writes fields declared there.
 */
public class NearBookAdapter$ViewHolder$$ViewBinder<T extends NearBookAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // castView checks the found view against the field type and reports the id and description
        // if that cast fails.
        target.imgBookCover = finder.castView((View) finder.findRequiredView(source, R.id.img_book_cover, "field 'imgBookCover'"), R.id.img_book_cover, "field 'imgBookCover'");
        target.bookCoverView = finder.castView((View) finder.findRequiredView(source, R.id.book_cover_view, "field 'bookCoverView'"), R.id.book_cover_view, "field 'bookCoverView'");
        target.bookName = finder.castView((View) finder.findRequiredView(source, R.id.book_name, "field 'bookName'"), R.id.book_name, "field 'bookName'");
        target.author = finder.castView((View) finder.findRequiredView(source, R.id.author, "field 'author'"), R.id.author, "field 'author'");
        target.intro = finder.castView((View) finder.findRequiredView(source, R.id.intro, "field 'intro'"), R.id.intro, "field 'intro'");
        target.time = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.ltSingleImgBook = finder.castView((View) finder.findRequiredView(source, R.id.lt_single_img_book, "field 'ltSingleImgBook'"), R.id.lt_single_img_book, "field 'ltSingleImgBook'");
        target.smContentView = finder.castView((View) finder.findRequiredView(source, R.id.smContentView, "field 'smContentView'"), R.id.smContentView, "field 'smContentView'");
        target.btDelete = finder.castView((View) finder.findRequiredView(source, R.id.btDelete, "field 'btDelete'"), R.id.btDelete, "field 'btDelete'");
        target.mater_rel = finder.castView((View) finder.findRequiredView(source, R.id.mater_rel, "field 'mater_rel'"), R.id.mater_rel, "field 'mater_rel'");
        target.localBookType = finder.castView((View) finder.findRequiredView(source, R.id.local_book_type, "field 'localBookType'"), R.id.local_book_type, "field 'localBookType'");
        target.localBookName = finder.castView((View) finder.findRequiredView(source, R.id.local_book_name, "field 'localBookName'"), R.id.local_book_name, "field 'localBookName'");
    }

    @Override
    public void unbind(T target) {
        target.imgBookCover = null;
        target.bookCoverView = null;
        target.bookName = null;
        target.author = null;
        target.intro = null;
        target.time = null;
        target.ltSingleImgBook = null;
        target.smContentView = null;
        target.btDelete = null;
        target.mater_rel = null;
        target.localBookType = null;
        target.localBookName = null;
    }
}
