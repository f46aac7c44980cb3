package com.ixlara.lite.personaldata;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.personaldata.presenter.impl.FeedbackPresenterImpl;
import com.ixlara.lite.personaldata.view.FeedbackView;

/**
 * 意见反馈：内容和联系电话
 */
public class FeedbackActivity extends IMreadActivity implements FeedbackView, View.OnClickListener {

    EditText contentEdit;
    EditText phoneEdit;
    FeedbackPresenterImpl presenter;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.feedback_title);
        contentEdit = (EditText) findViewById(R.id.feedback_content);
        phoneEdit = (EditText) findViewById(R.id.feedback_phone);
        findViewById(R.id.feedback_btn).setOnClickListener(this);
        presenter = new FeedbackPresenterImpl(this, this);
    }

    @Override
    public void onClick(View v) {
        presenter.postData(contentEdit.getText().toString().trim(), phoneEdit.getText().toString().trim());
    }

    @Override
    public void feedBaceSuccess() {
        DialogUtils.showToast(R.string.feedback_success);
        finish();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_feedback;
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
