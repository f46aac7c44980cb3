/*
 * Connects AboutUsActivity's toolbar, version label, two clickable rows and app bar to their
 * layout ids through ButterKnife's Finder. The two rows are given click listeners built from this
 * binder and the activity, and unbind nulls the five fields.
 */
package com.ixlara.lite.personaldata;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.version_code, "field 'versionCode'");
        target.versionCode = finder.castView(view, R.id.version_code, "field 'versionCode'");
        // The description names both the field and the click method 'official', matching the
        // activity's @OnClick handler. The view is first cast for the field and then given its
        // listener.
        view = finder.findRequiredView(source, R.id.about_official_rel, "field 'feedbackOfficialRel' and method 'official'");
        target.feedbackOfficialRel = finder.castView(view, R.id.about_official_rel, "field 'feedbackOfficialRel'");
        view.setOnClickListener(new AboutUsOfficialClickListener(this, target));
        // Same pattern for the agreement row, paired with the activity's user method.
        view = finder.findRequiredView(source, R.id.about_user_rel, "field 'feedbackUserRel' and method 'user'");
        target.feedbackUserRel = finder.castView(view, R.id.about_user_rel, "field 'feedbackUserRel'");
        view.setOnClickListener(new AboutUsUserClickListener(this, target));
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.versionCode = null;
        target.feedbackOfficialRel = null;
        target.feedbackUserRel = null;
        target.appBarLayout = null;
    }
}
