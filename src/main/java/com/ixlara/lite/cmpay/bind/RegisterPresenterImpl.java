/*
 * Presenter for registration. initVer asks for a verification code. toRegister checks the name and
 * passwords locally and only then submits. Request results enter onContentRequestFinished, which
 * maps request codes to local types and posts them to RegisterResultCallback on the constructing
 * thread's Looper.
 */
package com.ixlara.lite.cmpay.bind;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.RegexUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.cmpay.view.VeCodeView;
import com.ixlara.lite.cmpay.content.ContentRequest;
import com.ixlara.lite.cmpay.content.ContentRequestListener;
import com.ixlara.lite.cmpay.contract.RegisterPresenter;

/**
 * *描述：注册Presenter
 */

public final class RegisterPresenterImpl implements RegisterPresenter, ContentRequestListener {
    /**
     * These values must match RegisterResultCallback's cases: 1 toasts obj, 2 shows a code image,
     * 3 finishes with success, 4 toasts obj.
     */
    private final int typeRegister = 1;
    private final int typeBind = 2;
    private final int typeReset = 3;
    private final int typeOther = 4;
    Context context;
    VeCodeView payView;
    ContentRequest contentRequest;
    Handler resultHandler = new Handler(new RegisterResultCallback(this));

    public RegisterPresenterImpl(Context context, VeCodeView payView) {
        this.context = context;
        this.payView = payView;
        contentRequest = new ContentRequest(this.context, this);
    }

    @Override
    public void initVer() {
        payView.showTransLoadingDialog();
        contentRequest.commonRegisterVCode();
    }

    @Override
    public void onContentRequestFinished(int requestType, Object result) {
        // obj is set before mapping, so every type, including unknown ones, carries the result.
        Message msg = resultHandler.obtainMessage();
        msg.obj = result;
        switch (requestType) {
            // For example, request 20 maps to typeReset (3), which the callback treats as
            // registration success and finishes the Activity.
            case 20:
                msg.what = typeReset;
                break;
            case 21:
                msg.what = typeOther;
                break;
            case 22:
                msg.what = typeBind;
                break;
            case 23:
                msg.what = typeRegister;
                break;
            // Unknown request types keep what at 0; the callback then only hides the loading
            // dialog.
            default:
                break;
        }
        resultHandler.sendMessage(msg);
    }

    @Override
    public void toRegister(String userName, String pwd, String againPwd, String verCode) {
        // The name must match isuserRegex and must not match isuserRegextel. Then each password
        // must pass isuserpwdRegex, and both must be equal. Two passwords that each pass the check
        // but differ get the mismatch toast. verCode is not checked here.
        if (RegexUtils.isuserRegex(userName)) {
            if (RegexUtils.isuserRegextel(userName)) {
                DialogUtils.showToast(R.string.regex_user_name_tishi);
            } else {
                if (!RegexUtils.isuserpwdRegex(pwd)) {
                    DialogUtils.showToast(R.string.regex_user_pwd_tishi);
                } else {
                    if (!RegexUtils.isuserpwdRegex(againPwd)) {
                        DialogUtils.showToast(R.string.regex_user_pwd_again_tishi);
                    } else {
                        if (!againPwd.equals(pwd)) {
                            DialogUtils.showToast(R.string.register_user_pwd_and_again);
                        } else {
                            payView.showTransLoadingDialog();
                            // The loading dialog is shown only after every local check passes.
                            contentRequest.commonRegister(userName, pwd, verCode);
                        }
                    }
                }
            }
        } else {
            DialogUtils.showToast(R.string.regex_user_name_tishi);
        }
    }
}
