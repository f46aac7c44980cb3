/*
 * Runs the HTTP exchanges behind SMS login, phone binding and unbinding, verification codes,
 * chapter purchases and recharge, and sorts each response into a RESPONSE_TYPE_* code. Most public
 * methods make blocking calls on the caller's thread. They either return a result or report an
 * EVENT_TYPE_* code to the listener given at construction. Login, registration and code fetching
 * are handed to worker threads that receive this instance. requestPage is the shared path: it
 * follows redirects by hand, pulls tokens out of Location URLs through getTokenId, and passes the
 * final body to getPageContent and parseResponseType. Those use per-source-id keys from
 * ConfigManager. The static smsReceived flag links the SMS-sent callback to the wait in
 * loginBySMS, and the "CMTOKENID" preference carries a scraped token from the binding and redirect
 * steps to releaseBindPhone.
 */
package com.ixlara.lite.cmpay.content;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpClientFactory;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.utils.SMSFactory;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.CMChapterEntity;
import com.ixlara.lite.bean.cm.CMBindEntity;
import com.ixlara.lite.bean.cm.CMBindPayEntity;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.bean.cm.CMLoginEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.util.AppUserUtils;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.BitmapLoader;
import com.ixlara.lite.util.ConfigManager;
import com.ixlara.lite.util.CookieHelper;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 移动登录以及购买相关请求接口类
 */
public class ContentRequest {

    /**
     * Used for the carrier check, SMS sending and saving the user record, so it must be a live
     * Context for the lifetime of those calls.
     */
    Context context;
    /**
     * Directory that pay and payaidou use to build the per-chapter file path
     * "<dir>/<bookid>_c<chapterid>.html".
     */
    private String cmBookPath;
    /**
     * Null when the one-argument constructor is used. loginBySMS (null entity case), payChapter,
     * payAidouChapter, getHBCLoginVO and getBindVCode call it directly, so those need the
     * two-argument constructor.
     */
    ContentRequestListener listener;
    private ConfigManager propertyStore;
    /**
     * Static, so it is shared by every instance. loginBySMS clears it before sending and
     * onSmsFinished sets it; only one SMS login can sensibly wait on it at a time.
     */
    static boolean smsReceived = false;
    static int defaultMode = 1;
    OkHttpClient okHttpClient;

    /**
     * Both constructors go through here, so the book path and the ConfigManager singleton are
     * resolved once per instance rather than per request.
     */
    private void init(Context context,
                      ContentRequestListener listener) {
        this.context = context;
        this.listener = listener;
        this.cmBookPath = BitmapLoader.getCMBookPath();
        this.propertyStore = ConfigManager.getInstence();
        okHttpClient = new HttpClientFactory().getOkHttpClient(false);
    }

    public ContentRequest(Context context) {
        init(context, null);
    }

    public ContentRequest(Context context,
                          ContentRequestListener listener) {
        init(context, listener);
    }

    /**
     * Sets the shared flag that the wait loop in loginBySMS polls. Because the flag is static, a
     * completion from any instance ends whichever login is currently waiting.
     */
    static void onSmsFinished() {
        smsReceived = true;
    }

    /**
     * Chooses the SMS target from the carrier type returned by DeviceUtils.getSPType. Type 3 sends
     * the non-CMCC content and port to ltSmsto. Type 1 sends the CMCC content and port to smsTo.
     * Any other value keeps the non-CMCC content and port but leaves the target empty. It then
     * sends on a worker thread, blocks until the SMS is reported or the timeout passes, and starts
     * polling.
     */
    public void loginBySMS(String cmLoginAddress,
                           CMLoginEntity responseGetter,
                           int timeout, CMIntentInfoEntity loginIntentVO) {
        String smsTo = "";
        if (responseGetter != null) {
            // Cleared before the send thread starts, so a flag left true by an earlier login
            // cannot end this wait at once.
            smsReceived = false;
            String smsContent = responseGetter.getNoCmccContent();
            String smsPort = responseGetter.getNoCmccRm();
            int result = DeviceUtils.getSPType(context);
            if (result == 3) {
                smsTo = responseGetter.getLtSmsto();
            } else if (result == 1) {
                smsTo = responseGetter.getSmsTo();
                smsContent = responseGetter.getCmccContent();
                smsPort = responseGetter.getCmccRm();
            }
            new RequestWorkerThread(this, smsTo,
                    smsContent).start();
            long startTime = System.currentTimeMillis();
            // timeout is in seconds; for example, 30 keeps the loop running until 30000 ms have
            // passed. The loop holds the calling thread for that whole time, so this method must
            // not be called on the UI thread.
            while (System.currentTimeMillis() - startTime < timeout * 1000) {
                Logger.i("ly_debug",System.currentTimeMillis()-startTime+""+System.currentTimeMillis()+" "+startTime+" "+timeout);
                if (smsReceived) {
                    break;
                }
            }
            // Polling starts whether the loop ended because the SMS was reported or because the
            // timeout ran out. The port chosen above goes to the poller.
            new PollContentThread(this, loginIntentVO, cmLoginAddress,
                    smsPort).start();
        } else {
            // Reached only when no login entity was supplied; the failure text is sent with the
            // SMS event code rather than a login code.
            listener.onContentRequestFinished(ContentRequest.EVENT_TYPE_RECEIVED_SMS,
                    "登录失败");
        }
    }

    /**
     * The code request always uses the CM value configured for source "1"; the fetch itself
     * happens on VCodeFetchThread.
     */
    public void commonRegisterVCode() {
        String url = ApiUrls.MiguCode() + "?cm="
                + ConfigManager.getInstence().getProperty("1", ConfigManager.CM);
        new VCodeFetchThread(this, url).start();
    }

    public void commonRegister(String mobile,
                               String vcode, String thirdId) {
        // The thread receives vcode before mobile, an order that differs from this method's
        // parameters.
        new RegisterThread(this, vcode, mobile, thirdId).start();
    }

    /**
     * pay may make up to four attempts on this thread before returning. Only a chapter-content
     * result counts as success; that marks the book as paid in preferences and hands the result to
     * the listener.
     */
    public void payChapter(CMPayEntity cmVO,
                           int bookcount, CMIntentInfoEntity payIntentVO, int cmccType) {
        ContentResult cr = pay(cmVO, bookcount, payIntentVO, cmccType);
        if (cr != null && cr.getContentType() == ContentRequest.RESPONSE_TYPE_CHAPTER_CONTENT) {
            // The preference key is the book id plus "_cm_pay"; for example, book "123" stores
            // "123_cm_pay" = true.
            PreferenceUtils.putBoolean(payIntentVO.getBookid() + "_cm_pay", true);
            listener.onContentRequestFinished(
                    ContentRequest.EVENT_TYPE_BUY_FINISHED, cr);
        } else {
            listener.onContentRequestFinished(
                    ContentRequest.EVENT_TYPE_BUY_FAILED, null);
        }
    }

    /**
     * Makes one attempt through payaidou. Unlike payChapter, the failure event carries the
     * ContentResult, which may be null or a non-chapter result.
     */
    public void payAidouChapter(CMPayEntity cmVO, CMIntentInfoEntity payIntentVO, String autoOrderUrl) {
        ContentResult cr = payaidou(cmVO, payIntentVO, autoOrderUrl);
        if (cr != null && cr.getContentType() == ContentRequest.RESPONSE_TYPE_CHAPTER_CONTENT) {
            PreferenceUtils.putBoolean(payIntentVO.getBookid() + "_cm_pay", true);
            listener.onContentRequestFinished(
                    ContentRequest.EVENT_TYPE_BUY_FINISHED, cr);
        } else {
            listener.onContentRequestFinished(
                    EVENT_TYPE_BUY_FAILED, cr);
        }
    }

    /**
     * Scrapes the binding form out of an HTML page using regexes configured for sourceId. It
     * returns null when the submit-URL regex finds nothing. Otherwise it fills the form field
     * names from config and the purl and tokenid values from the page.
     */
    public CMBindPayEntity getCMBindEntity(String sourceId,
                                           String htmlCode) {
        CMBindPayEntity bindPayVO = null;
        String ret = NumberUtils.regexGetStr(htmlCode, propertyStore
                .getProperty(sourceId, ConfigManager.BIND_SUBMIT_URL_REGEX), true);
        if (TextUtils.isEmpty(ret)) {
            bindPayVO = null;
        } else {
            // The page escapes ampersands in attribute values, so "&amp;" is turned back into "&"
            // before the URL is used for a request.
            String submitUrl = ret.replace("&amp;", "&");
            bindPayVO = new CMBindPayEntity();
            bindPayVO.setSubmitUrl(submitUrl);
            // Removing the jsessionid segment only affects the logged copy; the entity keeps the
            // full URL. For example, "/a;jsessionid=X?b=1" is logged as "/a?b=1".
            if (submitUrl.contains(";jsessionid")) {
                String url = submitUrl.substring(0,
                        submitUrl.indexOf(";jsessionid"))
                        + submitUrl.substring(submitUrl.indexOf("?"),
                        submitUrl.length());
                Logger.i(url);
            }else{
                Logger.i(submitUrl);
            }
            bindPayVO.setPhoneField(propertyStore.getProperty(sourceId,
                    ConfigManager.PHONE_FIELD));
            bindPayVO.setVcodeField(propertyStore.getProperty(sourceId,
                    ConfigManager.VCODE_FIELD));
            bindPayVO.setPurlField(propertyStore.getProperty(sourceId,
                    ConfigManager.PURL_FIELD));
            bindPayVO.setGetcodeField(propertyStore.getProperty(sourceId,
                    ConfigManager.GETCODE_FIELD));
            bindPayVO.setGetcode(propertyStore.getProperty(sourceId, ConfigManager.GETCODE));
            bindPayVO.setTokenidField(propertyStore.getProperty(sourceId,
                    ConfigManager.TOKENID_FIELD));
            String purl = NumberUtils.regexGetStr(htmlCode, propertyStore
                    .getProperty(sourceId, ConfigManager.PURL_REGEX), true);
            String tokenid = NumberUtils.regexGetStr(htmlCode, propertyStore
                    .getProperty(sourceId, ConfigManager.TOKENID_REGEX), true);
            // Stored even when empty. releaseBindPhone later appends this value to its Referer and
            // redirect URLs.
            PreferenceUtils.putString("CMTOKENID", tokenid);
            bindPayVO.setPurlValue(purl);
            bindPayVO.setTokenidValue(tokenid);
        }
        return bindPayVO;
    }

    /**
     * Handles two response shapes. For an HTML page, the bound number comes from a configured
     * regex, and the unbind URL is kept only if the page shows "解除绑定". For JSON, a code of 200
     * with a non-empty success.bind_phone gives the entity. It returns null when no bound number
     * is found or the JSON does not parse.
     */
    private CMBindEntity parseBindPhone(String response,
                                        String sourceId) {
        CMBindEntity cmBindEntity = null;
        if (response.contains("html")) {
            String binder = NumberUtils.regexGetStr(response, propertyStore
                    .getProperty(sourceId, ConfigManager.BIND_PHONE_REGEX), true);
            String unBindUrl = NumberUtils.regexGetStr(response,
                    propertyStore.getProperty(sourceId, ConfigManager.UNBIND_URL_REGEX), true);
            Logger.e("BindPhoneResult:"+unBindUrl+"  "+binder+" "+propertyStore
                    .getProperty(sourceId, ConfigManager.BIND_PHONE_REGEX));
            if (!TextUtils.isEmpty(binder)) {
                cmBindEntity = new CMBindEntity();
                cmBindEntity.setBinderPhone(binder);
                if (response.contains("解除绑定")) {
                    cmBindEntity.setUnbinderUrl(unBindUrl);
                }
            }
        } else {
            try {
                JSONObject object = new JSONObject(response);
                // Any code other than 200 leaves the result null; the error content is not
                // examined.
                switch (object.optInt("code")) {
                    case 200:
                        JSONObject success = new JSONObject(object
                                .optString("success"));
                        if (!TextUtils.isEmpty(success
                                .optString("bind_phone"))) {
                            cmBindEntity = new CMBindEntity();
                            cmBindEntity.setBinderPhone(success
                                    .optString("bind_phone"));
                            cmBindEntity.setUnbinderUrl(success
                                    .optString("unbind_url"));
                        }
                        break;

                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return cmBindEntity;
    }

    /**
     * Static, and it needs no instance state. When cmccNewType is 1 it returns the marker
     * "web_init" without making any request. Otherwise it GETs HOST_URL plus the order URL and
     * returns the raw body, or null if the call fails.
     */
    public static String AutoPay(CMPayEntity cmPayVO,
                                 String sourcId) {
        String result = null;
        if (cmPayVO.getCmccNewType() == 1) {
            result = "web_init";
        } else {
            String url = cmPayVO.getOrderUrl();
            url = ConfigManager.getInstence().getProperty(sourcId,
                    ConfigManager.HOST_URL)
                    + url;
            Request RequestPost = new Request.Builder().url(url).build();
            OkHttpClient client = new HttpClientFactory().getOkHttpClient(true);
            try {
                Response response = client.newCall(RequestPost).execute();
                result = response.body().string();
                Logger.e("AutoPay responsestring:" + result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;

    }

    public static String getCookiePhone() {
        return CookieHelper.getCookiePhone();
    }

    /**
     * The phone number is posted under the field name configured as PURL_FIELD, together with the
     * configured confirm field and value. Success means only that the response body contains
     * UNBIND_SUCCESS_KEY; an IO failure returns false.
     */
    public boolean sureToUnBinderPhone(String sourceId,
                                       String UrlPath, String cookPhone) {
        boolean result = false;
        String sureToUnUrl = propertyStore.getProperty(sourceId,
                ConfigManager.HOST_URL)
                + UrlPath;
        String phoneField = propertyStore.getProperty(sourceId,
                ConfigManager.PURL_FIELD);
        RequestBody mbodyString = null;
        try {
            mbodyString = new FormBody.Builder()
                    .add(phoneField, cookPhone)
                    .add(propertyStore
                            .getProperty(sourceId, ConfigManager.UNBIND_CONFIRM_FIELD),
                            URLEncoder.encode(propertyStore.getProperty(sourceId,
                                    ConfigManager.UNBIND_CONFIRM_VALUE))).build();
            Request request = new Request.Builder().url(sureToUnUrl)
                    .post(mbodyString).build();
            OkHttpClient client = new HttpClientFactory().getOkHttpClient(true);
            Response response = client.newCall(request).execute();
            String responseString = response.body().string();
            Logger.e("sureToUnBinderPhone:" + responseString);

            if (responseString.contains(propertyStore.getProperty(sourceId,
                    ConfigManager.UNBIND_SUCCESS_KEY))) {
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A fixed chain of requests. It posts cm to the unbind endpoint and expects a redirect. It
     * follows that redirect with the stored token appended and expects another. It loads that page
     * and scrapes the form action, purl and confirm values. It posts the confirm form and expects
     * a redirect, then loads the result page.
     */
    public boolean releaseBindPhone(String sourceId) {
        boolean result = false;
        // Filled by getCMBindEntity or getTokenId. With the empty default, nothing is appended to
        // the Referer or to the first redirect URL.
        String token = PreferenceUtils.getString("CMTOKENID", "");
        String referer = propertyStore.getProperty(sourceId,
                ConfigManager.UNBIND_REFERER_URL) + token;
        String requestUrl = ApiUrls.MiguUnBind();
        Map<String, String> headers = ApiUrls.getMapHeaders(null);
        Headers headers1 = Headers.of(headers);
        try {
            RequestBody mb = new FormBody.Builder()
                    .add("cm", ConfigManager.getInstence().getProperty(sourceId, ConfigManager.CM)).build();
            Request request = new Request.Builder().headers(headers1).post(mb)
                    .url(requestUrl).build();
            OkHttpClient client = new HttpClientFactory().getOkHttpClient(false);
            Response response = client.newCall(request).execute();
            // Each hop is checked with isRedirect or a 200 status. If any expected response is
            // missing, the chain stops and false is returned. Every exception is swallowed, so a
            // failure anywhere also yields false.
            if (response.isRedirect()) {
                String red_url = response.header("Location") + token;
                Response ret = client.newCall(new Request.Builder()
                        .header("Referer", referer).url(red_url).build()).execute();
                if (ret.isRedirect()) {
                    String pageUrl = ret.header("Location");
                    Response page = client.newCall(new Request.Builder()
                            .header("Referer", referer).url(pageUrl).build()).execute();
                    // The confirm URL is HOST_URL plus the scraped action with "&amp;" decoded.
                    // The form fields are the fixed names "confirm" and "purl", not configured
                    // names.
                    if (page.code() == 200) {
                        String htmlCode = page.body().string();
                        String action = NumberUtils.regexGetStr(htmlCode, propertyStore
                                .getProperty(sourceId, ConfigManager.UNBIND_ACTION_REGEX), false)
                                .replace("&amp;", "&");
                        String confirmUrl = propertyStore.getProperty(sourceId,
                                ConfigManager.HOST_URL) + action;
                        String purl = NumberUtils.regexGetStr(htmlCode, propertyStore
                                .getProperty(sourceId, ConfigManager.UNBIND_PURL_REGEX), false);
                        String confirm = NumberUtils.regexGetStr(htmlCode, propertyStore
                                .getProperty(sourceId, ConfigManager.UNBIND_CONFIRM_REGEX), false);
                        RequestBody form = new FormBody.Builder()
                                .add("confirm", confirm)
                                .add("purl", purl).build();
                        Response confirmResponse = client.newCall(new Request.Builder()
                                .header("Referer", referer).post(form).url(confirmUrl).build())
                                .execute();
                        if (confirmResponse.isRedirect()) {
                            String resultUrl = confirmResponse.header("Location");
                            Response resultResponse = client.newCall(new Request.Builder()
                                    .header("Referer", referer).url(resultUrl).build()).execute();
                            // Success requires both a 200 status and the configured success key in
                            // the final page.
                            if (resultResponse.code() == 200
                                    && resultResponse.body().string().contains(propertyStore
                                    .getProperty(sourceId, ConfigManager.UNBIND_SUCCESS_KEY))) {
                                result = true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Posts an empty body with the shared headers. It returns true only when the JSON code is 200
     * and success.content contains "成功"; network or parse failures return false.
     */
    public boolean quitCMLogin() {
        boolean result = false;
        String requestUrl = ApiUrls.MiguQuit();
        Map<String, String> headers = ApiUrls.getMapHeaders(null);
        Headers headers1 = Headers.of(headers);
        Request request = new Request.Builder().url(requestUrl)
                .post(new EmptyRequestBody(this)).headers(headers1).build();
        OkHttpClient client = new HttpClientFactory().getOkHttpClient(true);
        try {
            Response response = client.newCall(request).execute();
            JSONObject object = new JSONObject(response.body().string());
            if (object.optInt("code") == 200) {
                JSONObject success = new JSONObject(object.optString("success"));
                if (success.optString("content").contains("成功")) {
                    result = true;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void loginByUserName(String sourceId, String customKey,
                                String phone, String cookieStr) {
        // Returns at once; the login itself and the reporting of its outcome happen on
        // UserNameLoginThread.
        new UserNameLoginThread(ContentRequest.this, cookieStr, customKey, phone, sourceId).start();
    }

    /**
     * @return 绑定第三方信息
     */
    public ContentResult BindThirdLogin(String unionId,
                                        String deviceName, String header) {
        // The header argument is used as the source id, both to look up CM and in requestPage.
        // deviceName fills both user_identifier and nick_name, channel is fixed at "6", and the
        // other fields are sent empty.
        RequestBody mb = new FormBody.Builder()
                .add("device_identifier", "")
                .add("user_identifier", deviceName).add("img_url", "")
                .add("promot", "").add("channel", "6")
                .add("nick_name", deviceName).add("redirect_uri", "")
                .add("cm", ConfigManager.getInstence().getProperty(header, ConfigManager.CM)).build();
        Map<String, String> headers = ApiUrls.getMapHeaders(null);
        Headers headers1 = Headers.of(headers);
        String mBindUrl = ApiUrls.ThirdBindLoginUrl();
        Request.Builder builder = new Request.Builder().url(mBindUrl).headers(headers1)
                .post(mb);

        Request request = builder.build();
        ContentResult cr = requestPage(header, request, null, null);
        // Only a TOKEN result is saved as the current user, by parsing its page code as JSON. If
        // that parse fails the error is only printed, and the same result is still returned.
        if (cr != null && cr.getContentType() == RESPONSE_TYPE_TOKEN) {
            try {
                JSONObject j = new JSONObject(cr.getPageCode());
                AppUserUtils.saveUserDb(context, j, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cr;
    }

    //支付宝充值
    public String chargeByZhifuBao(String price) {
        // Recharge always uses the CM value for source "1". On a matching response it stores the
        // returned cookies and returns success.url; it returns null when there is no match or the
        // request fails.
        String result = null;
        String url = ApiUrls.MiguRecharge(price)+ "&cm=" + ConfigManager.getInstence().getProperty("1",
                ConfigManager.CM);
        Map<String, String> headers = ApiUrls.getMapHeaders(null);
        Headers headers1 = Headers.of(headers);
        Request request = new Request.Builder().url(url).headers(headers1)
                .build();
        OkHttpClient client = new HttpClientFactory().getOkHttpClient(true);
        try {
            Response response = client.newCall(request).execute();
            String re = response.body().string();
            Logger.e("machao-" +re );
            // A plain substring test on the raw body, not a parse of the code field.
            if(re.contains("200")){
                JSONObject object = null;
                try {
                    JSONObject jo = new JSONObject(re);
                    object = new JSONObject(jo.getString("success"));
                    //存cookie
                    saveCookies(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Cookies from the success object are already in the WebView cookie store for its
                // host when this URL is returned, so a WebView that opens the URL sends them.
                return object.optString("url");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * Requests the chapter with the last argument 0. A SMS_NUMBER result is parsed into the login
     * entity. Any other non-null result returns an empty entity, and chapter or pay-info results
     * also fire EVENT_TYPE_LOGIN. Null means requestPage itself failed.
     */
    public CMLoginEntity getHBCLoginVO(CMIntentInfoEntity str) {
        CMLoginEntity cmLoginVO = null;
        CMLoginEntity cmLoginVO2 = null;
        String url = ApiUrls.MiguChapter(str.getSourceid(),str.getBookid(), str.getChapterid(), 0)
                + "&cm=" + ConfigManager.getInstence().getProperty(str.getSourceid(),
                ConfigManager.CM);

        cmLoginVO2 = new CMLoginEntity();
        Request request = new Request.Builder().url(url).build();
        ContentResult cr = requestPage(str.getSourceid(),
                request, null, null);
        if (cr != null) {
            if (cr.getContentType() == RESPONSE_TYPE_SMS_NUMBER) {
                cmLoginVO = JsonParser.getInstance().paserObjcet(
                        cr.getPageCode(), CMLoginEntity.class);
            } else {
                if (cr.getContentType() == RESPONSE_TYPE_CHAPTER_CONTENT
                        || cr.getContentType() == RESPONSE_TYPE_PAY_INFO) {
                    listener.onContentRequestFinished(EVENT_TYPE_LOGIN, null);
                }
                cmLoginVO = cmLoginVO2;
            }
        }
        return cmLoginVO;
    }

    /**
     * Prefers a tokenid parameter and falls back to access_token, storing whichever is found under
     * "CMTOKENID". For example, "...?tokenid=abc&x=1" gives "html tokenid=abc". The "html " prefix
     * makes getPageContent classify the string as a TOKEN result. It returns null when neither
     * parameter is present.
     */
    public String getTokenId(String url) {
        String result = null;
        Logger.e("Logurl_red");
        String tk = NumberUtils.regexGetStr(url, "tokenid=([^&]+)",
                true);
        if (TextUtils.isEmpty(tk)) {
            String access_token = NumberUtils.regexGetStr(url,
                    "access_token=([^&]+)", true);
            if (!TextUtils.isEmpty(access_token)) {
                result = "html access_token=" + access_token;
                PreferenceUtils.putString("CMTOKENID", access_token);
            }
        } else {
            result = "html tokenid=" + tk;
            PreferenceUtils.putString("CMTOKENID", tk);
        }
        return result;
    }

    /**
     * Posts the scraped bind form plus submitUrl and cm. A redirect is answered by reposting the
     * form to Location without submitUrl and cm. That returns true at once if the page contains
     * VCODE_SENT_KEY; otherwise its body is parsed as JSON below.
     */
    public boolean getBindVCode(String sourceId,
                                CMBindPayEntity cmBindVO) {
        boolean result = false;
        String url = ApiUrls.MiguBindYzm();
        Logger.e("getBindVCode:"+url);
        Map<String, String> headers = ApiUrls.getMapHeaders(null);
        Headers headers1 = Headers.of(headers);
        RequestBody mb = new FormBody.Builder()
                .add(cmBindVO.getPhoneField(), cmBindVO.getPhone())
                .add(cmBindVO.getPurlField(), cmBindVO.getPurlValue())
                .add(cmBindVO.getTokenidField(), cmBindVO.getTokenidValue())
                .add(cmBindVO.getGetcodeField(), cmBindVO.getGetcode())
                .add("submitUrl", cmBindVO.getSubmitUrl())
                .add("cm", ConfigManager.getInstence().getProperty(sourceId, ConfigManager.CM)).build();
        // The token value is written as *** rather than its real value, so the log line does not
        // expose it.
        Logger.e("formbady:"+cmBindVO.getPhoneField()+" "+cmBindVO.getPhone()+";"+cmBindVO.getPurlField()+" "+cmBindVO.getPurlValue()+";"+cmBindVO.getTokenidField()+" ***; "+cmBindVO.getGetcodeField()+" "+cmBindVO.getGetcode()+";submitUrl "+cmBindVO.getSubmitUrl());
        Request request = new Request.Builder().url(url).headers(headers1)
                .post(mb).build();
        OkHttpClient client = new HttpClientFactory().getOkHttpClient(false);
        try {
            Response response = client.newCall(request).execute();
            String responseString = null;
            if (response.isRedirect()) {
                String red_url = response.header("Location");

                RequestBody form = new FormBody.Builder()
                        .add(cmBindVO.getPhoneField(), cmBindVO.getPhone())
                        .add(cmBindVO.getPurlField(), cmBindVO.getPurlValue())
                        .add(cmBindVO.getTokenidField(),
                                cmBindVO.getTokenidValue())
                        .add(cmBindVO.getGetcodeField(),
                                cmBindVO.getGetcode())
                        .build();

                Request.Builder bulider = new Request.Builder().url(red_url)
                        .post(form);
                responseString = client.newCall(bulider.build()).execute()
                        .body().string();
                Logger.e("getBindVCode response_redir:" + responseString);
                String key = propertyStore.getProperty(sourceId,
                        ConfigManager.VCODE_SENT_KEY);
                Logger.i("getBindVCode htmlCode = key"+key+responseString);
                if (responseString.contains(key)) {
                    return true;
                }
            } else {
                responseString = response.body().string();
                Logger.e("getBindVCode responsestring:" + responseString);
            }
            Logger.i("getBindVCode htmlCode = " + responseString);
            // An empty body returns false without notifying the listener, unlike the error and
            // exception paths.
            if(TextUtils.isEmpty(responseString)){
                return false;
            }else {
                JSONObject j = new JSONObject(responseString);
                int code = j.optInt("code");
                // Code 200 counts as sent only if success.content contains "成功". A non-200
                // response with an error object forwards its message to the listener under
                // EVENT_TYPE_OTHER.
                if (code == 200) {
                    JSONObject jo = j.optJSONObject("success");
                    String content = jo.optString("content");
                    if(content.contains("成功")){
                        result = true;
                    }else{
                        result = false;
                    }
                } else if(!j.isNull("error")){
                    ErrorVo vo = ErrorVo.paserErrorVo(j);
                    listener.onContentRequestFinished(EVENT_TYPE_OTHER,vo.getError_msg());
                    result = false;
                } else{
                    result = false;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            result = false;
            // Any exception, including a JSON parse failure or a null success object, is reported
            // with the generic send-failure text.
            listener.onContentRequestFinished(ContentRequest.EVENT_TYPE_OTHER,"验证码发送失败");
        }
        return result;
    }

    /**
     * The URL must already carry a query string, because "&cm=" is appended directly. Only a
     * PAY_INFO result produces an entity. An entity whose show name is empty is discarded and null
     * is returned.
     */
    public CMPayEntity getPayVoData(String sourcId, String url) {
        CMPayEntity cmpayVo = null;
        String requestUrl = url + "&cm=" + ConfigManager.getInstence().getProperty(sourcId,
                ConfigManager.CM);
        Map<String, String> headers = ApiUrls.getMapHeaders(null);
        Headers headers1 = Headers.of(headers);
        Request request = new Request.Builder().url(requestUrl).headers(headers1)
                .build();
        Logger.e("getPayVoData:" + requestUrl);
        ContentResult cr = requestPage(sourcId, request, null, null);
        if (cr == null) {
            getPayVoData(sourcId, url);
        } else if (cr.getContentType() == ContentRequest.RESPONSE_TYPE_PAY_INFO) {
            Logger.e("getPayVoData:" + cr.getPageCode());
            cmpayVo = new CMPayEntity();
            cmpayVo = JsonParser.getInstance().paserObjcet(cr.getPageCode(),
                    CMPayEntity.class);
            if (TextUtils.isEmpty(cmpayVo.getShowName())) {
                cmpayVo = null;
            }
        }
        return cmpayVo;
    }


    public static void PostMiguPay(final CMChapterEntity chapterEntity,
                                   final int payType,
                                   final String bookId,
                                   final String token,
                                   final String sourceId) {
        // Fire-and-forget: the task runs on a new plain thread, and nothing reports back to the
        // caller.
        new Thread(new ChapterSaveTask(chapterEntity, payType, bookId, token, sourceId)).start();
    }

    /**
     * GETs the bind status and follows at most one redirect, using a client built with true.
     * Either body goes to parseBindPhone. It returns null on IO failure or when no bound phone is
     * found.
     */
    public CMBindEntity getBindPhone(String sourceId) {
        CMBindEntity vo = null;
        String url = ApiUrls.MiguBind() + "?cm=" + ConfigManager.getInstence().getProperty(sourceId,
                ConfigManager.CM);

        Map<String, String> headers = ApiUrls.getMapHeaders(null);
        Headers headers1 = Headers.of(headers);
        Request request = new Request.Builder().url(url).headers(headers1)
                .build();
        OkHttpClient client = new HttpClientFactory().getOkHttpClient(false);
        try {
            Response response = client.newCall(request).execute();
            String responseString = null;
            if (response.isRedirect()) {
                String red_url = response.header("Location");
                String token = PreferenceUtils.getString("CMTOKENID", "");

                Request.Builder bulider = new Request.Builder().url(red_url);

                responseString = new HttpClientFactory().getOkHttpClient(true).newCall(bulider.build())
                        .execute().body().string();
                Logger.e("response_redir:" + responseString);
            } else {
                responseString = response.body().string();
                Logger.e("responsestring:" + responseString);
            }
            vo = parseBindPhone(responseString, sourceId);
            if (vo != null) {
                Logger.e("cmBindEntity:" + vo.getBinderPhone() + " "
                        + vo.getUnbinderUrl());
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return vo;
    }

    /**
     * 执行请求并跟随重定向，将最终的返回内容交给 getPageContent 解析
     *
     * @param request
     * @param fileName 章节内容的保存路径，可为 null
     * @return
     */
    final ContentResult requestPage(String sourceId, Request request,
                                    String fileName, RequestBody body) {
        // A non-redirect response is used as is. A redirect to the LOGIN_SUBMIT_URL is POSTed with
        // body or an empty body. If that redirects again, the token from the new Location becomes
        // the response text. Other redirects are fetched with GET, using a client built with false
        // only for "smsautoLogin" URLs. A second redirect there is fetched and its body used.
        // Every caller in this class passes null for body.
        ContentResult cr = null;
        String responseString = null;
        String red_url = null;
        OkHttpClient client = new HttpClientFactory().getOkHttpClient(false);
        try {
            Response response = client.newCall(request).execute();
            if (response.isRedirect()) {
                red_url = response.header("Location");
                Logger.e("red_url: " + red_url);
                if (red_url.contains(propertyStore.getProperty(sourceId,
                        ConfigManager.LOGIN_SUBMIT_URL))) {
                    Request.Builder bulider = new Request.Builder().url(red_url)
                            .post(body != null ? body : new EmptyRequestBody(this));

                    Response ret = new HttpClientFactory()
                            .getOkHttpClient(false).newCall(bulider.build())
                            .execute();
                    if (ret.isRedirect()) {
                        red_url = ret.header("Location");
                        Logger.e("LOGIN_SUBMIT_URL");
                        // getTokenId also stores the token in preferences. Its "html tokenid=..."
                        // result leads getPageContent to report TOKEN. If neither parameter is
                        // found it returns null, the emptiness check below skips parsing, and the
                        // method returns null.
                        responseString = getTokenId(red_url);
                        Request.Builder bulider1 = new Request.Builder().url(red_url)
                                .post(body != null ? body : new EmptyRequestBody(this));
                        Response ret1 = new HttpClientFactory()
                                .getOkHttpClient(true).newCall(bulider1.build())
                                .execute();
                        Logger.e("response_redir:" + responseString);
                    } else {
                        responseString = ret.body().string();
                        Logger.e("response_redir:" + responseString);
                    }
                } else {
                    Request.Builder bulider = new Request.Builder().url(red_url);
                    Response ret;
                    if (red_url.contains("smsautoLogin")) {
                        ret = new HttpClientFactory().getOkHttpClient(false)
                                .newCall(bulider.build()).execute();
                    } else {
                        ret = new HttpClientFactory().getOkHttpClient(true)
                                .newCall(bulider.build()).execute();
                    }
                    if (ret.isRedirect()) {
                        red_url = ret.header("Location");
                        Logger.e("Logurl_red");
                        // Called for its side effect of storing the token; the next statement
                        // replaces the returned text with the body of the page the redirect points
                        // to.
                        responseString = getTokenId(red_url);

                        Request.Builder bul = new Request.Builder().url(red_url);

                        responseString = new HttpClientFactory().getOkHttpClient(true)
                                .newCall(bul.build()).execute().body().string();
                    } else {
                        responseString = ret.body().string();
                    }
                    Logger.e("response_redir:" + responseString);
                }
            } else {
                responseString = response.body().string();
            }
            Logger.e("responString:" + responseString);
            // A body carrying this OAuth-style error text is treated like an empty body, so the
            // method returns null instead of a classified result.
            if (!TextUtils.isEmpty(responseString) && !responseString.contains("400:invalid_request. The request was invalid")) {
                cr = getPageContent(sourceId, responseString, fileName);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cr;
    }

    /**
     * HTML with a token marker becomes TOKEN with no page code. HTML without a marker but with a
     * configured pay-info key becomes PAY_INFO with the raw HTML. Any other HTML reaches the JSON
     * parse, throws, and the result is null.
     */
    public ContentResult getPageContent(String sourceId,
                                        String responseString, String fileName) {
        ContentResult cr = null;
        try {
            if (!TextUtils.isEmpty(responseString)) {
                cr = new ContentResult();
                if (responseString.contains("html")) {
                    if (!responseString.contains("access_token=") && !responseString.contains("tokenid=") && !responseString.contains("jsessionid=")) {
                        if (propertyStore.isContains(sourceId, responseString, ConfigManager.PAY_INFO_KEY1, false)
                                || propertyStore.isContains(sourceId, responseString, ConfigManager.PAY_INFO_KEY2, false)) {
                            CMPayEntity cmpayVo = new CMPayEntity();
                            Logger.e("getPageContent" + responseString);
                            cmpayVo.setCmccNewType(1);
                            cr.setContentType(ContentRequest.RESPONSE_TYPE_PAY_INFO);
                            cr.setPageCode(responseString);
                            return cr;
                        }
                    } else {
                        cr.setContentType(ContentRequest.RESPONSE_TYPE_TOKEN);
                        return cr;
                    }
                }

                // A body containing "userInfo" becomes TOKEN with the whole body, checked before
                // any JSON parsing.
                if (responseString.contains("userInfo")) {
                    cr.setContentType(ContentRequest.RESPONSE_TYPE_TOKEN);
                    cr.setPageCode(responseString);
                } else {
                    JSONObject j = new JSONObject(responseString);
                    if (j.isNull("code")) {
                        cr.setPageCode(responseString);
                    } else {
                        int i = j.optInt("code");
                        // For example, {"code":200,"success":{"token":"x"}} stores {"token":"x"}
                        // as the page code, which parseResponseType then classifies as TOKEN
                        // unless a configured key matches first. A non-200 code stores the error
                        // message, which is not JSON, so the type becomes 999.
                        if (i == 200) {
                            cr.setPageCode(j.optString("success"));
                            cr.setAchieveobj(j.optString("achieve"));
                        } else {
                            ErrorVo vo = ErrorVo.paserErrorVo(j);
                            cr.setPageCode(vo.getError_msg());
                        }
                    }
                    cr.setSourceId(sourceId);
                    // fileName is passed on as the save path, so chapter, user-info and
                    // verify-number content is written to disk during classification.
                    cr.setContentType(parseResponseType(
                            cr.getSourceId(), cr.getPageCode(), fileName));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            cr = null;
        }
        return cr;
    }

    /* package */
    static final int RESPONSE_TYPE_USER_INFO = 1;
    /* package */
    static final int RESPONSE_TYPE_CHAPTER_CONTENT = 2;
    /* package */
    static final int RESPONSE_TYPE_SMS_NUMBER = 3;
    /* package */
    static final int RESPONSE_TYPE_PAY_INFO = 4;
    /* package */
    static final int RESPONSE_TYPE_VERIFY_NUM = 5;
    /* package */
    static final int RESPONSE_TYPE_TOKEN = 6;

    public int getContentType(String propertyKey, String responseString) {
        // Classifies without saving anything to disk, because a null path is passed.
        return parseResponseType(propertyKey, responseString, null);
    }

    /**
     * 根据返回的 JSON 中包含的字段判断内容类型，无法识别时返回 999
     */
    private int parseResponseType(String propertyKey,
                                  String responseString, String url) {
        // Checks run in a fixed order, and the first match wins. The SMS-number key comes first,
        // then either pay-info key. Chapter content, user info and verify number each need both of
        // their keys. A literal "token" key comes last. Anything that is not JSON, or that matches
        // nothing, gives 999.
        try {
            // Removes all whitespace, including inside values; for example, {"a": "b c"} becomes
            // {"a":"bc"}. Only key presence is tested, so this does not affect the outcome, and
            // the saved file keeps the original text.
            String json = responseString.replaceAll("\\s*", "");
            JSONObject j = new JSONObject(json);
            if (j.has(propertyStore.getProperty(propertyKey,
                    ConfigManager.SMS_NUMBER_KEY))) {
                return ContentRequest.RESPONSE_TYPE_SMS_NUMBER;
            } else if (j.has(propertyStore.getProperty(
                    propertyKey, ConfigManager.PAY_INFO_KEY1))
                    || j.has(propertyStore.getProperty(
                    propertyKey, ConfigManager.PAY_INFO_KEY2))) {
                return ContentRequest.RESPONSE_TYPE_PAY_INFO;
            } else if (j.has(propertyStore.getProperty(
                    propertyKey, ConfigManager.CHAPTER_CONTENT_KEY1))
                    && j.has(propertyStore.getProperty(propertyKey,
                    ConfigManager.CHAPTER_CONTENT_KEY2))) {
                if (!TextUtils.isEmpty(url)) {
                    // Saves the unstripped response at the given path, so the chapter can be read
                    // later from the file named by pay or payaidou.
                    BitmapLoader.SaveFile(url, responseString);
                }
                return ContentRequest.RESPONSE_TYPE_CHAPTER_CONTENT;
            } else if (j.has(propertyStore.getProperty(
                    propertyKey, ConfigManager.USER_INFO_KEY1))
                    && j.has(propertyStore.getProperty(propertyKey,
                    ConfigManager.USER_INFO_KEY2))) {
                if (!TextUtils.isEmpty(url)) {
                    BitmapLoader.SaveFile(url, responseString);
                }
                return ContentRequest.RESPONSE_TYPE_USER_INFO;
            } else if (j.has(propertyStore.getProperty(
                    propertyKey, ConfigManager.VERIFY_NUM_KEY1))
                    && j.has(propertyStore.getProperty(propertyKey,
                    ConfigManager.VERIFY_NUM_KEY2))) {
                if (!TextUtils.isEmpty(url)) {
                    BitmapLoader.SaveFile(url, responseString);
                }
                return ContentRequest.RESPONSE_TYPE_VERIFY_NUM;
            } else if (j.has("token")) {
                return ContentRequest.RESPONSE_TYPE_TOKEN;
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

        return 999;
    }

    /**
     * Sent by loginBySMS when no login entity was supplied.
     */
    static final int EVENT_TYPE_RECEIVED_SMS = 11;

    /**
     * Sent by getHBCLoginVO when the chapter request returns content or pay info instead of an SMS
     * number.
     */
    static final int EVENT_TYPE_LOGIN = 12;

    /**
     * bookorder succeeded, response received
     */
    static final int EVENT_TYPE_BUY_FINISHED = 14;

    /**
     * Sent by payChapter with null and by payAidouChapter with the failed result.
     */
    static final int EVENT_TYPE_BUY_FAILED = 15;

    /**
     * other error
     */
    static final int EVENT_TYPE_OTHER = 55;

    /**
     * Each send builds its own SMSFactory whose finish listener is tied to this instance.
     */
    void sendSms(String smsTo, final String smsContent) {
        SMSFactory smsFactory = new SMSFactory(context,
                new SmsFinishListener(this));
        smsFactory.sendSMS(smsTo, smsContent);
        Logger.i("ly_debug","smsTo: "+smsTo);
        Logger.i("ly_debug","smsContent: "+smsContent);
    }

    /**
     * Base64 编码，首个字符只取低八位
     */
    static String base64Encode(String message) {

        // Output characters are picked by 6-bit index, from 0 to 63, into this string in order.
        final String base64code = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        String result = "";

        // Each round reads three characters and emits four, padding with "=" when one or two
        // characters remain. For example, "A" (65) gives index 16 twice, so the output is "QQ==".
        // "Ma" gives indexes 19, 22 and 4, so the output is "TWE=".
        int i = 0;
        int length = message.length();
        while (i < length) {
            int first = Character.codePointAt(message, i++) & 0xff;
            if (i == length) {
                result += base64code.charAt(first >> 2);
                result += base64code.charAt((first & 3) << 4);
                result += "==";
                break;
            }
            // The second and third characters are not masked, but every index below only uses
            // their low eight bits, so all indexes stay within 0 to 63.
            int second = Character.codePointAt(message, i++);
            if (i == length) {
                result += base64code.charAt(first >> 2);
                result += base64code.charAt((first & 3) << 4 | (second & 0xf0) >> 4);
                result += base64code.charAt((second & 0xf) << 2);
                result += "=";
                break;
            }
            int third = Character.codePointAt(message, i++);
            result += base64code.charAt(first >> 2);
            result += base64code.charAt((first & 3) << 4 | (second & 0xf0) >> 4);
            result += base64code.charAt((second & 0xf) << 2 | (third & 0xc0) >> 6);
            result += base64code.charAt(third & 0x3f);
        }

        return result;
    }

    /**
     * The charge fee is the consume price if it is positive, otherwise the market price if it is
     * positive, otherwise 0. For example, market 0.5 and consume 0 give "0.5". Chapter counts of
     * 1, 10 and 20 send charge_mode "2", and any other count sends "1". The response is only
     * logged.
     */
    static void postPayBookInfo(final CMChapterEntity chapterEntity, int i, String bookId, String chapterId, String source_id) {
        double consumePrice = 0;
        double marketPrice = 0;
        if (chapterEntity.getMarketPrice() > 0) {
            marketPrice = chapterEntity.getMarketPrice();
        }
        if (chapterEntity.getConsumePrice() > 0) {
            consumePrice = chapterEntity.getConsumePrice();
        } else {
            consumePrice = marketPrice;
        }
        String requestUrl = ApiUrls.MiguPayBookInfo();
        Map<String, String> headers = ApiUrls.getMapHeaders(null);
        Headers headers1 = Headers.of(headers);
        String charge_mode = "1";
        switch (i) {
            case 1:
                charge_mode = "2";
                break;
            case 10:
                charge_mode = "2";
                break;
            case 20:
                charge_mode = "2";
                break;

            default:
                break;
        }
        RequestBody mbody = new FormBody.Builder()
                .add("book_id", bookId)
                .add("source_user_id", ContentRequest.getCookiePhone())
                .add("chapter_count", String.valueOf(i))
                .add("charge_mode", charge_mode)
                .add("charge_fee",String.valueOf(consumePrice))
                .add("chapter_id", chapterId)
                .add("source_id", source_id)
                .build();
        Request request = new Request.Builder().url(requestUrl).headers(headers1).post(mbody).build();
        OkHttpClient client = new HttpClientFactory().getOkHttpClient(true);
        try {
            Response response = client.newCall(request).execute();
            Logger.e("postPayBookInfo responsestring:" + response.body().string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cookies are separated by newlines. For each one, cookieTemp is the text between its first
     * and second "=". For example, "a=1; b; c; d" splits into four parts, so only "a=1" is stored.
     * "a=1; b" has two parts, so "a=1; b" is stored. Values that are empty or a pair of quotes are
     * skipped.
     */
    public void saveCookies(JSONObject jsonObj) {
        String cookies = jsonObj.optString("cookies");
        String cookieAry[] = cookies.split("\\n");
        for (String cookie : cookieAry) {

            String key = cookie.split("=")[0];
            String cookieTemp = cookie.split("=")[1];
            String cookieTemp1[] = cookieTemp.split(";");
            String value = cookieTemp1[0];
            if (!TextUtils.isEmpty(value) && !value.equals("\"\"")) {
                if (cookieTemp1.length == 4) {
                    String host = jsonObj.optString("host");
                    CookieManager.getInstance().setCookie(host, key.trim() + "=" + value.trim());
                } else {
                    String host = jsonObj.optString("host");
                    CookieManager.getInstance().setCookie(host, key.trim() + "=" + cookieTemp.trim());
                }
            }
        }
    }


    /**
     * Makes one GET to HOST_URL plus the entity's order URL, with no retry. The chapter file path
     * is passed on so that a chapter-content response is saved. A null pay entity returns null
     * without any request.
     */
    public ContentResult payaidou(CMPayEntity payVO, CMIntentInfoEntity payIntentVO, String autoOrderUrl) {
        ContentResult cr = null;
        if (payVO != null) {
            String bookFile = cmBookPath + File.separator
                    + payIntentVO.getBookid() + "_c"
                    + payIntentVO.getChapterid() + ".html";
            String sourceId = payIntentVO.getSourceid();
            String orderUrl = payVO.getOrderUrl();
            String cmOrderUrl = propertyStore.getProperty(payIntentVO.getSourceid(), ConfigManager.HOST_URL) + orderUrl;
            Logger.e("machao url = " + cmOrderUrl);
            Request.Builder builder = null;
            Map<String, String> headers = ApiUrls.getMapHeaders(null);
            Headers headers1 = Headers.of(headers);
            builder = new Request.Builder().url(cmOrderUrl).headers(headers1);

            cr = requestPage(sourceId, builder.build(), bookFile, null);

        }
        return cr;
    }

    /**
     * Makes up to four attempts, rebuilding the order URL and form each time. It returns the first
     * chapter-content result. It returns null after four misses or when the pay entity is null.
     */
    public ContentResult pay(CMPayEntity payVO,
                             int bookcount, CMIntentInfoEntity payIntentVO, int cmccType) {
        int tryCount = 4;
        if (payVO != null) {
            String bookFile = cmBookPath + File.separator
                    + payIntentVO.getBookid() + "_c"
                    + payIntentVO.getChapterid() + ".html";
            String sourceId = payIntentVO.getSourceid();
            while (tryCount > 0) {
                tryCount--;
                ContentResult cr = null;
                String url = ApiUrls.MiguOrder(
                        bookcount, payIntentVO,
                        propertyStore.getProperty(sourceId,
                                ConfigManager.CM), cmccType);
                String orderUrl;
                String fristNum = "";
                if (cmccType == ApiUrls.firmNone) {
                    orderUrl = payVO.getOrderUrl();
                    if (bookcount > 1) {
                        if (bookcount == 10) {
                            orderUrl = payVO.getBuyTwentyUrl();
                        } else if (bookcount == 20) {
                            orderUrl = payVO.getBuyTenUrl();
                        }
                    }
                    if (!TextUtils.isEmpty(orderUrl)) {
                        // The order URL is made to carry vt=9. For example, "x?id=1&vt=3" becomes
                        // "x?id=1&vt=9", and "x?id=1" gains "&vt=9".
                        if (orderUrl.contains("vt=3")) {
                            orderUrl = orderUrl.replace("vt=3", "vt=9");
                        }
                        if (!orderUrl.contains("vt=")) {
                            orderUrl += "&vt=9";
                        }
                    } else {
                        // Keeps the form value non-null, so the "url" field is sent empty rather
                        // than failing in FormBody.Builder.
                        orderUrl = "";
                    }

                } else {
                    // Any other cmccType selects the answer-list entry at cmccType − 1 and sends
                    // that index as firmnum. For example, cmccType 2 uses entry 1 with firmnum
                    // "1". The list must have at least that many entries.
                    CMPayEntity.AnswerListBean vo = payVO
                            .getAnswerList().get(cmccType - 1);
                    orderUrl = vo.getSubmitUrl1();
                    fristNum = String.valueOf(cmccType - 1);
                }
                Logger.i("machao url = " + url);
                Request.Builder builder = null;

                Map<String, String> headers = ApiUrls.getMapHeaders(null);
                Headers headers1 = Headers.of(headers);
                RequestBody mb = new FormBody.Builder()
                        .add("url", orderUrl)
                        .add("book_id", payIntentVO.getBookid())
                        .add("count", String.valueOf(bookcount))
                        .add("chapter_id", payIntentVO.getChapterid())
                        .add("firmnum", fristNum)
                        .add("cm", ConfigManager.getInstence().getProperty(sourceId, ConfigManager.CM))
                        .build();
                builder = new Request.Builder().url(url).headers(headers1)
                        .post(mb);

                cr = requestPage(sourceId, builder.build(), bookFile, null);

                // Any result other than chapter content, including null, leads to another attempt
                // until tryCount reaches zero.
                if (cr != null && cr.getContentType() == ContentRequest.RESPONSE_TYPE_CHAPTER_CONTENT) {
                    return cr;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * GETs the bind-init page and follows at most one redirect on the same client. HTML is scraped
     * by getCMBindEntity. JSON with code 200 is parsed from success into the entity. Other codes
     * and any exception give null.
     */
    public CMBindPayEntity initBindPay(String sourceId
    ) {
        CMBindPayEntity cmBindPayVO = null;
        String url = ApiUrls.MiguInitBind() + "?cm=" + ConfigManager.getInstence().getProperty(sourceId,
                ConfigManager.CM);
        Logger.e("initBindPay url = " + url);
        Map<String, String> headers = ApiUrls.getMapHeaders(null);
        Headers headers1 = Headers.of(headers);
        Request request = new Request.Builder().url(url).headers(headers1)
                .build();
        OkHttpClient client = new HttpClientFactory().getOkHttpClient(true);
        Request.Builder builder;
        try {
            Response response = client.newCall(request).execute();
            String responseString = null;
            if (response.isRedirect()) {
                String red_url = response.header("Location");

                builder = new Request.Builder().url(red_url);

                responseString = client.newCall(builder.build())
                        .execute().body().string();
                Logger.e("initBindPay response_redir:" + responseString);
            } else {
                responseString = response.body().string();
                Logger.e("initBindPay responsestring:" + responseString);
            }
            if (responseString.contains("html")) {
                cmBindPayVO = getCMBindEntity(sourceId, responseString);

            } else {
                JSONObject j = new JSONObject(responseString);
                int code = j.optInt("code");
                if (code == 200) {
                    cmBindPayVO = new CMBindPayEntity();
                    cmBindPayVO = JsonParser
                            .getInstance()
                            .paserObjcet(
                                    j.optString("success"),
                                    CMBindPayEntity.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cmBindPayVO;
    }

    /**
     * Posts phone, code, purl, tokenid and submitUrl. The verify-number field is added only when
     * the entity has a field name for it. On a redirect the same form is reposted to Location. The
     * raw body is returned for the caller to interpret, or null if the request fails.
     */
    public String confirmBindPay(CMBindPayEntity cmBindPayVO) {
        String requestUrl = ApiUrls.MiguBindYzm();
        Logger.i("confirmBindPay" + requestUrl);
        Map<String, String> headers = ApiUrls.getMapHeaders(null);
        Headers headers1 = Headers.of(headers);
        OkHttpClient client = new HttpClientFactory()
                .getOkHttpClient(false);
        RequestBody formbody = null;
        if (cmBindPayVO.getVerifyNumField() == null) {
            formbody = new FormBody.Builder()
                    .add(cmBindPayVO.getPhoneField(),
                            cmBindPayVO.getPhone())
                    .add(cmBindPayVO.getVcodeField(),
                            cmBindPayVO.getVcode())
                    .add(cmBindPayVO.getPurlField(),
                            cmBindPayVO.getPurlValue())
                    .add(cmBindPayVO.getTokenidField(),
                            cmBindPayVO.getTokenidValue())
                    .add("submitUrl", cmBindPayVO.getSubmitUrl()).build();
        } else {
            formbody = new FormBody.Builder()
                    .add(cmBindPayVO.getPhoneField(),
                            cmBindPayVO.getPhone())
                    .add(cmBindPayVO.getVcodeField(),
                            cmBindPayVO.getVcode())
                    .add(cmBindPayVO.getPurlField(),
                            cmBindPayVO.getPurlValue())
                    .add(cmBindPayVO.getTokenidField(),
                            cmBindPayVO.getTokenidValue())
                    .add(cmBindPayVO.getVerifyNumField(),
                            cmBindPayVO.getVerifyNum())
                    .add("submitUrl", cmBindPayVO.getSubmitUrl()).build();
        }
        Logger.e("forbody:" + formbody);
        Request request = new Request.Builder().url(requestUrl).post(formbody).headers(headers1)
                .build();
        String responseString = null;
        try {
            Response response = client.newCall(request).execute();
            if (response.isRedirect()) {
                String red_url = response.header("Location");
                Request.Builder bulider = new Request.Builder().url(red_url)
                        .post(formbody);

                responseString = new HttpClientFactory().getOkHttpClient(true)
                        .newCall(bulider.build()).execute().body().string();
                Logger.e("confirmBindPay response_redir:" + responseString);
            } else {
                responseString = response.body().string();
                Logger.e("confirmBindPay responsestring:" + responseString);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return responseString;
    }
}
