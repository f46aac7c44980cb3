/*
 * Shows an about screen: initView sets the action bar title and writes the app's version name. Two
 * rows open the official site in a browser or the user agreement in WebViewActivity. The overrides
 * hand the layout, toolbar, app bar and day and night back icons to the IMreadActivity base, and
 * the home button closes the screen.
 */
package com.ixlara.lite.personaldata;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.base.WebViewActivity;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.AppUserUtils;

public class AboutUsActivity extends IMreadActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Bind(R.id.version_code)
    TextView versionCode;
    @Bind(R.id.about_official_rel)
    RelativeLayout feedbackOfficialRel;

    @Bind(R.id.about_user_rel)
    RelativeLayout feedbackUserRel;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.kld_about);
        versionCode.setText(DeviceUtils.getAppVersionName(this));
    }

    @OnClick(R.id.about_official_rel)
    void official() {
        // The action runs only when AppUserUtils.isFastClick returns true, so a rejected tap does
        // nothing.
        if (AppUserUtils.isFastClick()) {
            ActivityNavigator.openBrowser(this, "http://www.reading.example/");
        }
    }

    @OnClick(R.id.about_user_rel)
    void user() {
        if (AppUserUtils.isFastClick()) {
            // The title, the agreement URL from ApiUrls and a back flag travel to WebViewActivity
            // under the intent_title, intent_url and intent_back keys.
            Bundle bundle = new Bundle();
            bundle.putString("intent_title", getResources().getString(R.string.user_agreement));
            bundle.putString("intent_url", ApiUrls.Aggrement_url());
            bundle.putBoolean("intent_back", true);
            ActivityNavigator.readyGo(this, WebViewActivity.class, bundle);
        }
    }

    @Override
    protected int setLayoutResId() {
        // This layout must hold every id bound by AboutUsActivity$$ViewBinder, since each lookup
        // there is required.
        return R.layout.activity_about_us;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity through finishActivity; any other item falls to the base
        // class, and its answer is returned.
        boolean handled = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finishActivity();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
