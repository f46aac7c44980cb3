package com.ixlara.lite.cmpay;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.cmpay.bind.RegisterPresenterImpl;
import com.ixlara.lite.cmpay.contract.RegisterPresenter;
import com.ixlara.lite.cmpay.view.VeCodeView;
import com.ixlara.lite.widget.MaterialEditText;

/**
 * 咪咕账号注册：用户名、密码、确认密码和图片验证码
 */
public class CMRegisterActivity extends IMreadActivity implements VeCodeView {

    @Bind(R.id.cm_register_user)
    MaterialEditText userName;
    @Bind(R.id.cm_register_pwd)
    MaterialEditText pwd;
    @Bind(R.id.cm_register_pwd_again)
    MaterialEditText pwdAgain;
    @Bind(R.id.cm_register_vcode)
    MaterialEditText vcode;
    @Bind(R.id.cm_register_vcode_img)
    ImageView vcodeImg;

    RegisterPresenter presenter;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.cm_login_regist);
        presenter = new RegisterPresenterImpl(this, this);
        presenter.initVer();
    }

    @Override
    public void initVeCode(String url) {
        HttpFactory.getInstance().loadImg(url, vcodeImg);
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cm_register_vcode_img:
                presenter.initVer();
                break;
            case R.id.cm_register_btn:
                presenter.toRegister(userName.getText().toString().trim(), pwd.getText().toString(),
                        pwdAgain.getText().toString(), vcode.getText().toString().trim());
                break;
            case R.id.cm_register_cancel:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_cmregister;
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
