/*
 * Drives the login screen: it checks phone and password for the app's own login, starts QQ or
 * WeChat authorization, and posts third-party identities to the third-party login URL. Each
 * request shows the loading dialog first and hands over a callback object holding this presenter,
 * which later reads its view and context. QQ state lives in static fields shared across instances:
 * gotoQqLogin stores the Tencent client, initQqOpenidAndToken stores openId and the token, and
 * updateQqUserInfo empties nickName when there is no valid session. Tencent_POST_service reads
 * those fields, so it must run after them.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.ChannelUtils;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.config.AppConfig;
import com.ixlara.lite.personaldata.model.LoginInfo;
import com.ixlara.lite.personaldata.presenter.LoginPresenter;
import com.ixlara.lite.personaldata.view.LoginView;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.ConfigManager;
import com.ixlara.lite.widget.MaterialEditText;
import com.ixlara.lite.wxapi.WXEntryActivity;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 登陆界面的一些处理
 */

public final class LoginPresenterImpl implements LoginPresenter {

    /**
     * Static, so a value set through one presenter is seen by every instance and by the callback
     * classes.
     */
    static String nickName;
    /**
     * Set by gotoQqLogin and null until then; ThirdLoginCallback checks for null before logging
     * out.
     */
    static Tencent tencent;
    String headImgUrl;
    Context context;
    LoginView view;
    Handler handler = new QqInfoHandler(this);
    private IUiListener listener;
    private static String accessToken;
    static String openId;

    public LoginPresenterImpl(Context context, LoginView view, IUiListener listener) {
        this.context = context;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void gotoQqLogin(Tencent tencent) {
        // Writes the static field through this, so ThirdLoginCallback can use the same client for
        // the later logout.
        this.tencent = tencent;
        Logger.e("gotoQqLogin:" + tencent.isSessionValid());
        view.showTransLoadingDialog();
        // The context must be an Activity, or this cast throws ClassCastException.
        tencent.login((Activity) context, "all", listener);
    }

    @Override
    public void gotoWechatLogin(IWXAPI api) {
        // Checks run in order: a missing WeChat app shows a toast, then no network shows the
        // view's error, and both return before the loading dialog appears.
        if (!api.isWXAppInstalled()) {
            DialogUtils.showToast(R.string.no_wecaht);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            view.showError();
            return;
        }

        view.showTransLoadingDialog();
        // 设置微信授权结果回调对象
        WXEntryActivity.setbackExcutor(new WechatLoginCallback(this));
        // Set to true here and back to false in Tencent_POST_service.
        AppConfig.rollingScreenEnabled = true;
        // 发起请求
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // The callback was registered on WXEntryActivity before this send, so it is in place when
        // the authorization result returns.
        api.sendReq(req);
    }

    @Override
    public void initOnclick(Button imread_login_btn, LinearLayout qq_login_btn,
                            TextView forgetPassword,
                            TextView imread_borrow) {
        imread_login_btn.setOnClickListener(new ImLoginClickListener(this));
        qq_login_btn.setOnClickListener(new QqLoginClickListener(this));
        forgetPassword.setOnClickListener(new ForgetPwdClickListener2(this));
        imread_borrow.setOnClickListener(new AgreementClickListener2(this));
    }

    @Override
    public void initView(MaterialEditText etImreadPhone, MaterialEditText mEtImreadPwd) {
        view.showResgistericon();
        etImreadPhone.addTextChangedListener(new PhoneTextWatcher2(this, etImreadPhone));
    }

    @Override
    public void gotoImLogin(String phone, String password) {
        // TextUtils.isEmpty treats null and "" alike. Phone is checked before password, so with
        // both empty only the phone toast appears and no loading dialog is shown.
        if (TextUtils.isEmpty(phone)) {
            DialogUtils.showToast(R.string.tel_not_null);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            DialogUtils.showToast(R.string.password_cannot_null);
            return;
        }
        view.showTransLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("BookId", "");
        params.put("cid", "");
        params.put("cm", ConfigManager.getInstence().getProperty("1", ConfigManager.CM_PROPERTY));

        // ImLoginCallback keeps this presenter so the reply can reach its view.
        HttpFactory.getInstance().post("IMREADLOGIN", ApiUrls.Login_url(), 0, params, ApiUrls.getMapHeaders(null), new ImLoginCallback(this));
    }

    /**
     * Posts the stored QQ identity to the third-party login URL, reading openId, headImgUrl and
     * nickName as they are now, so these should be filled first. For example, a channel of 1 is
     * sent both as the channel parameter and as the request tag "1".
     */
    public void Tencent_POST_service(int channel) {
        AppConfig.rollingScreenEnabled = false;
        view.showTransLoadingDialog();
        String URL = ApiUrls.ThirdLoginUrl();
        String url;
        Map<String, String> params = new HashMap<>();
        url = URL + "";
        params.put("user_identifier", openId);
        params.put("device_identifier", DeviceUtils.getDeviceToken(context));
        params.put("img_url", headImgUrl);
        params.put("promot", ChannelUtils.getChannel(context));
        params.put("channel", String.valueOf(channel));
        params.put("BookId", "");
        params.put("cid", "");
        params.put("nick_name", nickName);
        params.put("cm", ConfigManager.getInstence().getProperty("1", ConfigManager.CM_PROPERTY));
        HttpFactory.getInstance().post(String.valueOf(channel), url, 0, params, ApiUrls.getMapHeaders(null), new ThirdLoginCallback(this));

    }

    @Override
    public void updateQqUserInfo() {
        // 设置Qq资料
        if (tencent != null && tencent.isSessionValid()) {
            // A new QqLoginListener bound to this presenter receives the profile reply.
            IUiListener listener = new QqLoginListener(this);
            UserInfo info = new UserInfo(context, tencent.getQQToken());
            info.getUserInfo(listener);
        } else {
            // Without a valid session no profile is requested, and the shared nickName becomes
            // empty.
            nickName = "";
        }
    }

    @Override
    public void login(LoginInfo loginInfo) {

        // Unlike Tencent_POST_service, every identity field here comes from the LoginInfo argument
        // rather than from presenter state, and LoginCallback handles the reply.
        view.showTransLoadingDialog();

        Map map = new HashMap();
        map.put("user_identifier", loginInfo.getUser_identifier());
        map.put("device_identifier", DeviceUtils.getDeviceToken(context));
        map.put("img_url", loginInfo.getHeardUrl());
        map.put("promot", ChannelUtils.getChannel(context));
        map.put("channel", loginInfo.getChannel());
        map.put("BookId", "");
        map.put("cid", "");
        map.put("nick_name", loginInfo.getNick_name());
        map.put("cm", ConfigManager.getInstence().getProperty("1", ConfigManager.CM_PROPERTY));
        Logger.i("sun-params-" +
                "" + map);

        HttpFactory.getInstance().post("cancel", ApiUrls.ThirdLoginUrl(), 0, map, ApiUrls.getMapHeaders(null), new LoginCallback(this));

    }

    @Override
    public void initQqOpenidAndToken(final JSONObject jsonObject) {
        // JSONObject.getString throws when a key is missing, and the empty catch swallows it. Any
        // missing key therefore leaves openId and accessToken unchanged.
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            this.openId = openId;
            this.accessToken = token;
            // openId and the token are stored even when empty, but the Tencent client is updated
            // only when the token, the expiry and openId are all non-empty.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
            }

        } catch (Exception e) {
        }
    }


}
