package com.ixlara.lite.personaldata;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.personaldata.adapter.AiDouAdapter;
import com.ixlara.lite.personaldata.model.NewAidouModel.SuccessBean.ContentBean;
import com.ixlara.lite.personaldata.model.OrderInfo;
import com.ixlara.lite.personaldata.presenter.impl.PayPresenterImpl;
import com.ixlara.lite.personaldata.presenter.impl.VerifyViewHolder;
import com.ixlara.lite.personaldata.view.PayAidouView;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.wxapi.WXPayEntryActivity;
import com.ixlara.lite.wxapi.WxPayCallback;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 艾豆余额和充值：支付宝 1，微信 2，话费 3
 */
public class AiDouActivity extends IMreadActivity implements PayAidouView {

    TextView balanceText;
    LinearLayout payList;
    PayPresenterImpl presenter;

    @Override
    protected void initView() {
        getSupportActionBar().setTitle(R.string.my_aidou);
        balanceText = (TextView) findViewById(R.id.aidou_balance);
        payList = (LinearLayout) findViewById(R.id.aidou_list);
        findViewById(R.id.aidou_particulars).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.readyGo(AiDouActivity.this, ParticularActivity.class);
            }
        });
        presenter = new PayPresenterImpl(this, this);
        WXPayEntryActivity.setbackExcutor(new WxPayCallback() {
            @Override
            public void backData(String result) {
                if ("WECHATPAY_SUCCESS".equals(result)) {
                    presenter.check();
                }
            }
        });
        presenter.loadData("");
    }

    @Override
    public void showDataList(List<ContentBean> list, int balance) {
        balanceText.setText(String.valueOf(balance));
        payList.removeAllViews();
        for (ContentBean bean : list) {
            RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new AiDouAdapter(bean, this));
            payList.addView(recyclerView);
        }
    }

    @Override
    public void btnPay(String price, int productId, String presentPrice, int fee, int payType) {
        switch (payType) {
            case 1:
                presenter.zfbPay(productId);
                break;
            case 2:
                IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
                if (!api.isWXAppInstalled()) {
                    DialogUtils.showToast(R.string.no_wecaht);
                    return;
                }
                presenter.getOrderData(String.valueOf(productId), "127.0.0.1");
                break;
            case 3:
                new VerifyViewHolder(this, this, productId).show();
                break;
        }
    }

    @Override
    public void payOrder(OrderInfo orderInfo) {
        presenter.weChatData(orderInfo);
    }

    @Override
    public void selectPrice(int position, int price) {
    }

    @Override
    public void returnWeChatPayData(Object msg) {
        hideTransLoadingDialog();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_ai_dou;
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
