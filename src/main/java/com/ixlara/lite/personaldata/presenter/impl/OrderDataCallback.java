package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.personaldata.model.OrderInfo;

import org.json.JSONObject;

/**
 * 微信支付的预下单
 */
final class OrderDataCallback implements JsonResultListener {
    final PayPresenterImpl presenter;

    OrderDataCallback(PayPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int what, JSONObject result) {
        presenter.view.hideTransLoadingDialog();
        presenter.view.payOrder(JsonParser.getInstance().paserObjcet(result, OrderInfo.class));
    }

    @Override
    public void onErrorMsg(int what, ErrorVo obj) {
        presenter.view.hideTransLoadingDialog();
        DialogUtils.showToast(obj.getError_msg());
    }

    @Override
    public void onNetError(int what, String e) {
        presenter.view.hideTransLoadingDialog();
    }

    @Override
    public void onJsonError(int what, Object json) {
        presenter.view.hideTransLoadingDialog();
    }
}
