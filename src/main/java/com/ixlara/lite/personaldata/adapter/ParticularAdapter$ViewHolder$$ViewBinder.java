/*
 * Fills the four TextView fields of a ParticularAdapter$ViewHolder from an inflated row through
 * ButterKnife's Finder. Each lookup is required, so bind fails if the layout lacks any of the ids.
 * unbind nulls the same four fields so the holder drops its view references.
 */
package com.ixlara.lite.personaldata.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class ParticularAdapter$ViewHolder$$ViewBinder<T extends ParticularAdapter$ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The quoted description names the field in the error text if the view is missing or has
        // the wrong type.
        target.bookName = finder.castView((View) finder.findRequiredView(source, R.id.book_name, "field 'bookName'"), R.id.book_name, "field 'bookName'");
        target.createTime = finder.castView((View) finder.findRequiredView(source, R.id.create_time, "field 'createTime'"), R.id.create_time, "field 'createTime'");
        target.changeAmount = finder.castView((View) finder.findRequiredView(source, R.id.change_amount, "field 'changeAmount'"), R.id.change_amount, "field 'changeAmount'");
        target.invaildTime = finder.castView((View) finder.findRequiredView(source, R.id.invaild_time, "field 'invaildTime'"), R.id.invaild_time, "field 'invaildTime'");
    }

    @Override
    public void unbind(T target) {
        target.bookName = null;
        target.createTime = null;
        target.changeAmount = null;
        target.invaildTime = null;
    }
}
