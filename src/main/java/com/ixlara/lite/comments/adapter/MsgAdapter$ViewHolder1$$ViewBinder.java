/*
 * Connects the eleven view fields of a MsgAdapter$ViewHolder1 to the views with matching ids in
 * the row layout, and sets them all back to null on unbind. Each lookup goes through the finder
 * with a field label, so a missing or wrongly typed view stops binding with a message naming that
 * field. bind and unbind cover the same set of fields, so a field added to one must be added to
 * the other.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.widget.RadianImage;
import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuLayout;
import com.ixlara.lite.R;

public class MsgAdapter$ViewHolder1$$ViewBinder<T extends MsgAdapter$ViewHolder1> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView returns the view for R.id.nickname from source, and castView then casts
        // it to TextView; both use the quoted label in their error text.
        target.nickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'");
        target.name_des = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_des, "field 'name_des'"), R.id.name_des, "field 'name_des'");
        target.info = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
        target.time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.source = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.source, "field 'source'"), R.id.source, "field 'source'");
        // head_img must be a RadianImage, and swipeMenuLayout and mater_rel below must be the core
        // library's swipe and ripple types, or the cast fails.
        target.head_img = (RadianImage) finder.castView((View) finder.findRequiredView(source, R.id.head_img, "field 'head_img'"), R.id.head_img, "field 'head_img'");
        target.smContentView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.smContentView, "field 'smContentView'"), R.id.smContentView, "field 'smContentView'");
        target.info_ll = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.info_ll, "field 'info_ll'"), R.id.info_ll, "field 'info_ll'");
        target.btDelete = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btDelete, "field 'btDelete'"), R.id.btDelete, "field 'btDelete'");
        target.swipeMenuLayout = (SwipeMenuLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'"), R.id.swipeMenuLayout, "field 'swipeMenuLayout'");
        target.mater_rel = (MaterialRippleLayout) finder.castView((View) finder.findRequiredView(source, R.id.mater_rel, "field 'mater_rel'"), R.id.mater_rel, "field 'mater_rel'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the row's views be collected while the holder object itself
        // stays alive.
        target.nickname = null;
        target.name_des = null;
        target.info = null;
        target.time = null;
        target.source = null;
        target.head_img = null;
        target.smContentView = null;
        target.info_ll = null;
        target.btDelete = null;
        target.swipeMenuLayout = null;
        target.mater_rel = null;
    }

}
