/*
 * On a click on the top ad, closes the BaseTopADUtils dialog and opens the content screen for the
 * polling ad. The stored activity must be an Activity for the cast to work.
 */
package com.ixlara.lite.util;

import android.app.Activity;
import android.view.View;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.bean.PollingADEntity;

final class TopAdClickListener implements View.OnClickListener
{
    final BaseTopADUtils topAdUtils;
    final PollingADEntity pollingAd;

    TopAdClickListener(BaseTopADUtils topAdUtils, PollingADEntity pollingAd)
    {
        this.topAdUtils = topAdUtils;
        this.pollingAd = pollingAd;
    }

    @Override
    public final void onClick(View arg0)
    {
        Logger.i("dev-ads-点击");
        topAdUtils.dialog.dismiss();
        ActivityNavigator.navigatorForContentView((Activity) topAdUtils.activity, 0, 0, 0, pollingAd, null);
    }
}
