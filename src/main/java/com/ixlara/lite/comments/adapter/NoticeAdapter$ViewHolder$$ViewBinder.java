/*
 * ButterKnife binder for NoticeAdapter.ViewHolder. The holder's ButterKnife.bind call reaches this
 * class through its generated name. bind looks up each child view by id in the item view and casts
 * it into the holder field of the same name, and unbind sets those fields back to null.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class NoticeAdapter$ViewHolder$$ViewBinder<A extends NoticeAdapter.ViewHolder> implements ViewBinder<A> {
    @Override
    public void bind(Finder finder, A target, Object source) {
        // findRequiredView fails with the given field description when an id is missing. Every
        // layout bound to this holder must therefore contain all eight ids: title, subtitle, info,
        // time, img, btDelete, smContentView and mater_rel.
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.subtitle = finder.castView((View) finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'");
        target.info = finder.castView((View) finder.findRequiredView(source, R.id.info, "field 'info'"), R.id.info, "field 'info'");
        target.time = finder.castView((View) finder.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'");
        target.img = finder.castView((View) finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        target.btDelete = finder.castView((View) finder.findRequiredView(source, R.id.btDelete, "field 'btDelete'"), R.id.btDelete, "field 'btDelete'");
        target.smContentView = finder.castView((View) finder.findRequiredView(source, R.id.smContentView, "field 'smContentView'"), R.id.smContentView, "field 'smContentView'");
        target.mater_rel = finder.castView((View) finder.findRequiredView(source, R.id.mater_rel, "field 'mater_rel'"), R.id.mater_rel, "field 'mater_rel'");
    }

    @Override
    public void unbind(A target) {
        // Clearing the fields drops the holder's references to the item views, so the holder must
        // not use them after unbind until it is bound again.
        target.title = null;
        target.subtitle = null;
        target.info = null;
        target.time = null;
        target.img = null;
        target.btDelete = null;
        target.smContentView = null;
        target.mater_rel = null;
    }
}
