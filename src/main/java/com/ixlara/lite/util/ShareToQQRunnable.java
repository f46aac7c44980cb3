/*
 * Runs a QQ share for ShareHelper on the thread it is posted to, using the helper's tencent,
 * activity and listener as they are at run time.
 */
package com.ixlara.lite.util;

import android.os.Bundle;

final class ShareToQQRunnable implements Runnable {
    final ShareHelper shareHelper;
    final Bundle shareBundle;

    ShareToQQRunnable(ShareHelper shareHelper, Bundle bundle) {
        this.shareHelper = shareHelper;
        this.shareBundle = bundle;
    }

    public final void run() {
        shareHelper.tencent.shareToQQ(shareHelper.activity, shareBundle, shareHelper.qqListener);
    }
}
