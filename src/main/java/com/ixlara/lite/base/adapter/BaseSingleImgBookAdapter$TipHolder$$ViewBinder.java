/*
 * Connects the tip row's title, description and background views to the matching fields of its
 * holder, and clears them again. bind finds each id inside source through findRequiredView, which
 * fails if the layout lacks that view, then casts it to the field's type. unbind nulls the same
 * three fields.
 */
package com.ixlara.lite.base.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;
import com.ixlara.lite.widget.MixtureTextView;

public class BaseSingleImgBookAdapter$TipHolder$$ViewBinder<T extends BaseSingleImgBookAdapter$TipHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The description string names the field, so a missing or wrongly typed view is reported
        // by field name.
        target.recommendTitle = finder.castView((View)finder.findRequiredView(source, R.id.recommend_title, "field 'recommendTitle'"), R.id.recommend_title, "field 'recommendTitle'");
        target.recommendDesc = finder.castView((View)finder.findRequiredView(source, R.id.recommend_desc, "field 'recommendDesc'"), R.id.recommend_desc, "field 'recommendDesc'");
        target.ltRecommendBg = finder.castView((View)finder.findRequiredView(source, R.id.lt_recommend_bg, "field 'ltRecommendBg'"), R.id.lt_recommend_bg, "field 'ltRecommendBg'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field set in bind lets the holder drop its view references once it is
        // unbound.
        target.recommendTitle = null;
        target.recommendDesc = null;
        target.ltRecommendBg = null;
    }
}
