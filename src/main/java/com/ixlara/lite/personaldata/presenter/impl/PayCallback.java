/*
 * Handles the server's answer to a payment-status query for a VerifyViewHolder page. On status 2
 * or 3 it hides the loading dialog, opens PayResultActivity with request code 10016 carrying a
 * success or failure bundle, and finishes the page. On status 1 it queries again with the same
 * params map, so polling repeats until a final status or an error arrives. Each error callback
 * hides the dialog, and the server and network variants also show a toast.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.os.Bundle;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;
import com.ixlara.lite.personaldata.PayResultActivity;
import com.ixlara.lite.util.ActivityNavigator;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class PayCallback implements JsonResultListener {
    final VerifyViewHolder page;
    final Map params;

    PayCallback(VerifyViewHolder page, Map params) {
        this.page = page;
        this.params = params;
    }

    @Override
    public final void onErrorMsg(int code, ErrorVo error) {
        Logger.i("tester-onErrorMsg" + error.toString());
        DialogUtils.showToast(error.getError_msg());
        this.page.view.hideTransLoadingDialog();
    }

    @Override
    public final void onJsonError(int code, Object result) {
        Logger.i("tester-onJsonError" + result.toString());
        this.page.view.hideTransLoadingDialog();
    }

    @Override
    public final void onNetError(int code, String message) {
        Logger.i("tester-onNetError" + message.toString());
        DialogUtils.showToast(this.page.activity.getResources().getString(R.string.expert_network_error));
        this.page.view.hideTransLoadingDialog();
    }

    @Override
    public final void onSuccess(int code, JSONObject result) {
        Logger.i("tester-onSuccess" + result.toString());
        // The three status checks are separate ifs, but optInt yields one value, so at most one
        // branch runs. A missing status reads as 0 and matches none, so nothing changes.
        if (result.optInt("status") == 2) {
            this.page.view.hideTransLoadingDialog();

            try {
                // Reparsing result.toString() gives a separate JSONObject to read the fields from.
                // A JSONException skips the navigation and leaves the page open.
                JSONObject data = new JSONObject(result.toString());
                Bundle bundle = new Bundle();
                bundle.putString("result", this.page.activity.getResources().getString(R.string.phonepay_ok));
                bundle.putString("payNum", data.optString("product_price"));
                bundle.putString("trade_day", data.optString("date"));
                bundle.putString("orderno", data.optString("discount_price"));
                bundle.putString("achieve", data.optString("achieve"));
                // Finishing right after the launch removes the payment page from the back stack.
                ActivityNavigator.readyGoForResult(this.page.activity, PayResultActivity.class, 10016, bundle);
                this.page.activity.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (result.optInt("status") == 3) {
            this.page.view.hideTransLoadingDialog();
            Bundle failBundle = new Bundle();
            failBundle.putString("result", this.page.activity.getResources().getString(R.string.phonepay_fail));
            ActivityNavigator.readyGoForResult(this.page.activity, PayResultActivity.class, 10016, failBundle);
            this.page.activity.finish();
        }

        // status 1: payment still pending, query again
        if (result.optInt("status") == 1) {
            this.page.queryPayResult(this.params);
        }

    }
}
