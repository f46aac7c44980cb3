/*
 * Receives WeChat payment results. On create and on each new intent, the intent is passed to the
 * WeChat API, which calls onResp back on this activity. A static callback registered through
 * setbackExcutor is shared by all instances. That callback gets a status string while the result
 * view shows matching text. Success, cancel and sign error each finish the activity.
 */
package com.ixlara.lite.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * <p/>
 * 调用IWXAPI.handleIntent方法。
 * <p/>
 * 接收微信的支付结果
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    private TextView resultView;

    /**
     * Static so it can be registered before this activity is launched. It is never cleared here,
     * so it stays set until replaced.
     */
    private static WxPayCallback payCallback = null;

    public static void setbackExcutor(WxPayCallback wxPayCallback) {

        payCallback = wxPayCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_pay_result);
        // The API object must exist before handleIntent, and onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so a later getIntent returns this newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only responses of type 5 are handled; any other type is ignored.
        if (resp.getType() == 5) {
            new StringBuilder("errCode=").append(resp.errCode);
            // The view is looked up on each response, after the layout set in onCreate.
            resultView = (TextView) findViewById(R.id.result_id);
            // errCode 0 reports success, -2 reports cancel and -1 reports error. Any other code
            // updates nothing, notifies no one and leaves the activity open.
            if (resp.errCode == 0) {
                resultView.setText(getResources().getString(R.string.success));
                if (payCallback != null) {
                    payCallback.backData("WECHATPAY_SUCCESS");
                }
                finish();
            } else if (resp.errCode == -2) {
                resultView.setText(getResources().getString(R.string.wx_user_cancel));
                // Cancel and error also show a toast, but success shows only the on-screen text.
                DialogUtils.showToast(getResources().getString(R.string.wx_cancel_pay));
                if (payCallback != null) {
                    payCallback.backData("WECHATPAY_CANCEL");
                }
                finish();
            } else if (resp.errCode == -1) {
                resultView.setText(getResources().getString(R.string.wx_sign_error));
                DialogUtils.showToast(getResources().getString(R.string.wx_sign_error));
                if (payCallback != null) {
                    payCallback.backData("WECHATPAY_ERROR");
                }
                finish();
            }
        }
    }
}
