/*
 * Worker-thread job that logs out of the account. Only when the logout request returns true does
 * it clear auto-pay data, the token, preferences, WebView cookies and the BookAutoPayEntity table,
 * and then finish the host Activity.
 */
package com.ixlara.lite.cmpay.bind;

import android.app.Activity;
import android.webkit.CookieManager;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.bean.BookAutoPayEntity;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.AppUserUtils;

final class QuitLoginTask implements Runnable {
    final CMPayPresenterImpl presenter;

    QuitLoginTask(CMPayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // On a false return nothing is cleared and the screen stays open.
        if (presenter.contentRequest.quitCMLogin()) {
            AdHelper.delAutoPayInfo(presenter.context, "1");
            AppUserUtils.clearToken(presenter.context);
            // The login flag is set to true here, not false.
            PreferenceUtils.putBoolean("USER_LOGIN_FLAG", true);
            PreferenceUtils.remove("bitmap_over");
            CookieManager.getInstance().removeAllCookie();
            // The local database named "imread.db" is opened just to remove every saved auto-pay
            // entry.
            DatabaseManager dbManager = DatabaseManager.create(presenter.context, "imread.db");
            dbManager.deleteAll(BookAutoPayEntity.class);
            ((Activity) presenter.context).finish();
        }
    }
}
