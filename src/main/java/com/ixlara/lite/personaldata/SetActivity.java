package com.ixlara.lite.personaldata;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.AppUserUtils;
import com.ixlara.lite.util.logininterceptor.LoginInterceptor;

/**
 * 设置：关于我们、听书设置、意见反馈、绑定手机、退出登录
 */
public class SetActivity extends IMreadActivity implements View.OnClickListener {

    View logout;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.my_setting);
        findViewById(R.id.set_about).setOnClickListener(this);
        findViewById(R.id.set_tts).setOnClickListener(this);
        findViewById(R.id.set_feedback).setOnClickListener(this);
        findViewById(R.id.set_bind_phone).setOnClickListener(this);
        logout = findViewById(R.id.set_logout);
        logout.setOnClickListener(this);
        logout.setVisibility(TextUtils.isEmpty(IMReadApplication.currentUser.getToken()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_about:
                ActivityNavigator.readyGo(this, AboutUsActivity.class);
                break;
            case R.id.set_tts:
                ActivityNavigator.readyGo(this, TtsSetActivity.class);
                break;
            case R.id.set_feedback:
                ActivityNavigator.readyGo(this, FeedbackActivity.class);
                break;
            case R.id.set_bind_phone:
                LoginInterceptor.interceptor(this, BindPhoneActivity.class.getName(), new Bundle(), 1);
                break;
            case R.id.set_logout:
                AppUserUtils.clearToken(this);
                PreferenceUtils.putBoolean("USER_LOGIN_FLAG", true);
                PreferenceUtils.remove("bitmap_over");
                setResult(RESULT_OK);
                finishActivity();
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_set;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return (AppBarLayout) findViewById(R.id.appBarLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
