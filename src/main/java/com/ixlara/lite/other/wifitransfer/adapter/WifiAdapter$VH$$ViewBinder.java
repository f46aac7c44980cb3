/*
 * Wires the four views of one transfer row into a WifiAdapter.VH through ButterKnife's Finder.
 * bind looks up each id in the source, casts the view to the holder field's type and stores it.
 * unbind clears the same four fields. Each lookup is required, and its description string names
 * the field in the error when the id is absent.
 */
package com.ixlara.lite.other.wifitransfer.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.ixlara.lite.R;

public class WifiAdapter$VH$$ViewBinder<T extends WifiAdapter.VH> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.txt_progress, "field 'txtProgress'");
        target.txtProgress = finder.castView(view, R.id.txt_progress, "field 'txtProgress'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's view references once it is unbound.
        target.progressbar = null;
        target.progressBar = null;
        target.txtName = null;
        target.txtProgress = null;
    }
}
