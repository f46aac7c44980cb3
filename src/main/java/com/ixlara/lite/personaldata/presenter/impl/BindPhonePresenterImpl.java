/*
 * Drives the phone-binding screen. getVeCode requests a bind-type verification code and hands a
 * 60-second BindCountDownTimer to the request callback. toBindOk posts the phone, code key and
 * optional password to the bind endpoint. Results come back through BindVerifyCallback and
 * BindSuccessCallback, which receive this presenter and so reach its fields.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.bean.UserModel;
import com.ixlara.lite.personaldata.view.ResultView;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.ConfigManager;

import java.util.HashMap;
import java.util.Map;

public final class BindPhonePresenterImpl implements com.ixlara.lite.personaldata.presenter.BindPhonePresenter {
    TextView verifyButton;
    Context context;
    ResultView view;
    UserModel user;
    DatabaseManager database;

    public BindPhonePresenterImpl(Context context, ResultView view) {
        this.context = context;
        this.view = view;
        database = DatabaseManager.create(context, "imread.db");
        // Takes the first UserModel stored in imread.db, so a user row must already exist when the
        // presenter is built.
        user = (UserModel) database.findAll(UserModel.class).get(0);
    }

    @Override
    public final void getVeCode(TextView button, String phone) {
        this.verifyButton = button;
        // The button is disabled before the request, so further taps cannot send a second request
        // while this one is pending.
        this.verifyButton.setClickable(false);
        // 60000 ms in total with a 1000 ms interval gives one tick per second for sixty seconds.
        BindCountDownTimer timer = new BindCountDownTimer(this, 60000L, 1000L);
        Map params = new HashMap();
        params.put("phone", phone);
        params.put("type", "bind");
        ApiUrls.getVerificationData();
        HttpFactory.getInstance().get("getVerificationData", ApiUrls.getVerificationData(), 0, params, ApiUrls.getMapHeaders(null), new BindVerifyCallback(this, timer, button));
    }

    @Override
    public final void toBindOk(String phone, String password, String key) {
        Map params = new HashMap();
        params.put("phone", phone);
        params.put("key", key);
        // An empty or null password is left out of the request rather than sent as an empty field.
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }

        params.put("cm", ConfigManager.getInstence().getProperty("1", ConfigManager.cmKey));
        HttpFactory.getInstance().post(null, ApiUrls.BindPhoneUrl(), 1, params, ApiUrls.getMapHeaders(null), new BindSuccessCallback(this, phone));
    }
}
