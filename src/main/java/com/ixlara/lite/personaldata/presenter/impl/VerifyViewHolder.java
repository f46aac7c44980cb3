package com.ixlara.lite.personaldata.presenter.impl;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.widget.dialog.CustomDialog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 话费充值艾豆：手机号、短信验证码、确认支付，再查询支付结果
 */
public final class VerifyViewHolder implements View.OnClickListener {
    final Activity activity;
    final BookContentView view;
    final int productId;
    EditText phoneEdit;
    EditText codeEdit;
    TextView verifyButton;
    TextView confirmButton;

    public VerifyViewHolder(Activity activity, BookContentView view, int productId) {
        this.activity = activity;
        this.view = view;
        this.productId = productId;
    }

    public void show() {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_phone_pay, null);
        phoneEdit = (EditText) root.findViewById(R.id.pay_phone);
        codeEdit = (EditText) root.findViewById(R.id.pay_code);
        verifyButton = (TextView) root.findViewById(R.id.pay_verify);
        confirmButton = (TextView) root.findViewById(R.id.pay_confirm);
        verifyButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        new CustomDialog.Builder(activity).setView(root).setCancelable(true).create().show();
    }

    Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phoneEdit.getText().toString().trim());
        params.put("productId", String.valueOf(productId));
        return params;
    }

    @Override
    public void onClick(View v) {
        if (v == verifyButton) {
            HttpFactory.getInstance().post(null, ApiUrls.PayPhoneVerialfy(), 0, params(), ApiUrls.getMapHeaders(null), new JsonResultListener() {
                @Override
                public void onSuccess(int code, JSONObject result) {
                    new VerifyCodeTimer(VerifyViewHolder.this, 60000, 1000).start();
                }

                @Override
                public void onErrorMsg(int code, ErrorVo error) {
                    DialogUtils.showToast(error.getError_msg());
                }

                @Override
                public void onNetError(int code, String message) {
                    DialogUtils.showToast(activity.getResources().getString(R.string.expert_network_error));
                }

                @Override
                public void onJsonError(int code, Object result) {
                }
            });
        } else {
            Map<String, String> params = params();
            params.put("verify_code", codeEdit.getText().toString().trim());
            view.showTransLoadingDialog();
            HttpFactory.getInstance().post(null, ApiUrls.PayAidouVer(), 0, params, ApiUrls.getMapHeaders(null), new PayCallback(this, params));
        }
    }

    /**
     * 支付处理中，查询支付结果
     */
    void queryPayResult(Map params) {
        HttpFactory.getInstance().post(null, ApiUrls.PayAidouCheck(), 0, params, ApiUrls.getMapHeaders(null), new PayCallback(this, params));
    }
}
