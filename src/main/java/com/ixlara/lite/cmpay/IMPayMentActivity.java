package com.ixlara.lite.cmpay;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.cmpay.bind.ChapterPayPresenterImpl;
import com.ixlara.lite.cmpay.contract.ChapterPayPresenter;
import com.ixlara.lite.cmpay.view.CMPayView;

/**
 * 用艾豆购买章节
 */
public class IMPayMentActivity extends IMreadActivity implements CMPayView, View.OnClickListener {

    View loadingTarget;

    CMIntentInfoEntity intentEntity;
    ChapterPayPresenter presenter;
    CMPayEntity payEntity;
    TextView chapterText;
    TextView msgText;
    TextView balanceText;
    CheckBox autoBuy;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.im_pay_title);
        intentEntity = getIntent().getParcelableExtra("intent_entity");
        chapterText = (TextView) findViewById(R.id.im_pay_chapter);
        msgText = (TextView) findViewById(R.id.im_pay_msg);
        balanceText = (TextView) findViewById(R.id.im_pay_balance);
        autoBuy = (CheckBox) findViewById(R.id.im_pay_auto);
        findViewById(R.id.im_pay_btn).setOnClickListener(this);
        presenter = new ChapterPayPresenterImpl(this, this, intentEntity, getIntent().getIntExtra("intent_channel", 2));
        presenter.getPayVo();
    }

    @Override
    public void initPayView(CMPayEntity entity) {
        if (entity == null) {
            showError();
            return;
        }
        payEntity = entity;
        chapterText.setText(entity.getChapterName());
        msgText.setText(entity.getOrderMsg());
        balanceText.setText(entity.getTicketBalance());
    }

    @Override
    public void onClick(View v) {
        if (payEntity != null) {
            presenter.payChapter(payEntity, intentEntity.getChapterid(), autoBuy.isChecked() ? 1 : 0);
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
            loadingTarget = findViewById(R.id.im_pay_content);
        }
        return loadingTarget;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_impayment;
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
