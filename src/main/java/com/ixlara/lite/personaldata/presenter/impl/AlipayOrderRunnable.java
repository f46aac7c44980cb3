/*
 * Requests a payment order for one product and then launches the payment SDK with it, so run()
 * does blocking network and payment work and belongs on a worker thread. It posts a form to the
 * order URL, reads the order string from the JSON reply and copies the order, trade and trade-day
 * fields onto the presenter. The SDK's result map then goes back to the presenter through its
 * handler.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.ixlara.corelibrary.http.HttpClientFactory;
import com.ixlara.lite.util.ApiUrls;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

final class AlipayOrderRunnable implements Runnable {
    final int productId;
    final PayPresenterImpl presenter;

    AlipayOrderRunnable(PayPresenterImpl presenter, int productId) {
        this.presenter = presenter;
        this.productId = productId;
    }

    @Override
    public final void run() {
        String orderInfo = null;
        OkHttpClient client = new HttpClientFactory().getOkHttpClient(true);
        Map<String, String> headerMap = ApiUrls.getMapHeaders(null);
        Headers headers = Headers.of(headerMap);
        // The product id is turned into text by string concatenation; payType is always sent as
        // the fixed value "5".
        FormBody body = new FormBody.Builder().add("payType", "5").add("productId", this.productId + "").build();
        Request request = new Request.Builder().headers(headers).url(ApiUrls.PayZfbUrl())
                .post(body).build();

        try {
            // If the reply is not successful or any exception is thrown, orderInfo stays null and
            // the payment call below still runs with it.
            String info = null;
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                String responseText = response.body().string();
                JSONObject json = new JSONObject(responseText);
                new JSONObject();
                info = json.optString("orderInfo");
                JSONObject content = json.optJSONObject("content");
                // The presenter's order fields are only overwritten when the reply carries a
                // content object; otherwise they keep their earlier values.
                if (content != null) {
                    presenter.orderNo = content.optString("orderno");
                    presenter.tradeNo = content.optString("tradeno");
                    presenter.tradeDay = content.optString("trade_day");
                }
            }

            orderInfo = info;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cast requires presenter.context to be an Activity, or it throws ClassCastException.
        Map<String, String> payResult = new PayTask((Activity) presenter.context).payV2(orderInfo, true);
        payResult.toString();
        Message message = new Message();
        // The handler reads what == 1 to tell that obj holds the payment result map.
        message.what = 1;
        message.obj = payResult;
        presenter.handler.sendMessage(message);
    }
}
