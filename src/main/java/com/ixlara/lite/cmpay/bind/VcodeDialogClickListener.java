/*
 * Handles OK on the code dialog opened by PhoneBind.toVcode. A non-empty code is sent by
 * VerifyCodeSubmitTask on a new thread, which reads codeInput and PhoneBind through this listener.
 */
package com.ixlara.lite.cmpay.bind;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixlara.corelibrary.utils.DialogUtils;

final class VcodeDialogClickListener implements DialogInterface.OnClickListener {
    final PhoneBind outer;
    final EditText codeInput;

    VcodeDialogClickListener(PhoneBind phonebind, EditText edittext) {
        outer = phonebind;
        codeInput = edittext;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // 提交识别码
        dialoginterface.dismiss();
        if (TextUtils.isEmpty(codeInput.getText().toString())) {
            DialogUtils.showToast("请输入验证码");
            return;
        } else {
            new Thread(new VerifyCodeSubmitTask(this)).start();
            return;
        }
    }
}
