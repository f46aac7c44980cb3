/*
 * Connects a StyleGuessLikeHolder's two annotated fields to views in a source layout. bind looks
 * up each required id, casts it to the field's type and assigns it. unbind sets both fields back
 * to null.
 */
package com.ixlara.lite.store.viewholder.style;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class StyleGuessLikeHolder$$ViewBinder<T extends StyleGuessLikeHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // The field description string names the target field in the error raised when the
        // required id is missing.
        view = finder.findRequiredView(source, R.id.smContentView, "field 'styleBaseContent'");
        target.styleBaseContent = finder.castView(view, R.id.smContentView, "field 'styleBaseContent'");
        view = finder.findRequiredView(source, R.id.lt_card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.lt_card_view, "field 'cardView'");
    }

    @Override
    public void unbind(T target) {
        target.styleBaseContent = null;
        target.cardView = null;
    }
}
