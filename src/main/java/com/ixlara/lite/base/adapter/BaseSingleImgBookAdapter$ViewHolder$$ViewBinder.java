/*
 * Connects the five views of a single book row (icon, name, author, intro and the row layout) to
 * the matching fields of its holder, and clears them again. bind looks each id up in source with
 * findRequiredView, so a layout without one of these ids fails at bind time, then casts the view
 * to the field's type. unbind nulls the same five fields.
 */
package com.ixlara.lite.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class BaseSingleImgBookAdapter$ViewHolder$$ViewBinder<T extends BaseSingleImgBookAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // bookIcon is later passed by BookItemClickListener to the content view on a click, so it
        // must be bound before any click can be handled.
        target.bookIcon = finder.castView((View) finder.findRequiredView(source, R.id.book_icon, "field 'bookIcon'"), R.id.book_icon, "field 'bookIcon'");
        target.bookName = finder.castView((View) finder.findRequiredView(source, R.id.book_name, "field 'bookName'"), R.id.book_name, "field 'bookName'");
        target.author = finder.castView((View) finder.findRequiredView(source, R.id.author, "field 'author'"), R.id.author, "field 'author'");
        target.intro = finder.castView((View) finder.findRequiredView(source, R.id.intro, "field 'intro'"), R.id.intro, "field 'intro'");
        target.ltSingleImgBook = finder.castView((View) finder.findRequiredView(source, R.id.lt_single_img_book, "field 'ltSingleImgBook'"), R.id.lt_single_img_book, "field 'ltSingleImgBook'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, so the holder no longer keeps views after
        // unbind.
        target.bookIcon = null;
        target.bookName = null;
        target.author = null;
        target.intro = null;
        target.ltSingleImgBook = null;
    }
}
