/*
 * Wires the item_bg layout of a CommentsAdapter$ViewHolder3 to its view on bind and clears that
 * reference on unbind.
 */
package com.ixlara.lite.comments.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.ixlara.lite.R;

public class CommentsAdapter$ViewHolder3$$ViewBinder<T extends CommentsAdapter$ViewHolder3> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // The finder stops binding with the quoted field label if R.id.item_bg is absent or not a
        // LinearLayout.
        target.item_bg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_bg, "field 'item_bg'"), R.id.item_bg, "field 'item_bg'");
    }

    @Override
    public void unbind(T target) {
        target.item_bg = null;
    }

}
