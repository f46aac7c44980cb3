/*
 * Handles a tap on the collect control. Without a login token it opens the login screen for a
 * result; otherwise it asks the activity's presenter to change the collection status over the
 * network.
 */
package com.ixlara.lite.discovery.activity;

import android.text.TextUtils;
import android.view.View;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.personaldata.IMreadLoginActivity;
import com.ixlara.lite.util.ActivityNavigator;

final class CollectClickListener extends OnRetryListener {

    final BookListActivity activity;

    CollectClickListener(BookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickEffective(View view) {
        // An empty or null token counts as logged out, since TextUtils.isEmpty is true for both.
        if (TextUtils.isEmpty(IMReadApplication.currentUser.getToken())) {
            ActivityNavigator.readyGoForResult(activity, IMreadLoginActivity.class, 1002);
        } else {
           activity. presenter.setCollStatusWithNet();
        }
    }
}
