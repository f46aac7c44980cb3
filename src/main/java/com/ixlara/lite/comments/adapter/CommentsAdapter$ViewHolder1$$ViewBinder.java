/*
 * Connects each view field of a CommentsAdapter$ViewHolder1 to the view with the matching id
 * inside the given source, and clears those fields again. bind looks each id up as a required view
 * and casts it to the field's declared type; unbind sets the same eight fields back to null.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlara.lite.R;

public class CommentsAdapter$ViewHolder1$$ViewBinder<T extends CommentsAdapter$ViewHolder1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes the id and the field description, so a missing view or a view of the
        // wrong type is reported against the field name.
        target.nickname = finder.castView((View) finder.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'");
        target.time = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.zan_num = finder.castView((View) finder.findRequiredView(source, R.id.zan_num, "field 'zan_num'"), R.id.zan_num, "field 'zan_num'");
        target.comments_context = finder.castView((View) finder.findRequiredView(source, R.id.comments_context, "field 'comments_context'"), R.id.comments_context, "field 'comments_context'");
        target.head_img = finder.castView((View) finder.findRequiredView(source, R.id.head_img, "field 'head_img'"), R.id.head_img, "field 'head_img'");
        target.zan_img = finder.castView((View) finder.findRequiredView(source, R.id.zan_img, "field 'zan_img'"), R.id.zan_img, "field 'zan_img'");
        target.item_bg = finder.castView((View) finder.findRequiredView(source, R.id.item_bg, "field 'item_bg'"), R.id.item_bg, "field 'item_bg'");
        target.zan_rel = finder.castView((View) finder.findRequiredView(source, R.id.zan_rel, "field 'zan_rel'"), R.id.zan_rel, "field 'zan_rel'");
    }

    @Override
    public void unbind(T target) {
        target.nickname = null;
        target.time = null;
        target.zan_num = null;
        target.comments_context = null;
        target.head_img = null;
        target.zan_img = null;
        target.item_bg = null;
        target.zan_rel = null;
    }
}
