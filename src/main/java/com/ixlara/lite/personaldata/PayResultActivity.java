package com.ixlara.lite.personaldata;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;

/**
 * 话费充值的结果
 */
public class PayResultActivity extends IMreadActivity {

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.my_aidou);
        ((TextView) findViewById(R.id.pay_result)).setText(getIntent().getStringExtra("result"));
        ((TextView) findViewById(R.id.pay_num)).setText(getIntent().getStringExtra("payNum"));
        ((TextView) findViewById(R.id.pay_trade_day)).setText(getIntent().getStringExtra("trade_day"));
        ((TextView) findViewById(R.id.pay_order_no)).setText(getIntent().getStringExtra("orderno"));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pay_result;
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
