package com.ixlara.lite.personaldata;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.base.WebViewActivity;
import com.ixlara.lite.personaldata.presenter.impl.ForgetPwdPresenterImpl;
import com.ixlara.lite.personaldata.view.VerificationView;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.widget.MaterialEditText;

/**
 * 忘记密码：手机号、短信验证码、新密码
 */
public class ForgetPwdActivity extends IMreadActivity implements VerificationView {

    MaterialEditText phoneEdit;
    MaterialEditText codeEdit;
    MaterialEditText pwdEdit;
    TextView verifyView;
    ForgetPwdPresenterImpl presenter;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.forget_pwd_title);
        phoneEdit = (MaterialEditText) findViewById(R.id.forget_phone);
        codeEdit = (MaterialEditText) findViewById(R.id.forget_code);
        pwdEdit = (MaterialEditText) findViewById(R.id.forget_pwd);
        verifyView = (TextView) findViewById(R.id.forget_get_code);
        presenter = new ForgetPwdPresenterImpl(this, this);
        presenter.initEdittext(phoneEdit);
        presenter.initOnclick(verifyView, (Button) findViewById(R.id.forget_btn), (TextView) findViewById(R.id.forget_agreement));
    }

    @Override
    public void getVerificationData() {
        presenter.getVerificationData(verifyView, phoneEdit.getText().toString().trim());
    }

    @Override
    public void gotoForgetPwd() {
        presenter.gotoForgetPwd(phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim(), pwdEdit.getText().toString());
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
    public void finishActivityForResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_forget_pwd;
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
