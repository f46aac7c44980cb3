/*
 * Presenter for the login screen, offering account/password login and quick login. ToLogin
 * validates both fields, then calls the request object directly. ToQuickLogin runs
 * QuickLoginThread. Every request result enters onContentRequestFinished, which translates request
 * codes into this class's message codes and posts them to LoginResultHandler on the constructing
 * thread's Looper. The handler then toasts, and on success finishes the Activity.
 */
package com.ixlara.lite.cmpay.bind;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.cmpay.view.PayStatusView;
import com.ixlara.lite.cmpay.content.ContentRequest;
import com.ixlara.lite.cmpay.content.ContentRequestListener;
import com.ixlara.lite.cmpay.contract.LoginPresenter;
import com.ixlara.lite.widget.MaterialEditText;

/**
 * 描述：登录Presenter
 */

public final class LoginPresenterImpl implements LoginPresenter, ContentRequestListener {

    /**
     * These local message codes must match the case labels in LoginResultHandler, which switches
     * on the same literal numbers.
     */
    private final int msgLoginOk = 1;
    private final int msgQuickLogin = 2;
    private final int msgPasswordError = 3;
    private final int msgSmsFailed = 4;
    private final int msgLoginFailed = 5;
    private final int msgRegisterOk = 6;
    private final int msgIntentOk = 7;

    Context context;
    ContentRequest contentRequest;
    PayStatusView payView;
    CMIntentInfoEntity intentInfo;
    private int sourceType;
    /**
     * Built with the presenter, so results are processed on the constructing thread's Looper.
     */
    private LoginResultHandler resultHandler = new LoginResultHandler(this);


    public LoginPresenterImpl(Context context, PayStatusView payView, int sourceType, CMIntentInfoEntity intent) {
        this.context = context;
        this.payView = payView;
        contentRequest = new ContentRequest(context, this);
        this.sourceType = sourceType;
        this.intentInfo = intent;
    }

    @Override
    public void ToLogin(MaterialEditText input1, MaterialEditText input2) {
        // Each empty field gets its own toast and an early return, before any loading dialog is
        // shown.
        if (TextUtils.isEmpty(input1.getText().toString())) {
            DialogUtils.showToast(context.getResources().getString(R.string.cm_login_hint_edit));
            return;
        }
        if (TextUtils.isEmpty(input2.getText().toString())) {
            DialogUtils.showToast(context.getResources().getString(R.string.rd_input_password));
            return;
        }
        payView.showTransLoadingDialog();
        // Only the account text is logged; the password line logs a fixed tag with no value.
        Logger.e("cmloginEditAccount" + input1.getText().toString());
        Logger.e("cmloginEditPwd");
        // Unlike quick login, this is called on the caller's thread without a new Thread.
        contentRequest.loginByUserName(intentInfo.getSourceid(), input1.getText().toString(), input2.getText().toString(), null);
    }

    @Override
    public void ToQuickLogin() {
        payView.showTransLoadingDialog();
        // Quick login runs on its own thread; its result comes back through
        // onContentRequestFinished.
        QuickLoginThread thread = new QuickLoginThread(this);
        thread.start();
    }

    @Override
    public void onContentRequestFinished(int requestType, Object result) {
        // Maps request result codes to the handler's message codes
        Message msg = resultHandler.obtainMessage();
        // For example, request 12 and request 10 both become msgLoginOk (1), and request 25
        // becomes msgIntentOk (7), which returns the chapter id.
        switch (requestType) {
            case 10:
                msg.what = msgLoginOk;
                msg.obj = result;
                break;
            case 11:
                msg.what = msgLoginFailed;
                msg.obj = result;
                break;
            case 12:
                msg.what = msgLoginOk;
                msg.obj = result;
                break;
            case 13:
                msg.what = msgPasswordError;
                msg.obj = result;
                break;
            case 16:
                msg.what = msgQuickLogin;
                msg.obj = result;
                break;
            case 25:
                msg.what = msgIntentOk;
                msg.obj = result;
                break;
            // Unknown request types are reported as login failure, and obj is left unset.
            default:
                msg.what = msgLoginFailed;
                break;
        }
        resultHandler.sendMessage(msg);
    }
}
