/*
 * Drives the registration screen together with its RegisterView. It wires click listeners and a
 * phone-field watcher, requests register-type verification codes with a 60-second countdown, and
 * validates and then posts the registration form. The listeners and timer read this presenter's
 * package-private fields directly. So initEdittext must run before a verify click reads phoneEdit,
 * and getVerificationData must set verifyButton before the timer uses it.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.ChannelUtils;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.RegexUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.personaldata.view.RegisterView;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.ConfigManager;
import com.ixlara.lite.widget.MaterialEditText;

import java.util.HashMap;
import java.util.Map;

public  final class RegisterPresenterImpl implements com.ixlara.lite.personaldata.presenter.RegisterPresenter {
    Context context;
    TextView verifyButton;
    RegisterView model;
    /**
     * Set by initEdittext and read by PhoneTextWatcher3 and VerifyClickListener.
     */
    EditText phoneEdit;

    public RegisterPresenterImpl(Context context, RegisterView model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public final void getVerificationData(TextView button, String phone) {
        this.verifyButton = button;
        // Disabled here so no second code can be requested until RegisterCountDownTimer.onFinish
        // makes it clickable again.
        this.verifyButton.setClickable(false);
        RegisterCountDownTimer timer = new RegisterCountDownTimer(this, 60000L, 1000L);
        Map params = new HashMap();
        params.put("phone", phone);
        params.put("type", "register");
        ApiUrls.getVerificationData();
        HttpFactory.getInstance().get("getVerificationData", ApiUrls.getVerificationData(), 0, params, ApiUrls.getMapHeaders(null), new VerifyCodeCallback(this, timer, button));
    }

    @Override
    public final void gotoRegister(String mobile, String key, String password) {
        // Checks run in a fixed order and stop at the first failure. With an empty mobile and an
        // empty password, only the account toast appears. The key is checked last, after the
        // password format.
        if (TextUtils.isEmpty(mobile)) {
            DialogUtils.showToast(R.string.account_cannot_null);
        } else if (TextUtils.isEmpty(password)) {
            DialogUtils.showToast(R.string.password_cannot_null);
        } else if (!RegexUtils.isuserpwdRegex(password)) {
            DialogUtils.showToast(R.string.pwd_short);
        } else if (TextUtils.isEmpty(key)) {
            DialogUtils.showToast(R.string.verificat_cannot_null);
        } else {
            Map params = new HashMap();
            params.put("mobile_num", mobile);
            params.put("key", key);
            params.put("password", password);
            params.put("device_identifier", DeviceUtils.getDeviceToken(this.context));
            params.put("promot", ChannelUtils.getChannel(this.context));
            // channel is always sent as "5", and BookId and cid as empty strings. promot carries
            // the app channel from ChannelUtils.
            params.put("channel", "5");
            params.put("BookId", "");
            params.put("cid", "");
            params.put("cm", ConfigManager.getInstence().getProperty("1", ConfigManager.cmKey));
            HttpFactory.getInstance().post("gotoregister", ApiUrls.Register_url(), 0, params, ApiUrls.getMapHeaders(null), new RegisterCallback(this));
        }
    }

    @Override
    public final void initEdittext(MaterialEditText editText) {
        this.phoneEdit = editText;
        this.phoneEdit.addTextChangedListener(new PhoneTextWatcher3(this));
    }

    @Override
    public final void initOnclick(TextView verifyView, Button registerButton, TextView agreementView) {
        // All three listeners share this presenter. The verify listener checks the phone format
        // before asking the view for a code.
        verifyView.setOnClickListener(new VerifyClickListener(this));
        registerButton.setOnClickListener(new RegisterClickListener(this));
        agreementView.setOnClickListener(new AgreementClickListener3(this));
    }
}
