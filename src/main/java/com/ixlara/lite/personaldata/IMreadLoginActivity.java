package com.ixlara.lite.personaldata;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.base.WebViewActivity;
import com.ixlara.lite.config.AppConfig;
import com.ixlara.lite.personaldata.presenter.impl.LoginPresenterImpl;
import com.ixlara.lite.personaldata.view.LoginView;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.logininterceptor.LoginCarrier;
import com.ixlara.lite.widget.MaterialEditText;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 爱阅读账号登录：手机号+密码，QQ，微信
 */
public class IMreadLoginActivity extends IMreadActivity implements LoginView, IUiListener {

    static final int REQUEST_ACCOUNT = 1;

    MaterialEditText etImreadPhone;
    MaterialEditText etImreadPwd;
    LoginPresenterImpl presenter;

    @Override
    protected void initView() {
        etImreadPhone = (MaterialEditText) findViewById(R.id.et_imread_phone);
        etImreadPwd = (MaterialEditText) findViewById(R.id.et_imread_pwd);
        presenter = new LoginPresenterImpl(this, this, this);
        presenter.initView(etImreadPhone, etImreadPwd);
        presenter.initOnclick((Button) findViewById(R.id.imread_login_btn), (LinearLayout) findViewById(R.id.qq_login_btn),
                (TextView) findViewById(R.id.forget_password), (TextView) findViewById(R.id.imread_borrow));
        findViewById(R.id.wechat_login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoWechatLogin();
            }
        });
    }

    @Override
    public void Loginfinish() {
        setResult(RESULT_OK);
        LoginCarrier carrier = getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
        if (carrier != null) {
            carrier.invoke(this);
        }
        finish();
    }

    @Override
    public void gotoForgetPwd() {
        ActivityNavigator.readyGoForResult(this, ForgetPwdActivity.class, REQUEST_ACCOUNT);
    }

    @Override
    public void gotoAggrement() {
        Bundle bundle = new Bundle();
        bundle.putString("intent_title", getResources().getString(R.string.user_agreement));
        bundle.putString("intent_url", ApiUrls.Aggrement_url());
        bundle.putBoolean("intent_back", true);
        ActivityNavigator.readyGo(this, WebViewActivity.class, bundle);
    }

    @Override
    public void gotoQqLogin() {
        presenter.gotoQqLogin(Tencent.createInstance(AppConfig.qqAppId, getApplicationContext()));
    }

    @Override
    public void gotoWechatLogin() {
        presenter.gotoWechatLogin(WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false));
    }

    @Override
    public void gotoImLogin() {
        presenter.gotoImLogin(etImreadPhone.getText().toString().trim(), etImreadPwd.getText().toString());
    }

    @Override
    public void showResgistericon() {
        getSupportActionBar().setTitle(R.string.pay_login);
        findViewById(R.id.imread_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.readyGoForResult(IMreadLoginActivity.this, RegisterActivity.class, REQUEST_ACCOUNT);
            }
        });
    }

    /**
     * 注册或找回密码成功后已经保存了用户，登录完成
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ACCOUNT && resultCode == RESULT_OK) {
            Loginfinish();
        }
    }

    @Override
    public void onComplete(Object response) {
        presenter.initQqOpenidAndToken((JSONObject) response);
        presenter.updateQqUserInfo();
    }

    @Override
    public void onError(UiError error) {
        hideTransLoadingDialog();
        DialogUtils.showToast(error.errorMessage);
    }

    @Override
    public void onCancel() {
        hideTransLoadingDialog();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_imread_login;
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
