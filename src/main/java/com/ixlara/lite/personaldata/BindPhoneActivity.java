package com.ixlara.lite.personaldata;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.personaldata.presenter.impl.BindPhonePresenterImpl;
import com.ixlara.lite.personaldata.view.ResultView;
import com.ixlara.lite.widget.MaterialEditText;

/**
 * 绑定手机号并设置密码
 */
public class BindPhoneActivity extends IMreadActivity implements ResultView, View.OnClickListener {

    MaterialEditText phoneEdit;
    MaterialEditText codeEdit;
    MaterialEditText pwdEdit;
    TextView verifyView;
    BindPhonePresenterImpl presenter;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.bind_phone_title);
        phoneEdit = (MaterialEditText) findViewById(R.id.bind_phone);
        codeEdit = (MaterialEditText) findViewById(R.id.bind_code);
        pwdEdit = (MaterialEditText) findViewById(R.id.bind_pwd);
        verifyView = (TextView) findViewById(R.id.bind_get_code);
        verifyView.setOnClickListener(this);
        findViewById(R.id.bind_btn).setOnClickListener(this);
        presenter = new BindPhonePresenterImpl(this, this);
    }

    @Override
    public void onClick(View v) {
        if (v == verifyView) {
            presenter.getVeCode(verifyView, phoneEdit.getText().toString().trim());
        } else {
            presenter.toBindOk(phoneEdit.getText().toString().trim(), pwdEdit.getText().toString(), codeEdit.getText().toString().trim());
        }
    }

    @Override
    public void toResultView() {
        DialogUtils.showToast(R.string.bind_phone_success);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bind_phone;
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
