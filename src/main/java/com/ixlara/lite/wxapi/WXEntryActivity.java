/*
 * Receives callbacks from the WeChat SDK and runs the login flow. onCreate and onNewIntent pass
 * each intent to IWXAPI.handleIntent, which calls back into onReq or onResp. When a successful
 * login response arrives and AppConfig.rollingScreenEnabled is set, the authorization code is
 * exchanged for an access token through HttpFactory and WxAccessTokenCallback. That callback
 * stores openid here and calls fetchUserInfo, whose WxUserInfoCallback fills userInfo and passes
 * it to the static loginCallback. Callers register loginCallback with setbackExcutor before
 * starting the login.
 */
package com.ixlara.lite.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.R;
import com.ixlara.lite.config.AppConfig;
import com.ixlara.lite.util.ApiUrls;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having
     * run.
     */
    private IWXAPI api;

    /**
     * Written by WxAccessTokenCallback and read by fetchUserInfo, so it has to be set before that
     * call.
     */
    String openid;

    WxUserInfo userInfo;

    /**
     * Static, so one callback is shared by every instance and stays in place after the activity
     * finishes.
     */
    static WxLoginCallback loginCallback = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.handleIntent(getIntent(), this);
    }

    public static void setbackExcutor(WxLoginCallback wxLoginCallback) {
        loginCallback = wxLoginCallback;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent so it returns the newest intent, not the one the activity was created
        // with.
        setIntent(intent);

        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case 3:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        // Cancel, success and every other error code each end up reporting to loginCallback or
        // finishing the activity.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                finish();
                if (loginCallback != null) {
                    finish();
                }
                // When the flag is set, a cancelled login still reports back with an empty
                // WxUserInfo, so the caller hears about it.
                if (AppConfig.rollingScreenEnabled) {
                    Toast.makeText(this, "取消登录", Toast.LENGTH_LONG).show();
                    userInfo = new WxUserInfo();
                    if (loginCallback != null) {
                        loginCallback.backData(userInfo);
                    }
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                Logger.i(getResources().getString(R.string.success));
                if (AppConfig.rollingScreenEnabled) {
                    // The cast expects this response to come from a SendAuth login request.
                    SendAuth.Resp mResp = ((SendAuth.Resp) resp);
                    String weChatGetCodeUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=WX_APP_ID_PLACEHOLDER&secret=WX_APP_SECRET_PLACEHOLDER&code="
                            + mResp.code + "&grant_type=authorization_code";
                    // The result goes to WxAccessTokenCallback, which holds this activity so it
                    // can set openid and continue the flow.
                    HttpFactory.getInstance().get("wechatshare", weChatGetCodeUrl, 0, null, ApiUrls.getMapHeaders(null), new WxAccessTokenCallback(this));
                } else {

                    // Without the flag, no network call is made and the current userInfo field is
                    // passed as it stands.
                    if (loginCallback != null) {
                        loginCallback.backData(userInfo);
                    }
                    finish();
                }
                break;
            default:
                if (loginCallback != null) {
                    // Any other error code reports an empty WxUserInfo before the activity closes.
                    loginCallback.backData(new WxUserInfo());
                }
                finish();
                break;
        }
    }

    /**
     * Second request of the flow; it is called by WxAccessTokenCallback right after that callback
     * stores openid in this activity.
     */
    final void fetchUserInfo(String accessToken) {

        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openid;
        HttpFactory.getInstance().get("wechatUserInfo", url, 0, null, ApiUrls.getMapHeaders(null), new WxUserInfoCallback(this));
    }

}
