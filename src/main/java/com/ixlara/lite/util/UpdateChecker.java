/*
 * Starts a version check request, and its response goes to an UpdateResponseCallback.
 */
package com.ixlara.lite.util;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;

public final class UpdateChecker {
    Context context;
    /**
     * Static and overwritten by each constructor call; a null value marks a silent check.
     */
    static LoadingDialogCallback loadingHost;


    public UpdateChecker(Context context, LoadingDialogCallback callback) {
        this.context = context;
        UpdateChecker.loadingHost = callback;
    }

    public final void checkUpdate(final Context context) {
        HttpFactory.getInstance().get(null, ApiUrls.CheckVersionUrl(), 0, null, ApiUrls.getMapHeaders(null),
                new UpdateResponseCallback(this, context));
    }
}
