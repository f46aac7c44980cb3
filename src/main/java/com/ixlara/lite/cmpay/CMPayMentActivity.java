package com.ixlara.lite.cmpay;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.cm.CMBindEntity;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.cmpay.bind.CMPayPresenterImpl;
import com.ixlara.lite.cmpay.contract.CMPayPresenter;
import com.ixlara.lite.cmpay.view.CMBindPayView;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.widget.dialog.CustomDialog;

/**
 * 咪咕账号购买章节：绑定手机、支付信息、购买、充值、解绑和退出登录
 */
public class CMPayMentActivity extends IMreadActivity implements CMBindPayView {

    View loadingTarget;

    @Bind(R.id.cm_pay_phone)
    TextView phoneText;
    @Bind(R.id.cm_pay_chapter)
    TextView chapterText;
    @Bind(R.id.cm_pay_msg)
    TextView msgText;
    @Bind(R.id.cm_pay_balance)
    TextView balanceText;
    @Bind(R.id.cm_pay_auto)
    CheckBox autoBuy;

    CMIntentInfoEntity intentEntity;
    CMPayPresenter presenter;
    CMBindEntity bindEntity;
    CMPayEntity payEntity;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.im_pay_title);
        intentEntity = getIntent().getParcelableExtra("intent_entity");
        presenter = new CMPayPresenterImpl(this, this, intentEntity, getIntent().getIntExtra("intent_channel", 1));
        presenter.initCMPayMent(intentEntity);
    }

    @Override
    public void initCMPayMent(CMBindEntity entity) {
        bindEntity = entity;
        if (entity != null) {
            phoneText.setText(entity.getBinderPhone());
        } else {
            phoneText.setText("");
        }
        presenter.getPayVo();
    }

    @Override
    public void initPayView(CMBindEntity entity, CMPayEntity vo) {
        if (vo == null) {
            showError();
            return;
        }
        payEntity = vo;
        chapterText.setText(vo.getChapterName());
        msgText.setText(vo.getOrderMsg());
        balanceText.setText(vo.getTicketBalance());
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cm_pay_btn:
                if (payEntity != null) {
                    presenter.payChapter(payEntity, intentEntity.getChapterid(), autoBuy.isChecked() ? 1 : 0);
                }
                break;
            case R.id.cm_pay_ten:
                if (payEntity != null) {
                    openWebPay(payEntity.getBuyTenUrl());
                }
                break;
            case R.id.cm_pay_twenty:
                if (payEntity != null) {
                    openWebPay(payEntity.getBuyTwentyUrl());
                }
                break;
            case R.id.cm_pay_recharge:
                ActivityNavigator.readyGoForResult(this, CMPayReChargeActivity.class, 1012);
                break;
            case R.id.cm_pay_bind:
                new Thread(new BindThirdLoginRunnable(this)).start();
                break;
            case R.id.cm_pay_unbind:
                ActivityNavigator.readyGoForResult(this, CMTelUnwrapActivty.class, 1013);
                break;
            case R.id.cm_pay_quit:
                new CustomDialog.Builder(this).setMessage(getString(R.string.cm_quit_login))
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setPositiveButton(getString(R.string.sure), new QuitLoginDialogListener(this)).create().show();
                break;
            case R.id.cm_pay_retry:
                presenter.initCMPayMent(intentEntity);
                break;
            case R.id.cm_pay_close:
                finish();
                break;
        }
    }

    void openWebPay(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_url", url);
        ActivityNavigator.readyGoForResult(this, CMWebViewActivity.class, 1020, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1020 && resultCode == RESULT_OK) {
            OkFinish();
        } else if (resultCode == RESULT_OK) {
            presenter.initCMPayMent(intentEntity);
        }
    }

    @Override
    public void OkFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected View getLoadingTargetView() {
        if (loadingTarget == null) {
            loadingTarget = findViewById(R.id.cm_pay_content);
        }
        return loadingTarget;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_cmpayment;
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
