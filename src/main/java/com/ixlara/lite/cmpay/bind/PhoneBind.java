/*
 * Drives the phone-binding screen. initBund fetches a bind entity on a worker thread. getVeriFy
 * checks the number, starts a code-sending thread and a 60-second countdown. toBundPhone and the
 * code dialog send confirm requests on worker threads. doresultcode sorts each reply, HTML or
 * JSON, and posts UI tasks to the handler. Those tasks read and write this object's package fields
 * directly, so the fields set by earlier calls must already be in place.
 */
package com.ixlara.lite.cmpay.bind;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.widget.ImageView;
import com.ixlara.corelibrary.utils.BitmapUtils;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.cm.CMBindPayEntity;
import com.ixlara.lite.cmpay.contract.BindPhonePresenter;
import com.ixlara.lite.cmpay.content.ContentRequest;
import com.ixlara.lite.cmpay.content.ContentRequestListener;
import com.ixlara.lite.util.ConfigManager;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.BitmapLoader;
import com.ixlara.lite.widget.MaterialEditText;
import com.ixlara.lite.widget.dialog.CustomDialog;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneBind implements BindPhonePresenter, ContentRequestListener {
    MaterialEditText phoneInput;
    String imgUrl;
    Context context;
    /**
     * Bound to the looper of the thread that builds PhoneBind; worker threads post their UI tasks
     * through it.
     */
    Handler handler = new Handler();
    // 绑定手机号返回的信息实体类
    CMBindPayEntity bindPayEntity;
    // 绑定手机号界面需要使用的请求
    ContentRequest contentRequest;
    // 已绑定手机号
    String existingPhone;
    String cmAccount;
    // 记录前一个获取验证码按钮的手机号
    String boundPhone;
    /**
     * Set by getVeriFy. BindFailedTask and ContentFinishedTask use it, so they assume a code
     * request was made first.
     */
    TextView codeButton;
    // 倒计时类
    ResendCountDown countDownTimer;
    boolean pending;

    public PhoneBind(Context context, String cmAccount, String exsitPhone) {
        super();
        this.context = context;
        this.cmAccount = cmAccount;
        this.contentRequest = new ContentRequest(this.context, this);
        existingPhone = exsitPhone;
    }

    /**
     * 处理服务器返回数据
     */
    public final void doresultcode(final String result) {
        // An empty or null reply only posts a failure toast.
        if (TextUtils.isEmpty(result)) {
            handler.post(new BindFailedToast(this));
            return;
        }
        // Any reply containing html is parsed with regexes; everything else is treated as JSON.
        if (result.contains("html")) {// 获取html并解析
            String regexnote = NumberUtils.regexGetStr(result, "class=\"errorbox\">(.+?)</div>", true);
            if (!TextUtils.isEmpty(regexnote)) {
                handler.post(new ErrorToastTask(this, regexnote));
            }
            // 获取图片（如果有）
            String imgUrlString = NumberUtils.regexGetStr(result,
                    ConfigManager.getInstence().getProperty(cmAccount, ConfigManager.KEY_REGEX_VCODE_URL), true);
            // The image regex and the URL prefix both come from ConfigManager for this account.
            // For example, a joined URL ending in /vcode/abc is saved as the CM book path plus
            // /abc.jpg.
            if (!TextUtils.isEmpty(imgUrlString)) {
                String verCodeImg = ConfigManager.getInstence().getProperty(cmAccount, ConfigManager.KEY_VCODE_IMG);
                imgUrlString = verCodeImg + imgUrlString;
                String imgPath = BitmapLoader.getCMBookPath() + "/" + Uri.parse(imgUrlString).getLastPathSegment() + ".jpg";
                // The download runs synchronously on the calling worker thread; the code dialog is
                // posted only if the download returns non-null.
                if (HttpFactory.getInstance().getBitmapSync(imgUrlString,
                        ApiUrls.getMapHeaders(null), imgPath) != null) {
                    handler.post(new ShowVcodeTask(this, imgPath));
                }
            }
            // The success check runs even after an error toast or code dialog has been posted, so
            // both can result from one reply.
            if (result.contains("成功")) {
                handler.post(new BindSuccessExitTask(this));
            }
        } else {// 处理json
            try {
                JSONObject obj = new JSONObject(result);
                // A missing code reads as 0 through optInt, so it also counts as failure.
                if (obj.optInt("code") != 200) {
                    handler.post(new BindFailedTask(this));
                } else if (obj.optString("success").contains("成功")) {
                    handler.post(new BindSuccessFinishTask(this));
                } else if (obj.optString("success").contains("img_url")) {
                    JSONObject success = obj.optJSONObject("success");
                    handler.post(new ShowVcodeFromJsonTask(this, success));
                } else {
                    // Any other reply is read as an error object; its content is toasted directly
                    // from the calling thread.
                    JSONObject error = obj.optJSONObject("success");
                    if (error != null && !error.isNull("content")) {
                        // 提示错误信息
                        DialogUtils.showToast(error.optString("content"));
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed; the user is shown nothing.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void getVeriFy(MaterialEditText edit, TextView code, String number) {
        // The number must be non-empty, exactly 11 characters long, and give SP type 1 from
        // DeviceUtils; otherwise the prompt to enter a phone is shown.
        if (!TextUtils.isEmpty(number) && number.length() == 11
                && DeviceUtils.getSPTypeByNumber(number) == 1) {
            // Asking again for the already bound number is refused before any UI state changes.
            if (number.equals(existingPhone)) {
                DialogUtils.showToast(R.string.tel_is_exsit);
            } else {
                phoneInput = edit;
                codeButton = code;
                // The button stays unclickable until a failure or finished task makes it clickable
                // again.
                codeButton.setClickable(false);
                // 前向验证码
                SendCodeThread sendCodeThread = new SendCodeThread(this);
                sendCodeThread.start();
                // 开始倒计时
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (countDownTimer == null) {
                    countDownTimer = new ResendCountDown(this, 60000L, 1000L);// 每隔1秒一次
                }
                countDownTimer.start();
            }
        } else {
            DialogUtils.showToast(R.string.input_bunding_tel);
        }
    }

    @Override
    public final void initBund() {
        // Runs on its own thread. toBundPhone and the code dialog rely on the bindPayEntity set
        // there, so it must finish before they are used.
        InitBindTask initBindTask = new InitBindTask(this);
        new Thread(initBindTask).start();
    }

    @Override
    public final void onContentRequestFinished(int contentType, Object data) {
        switch (contentType) {
            // Only content type 55 is handled; its data is shown and the send-code UI is reset on
            // the handler thread.
            case 55:
                // 服务器返回的信息
                handler.post(new ContentFinishedTask(this, data));
                break;
            default:
                break;
        }
    }

    @Override
    public final void toBundPhone(String phoneNum, String verifyNum) {
        // 确认绑定。
        Logger.e("toBundPhone" + boundPhone + " " + phoneNum);
        // If a phone has been recorded in boundPhone, confirming with a different number is
        // rejected; this check runs before the empty checks.
        if (boundPhone != null && !boundPhone.equals(phoneNum)) {
            DialogUtils.showToast(R.string.tel_not_correct);
            return;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            DialogUtils.showToast(R.string.phone_cannot_null);
            return;
        }
        if (TextUtils.isEmpty(verifyNum)) {
            DialogUtils.showToast(R.string.verificat_cannot_null);
            return;
        }
        // The confirm request runs off the calling thread, and its reply reaches doresultcode from
        // that worker.
        ConfirmBindTask confirmBindTask = new ConfirmBindTask(this, verifyNum, phoneNum);
        new Thread(confirmBindTask).start();
    }

    /**
     * 弹出输入验证码框
     */
    public final void toVcode(JSONObject json, String imagePath) {
        // context must be an Activity to inflate the dialog layout.
        Activity activity = (Activity) context;
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_cmtelbund_code, null);
        ImageView vCode = (ImageView) view.findViewById(R.id.get_verification);
        EditText verification = (EditText) view.findViewById(R.id.verification);
        Bitmap bitmap;

        // An empty path means the image came as Base64 in the JSON img_url field; otherwise it is
        // read from the file that doresultcode saved.
        if (TextUtils.isEmpty(imagePath)) {
            imgUrl = json.optString("img_url");
            bitmap = BitmapUtils.Bytes2Bimap(Base64.decode(imgUrl, Base64.DEFAULT)); // 处理图片
        } else {
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        // If decoding fails, the dialog still opens without an image.
        if (bitmap != null) {
            vCode.setImageBitmap(bitmap);
        }
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Back cannot dismiss the dialog. OK hands the entered code to VcodeDialogClickListener,
        // and Cancel just closes it.
        new CustomDialog.Builder(context).setTitle("验证码").setView(view)
                .setPositiveButton("确定", new VcodeDialogClickListener(this, verification))
                .setNegativeButton("取消", null).setCancelable(false).create().show();
    }
}
