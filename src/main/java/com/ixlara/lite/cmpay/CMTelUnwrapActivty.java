package com.ixlara.lite.cmpay;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.cmpay.content.ContentRequest;
import com.ixlara.lite.util.CookieHelper;

/**
 * 解除咪咕账号绑定的手机号
 */
public class CMTelUnwrapActivty extends IMreadActivity {

    @Bind(R.id.cm_unwrap_phone)
    TextView phoneText;

    ContentRequest presenter;
    String phoneNumber;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.cm_unwrap_title);
        presenter = new ContentRequest(this);
        phoneNumber = CookieHelper.getCookiePhone();
        phoneText.setText(phoneNumber);
        new Thread(new InitBindPayRunnable(this)).start();
    }

    void onClick() {
        showTransLoadingDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean released = presenter.releaseBindPhone("1");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideTransLoadingDialog();
                        if (released) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            DialogUtils.showToast(R.string.cm_unwrap_fail);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_cmunwrap;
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
