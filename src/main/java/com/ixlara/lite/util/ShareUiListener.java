/*
 * Receives QQ share results for ShareHelper; the cancel, complete and error callbacks do nothing,
 * so no outcome is passed on.
 */
package com.ixlara.lite.util;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class ShareUiListener implements IUiListener {
    final ShareHelper shareHelper;

    ShareUiListener(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    public final void onCancel() {
    }

    public final void onComplete(Object paramObject) {
    }

    public final void onError(UiError paramUiError) {
    }
}
