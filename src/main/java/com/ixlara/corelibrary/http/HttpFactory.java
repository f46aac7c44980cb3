/*
 * Wraps one shared OkHttpClient to send GET, form POST, raw-body POST and upload requests
 * asynchronously, and to download, save and display images. Each request method builds a result
 * handler, mostly bound to the application's main looper, then builds an OkHttp Request and
 * enqueues it with a matching callback that holds that handler. The static parseResponse turns a
 * JSON reply into success, error or JSON-error calls on a JsonResultListener. GET switches to a
 * cache-only request when NetworkUtils reports no network. Images are shown through Glide, with a
 * Referer header added for remote URLs.
 */
package com.ixlara.corelibrary.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HttpFactory {

    private int timeout = 20 * 1000;
    /**
     * Joined with contentType in updateFile to form the upload media type, so a params body passed
     * there must separate its parts with this same boundary, because the body is sent exactly as
     * given.
     */
    private String boundary = "---------imread56984fsd";
    private String contentType = "multipart/form-data";

    /**
     * OkHttpClient对象
     */
    private OkHttpClient okHttpClient;

    /**
     * Set by the first getInstance call and reused afterwards; being public, it can also be read
     * or replaced directly.
     */
    public static HttpFactory instance = null;

    /**
     * Builds the shared client through HttpClientFactory.getOkHttpClient(true); every request
     * method here uses it except getBitmapSync, which builds its own.
     */
    private HttpFactory() {
        Logger.e("HttpFactory init");
        if (okHttpClient == null) {
            okHttpClient = new HttpClientFactory().getOkHttpClient(true);
        }
    }

    /**
     * Creates the instance lazily on the first call; later calls return that same object.
     */
    public static HttpFactory getInstance() {
        if (instance == null) {
            instance = new HttpFactory();
        }
        return instance;
    }

    /**
     * Asks OkHttp to answer only from its response cache and never the network; when nothing is
     * cached, OkHttp returns an unsatisfiable (504) response instead of fetching. The handler here
     * is built without a looper, unlike the other request paths.
     */
    private void getFromCache(String url, int requestCode, JsonResultListener listener) {
        ResultMessageHandler handler = new ResultMessageHandler(this, requestCode, listener);
        Request request = new Request.Builder().url(url).cacheControl(new okhttp3.CacheControl.Builder().onlyIfCached().build()).build();
        okHttpClient.newCall(request).enqueue(new BodyMessageCallback(this, handler));
    }

    private void enqueueGet(String url, Map<String, String> headermap, int requestCode, JsonResultListener listener) {
        HttpResultHandler handler = new HttpResultHandler(this,
                BaseApplication.getInstance().getContext().getMainLooper(),
                requestCode, listener);

        Map<String, String> headers = headermap;
        // Headers.of rejects a null map, so a missing header map becomes an empty one.
        if (headers == null) {
            headers = new HashMap<String, String>();
        }
        Headers reqHeaders = Headers.of(headers);
        Request request = new Request.Builder().url(url).headers(reqHeaders).build();
        okHttpClient.newCall(request).enqueue(new TextMessageCallback(this,handler));
    }

    /**
     * Routes a reply to the listener by shape: an object with an "error" member goes to onErrorMsg
     * with that inner object, and any other object is checked by its codes. Otherwise the text is
     * retried as a JSON array, and text that is neither object nor array goes to onJsonError. With
     * a null listener nothing is parsed or called.
     */
    static void parseResponse(int requestCode, String response, JsonResultListener listener) {
        try {
            if (listener != null) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject errorObject = jsonObject.optJSONObject("error");
                    if (errorObject == null) {
                        int code = jsonObject.optInt("code", 0);
                        int statuCode = jsonObject.optInt("status_code", 0);
                        // A missing field reads as 0 and counts the same as 200, and both fields
                        // must pass; for example {"code":0,"status_code":404} goes to onErrorMsg,
                        // while {"data":1} goes to onSuccess.
                        boolean isCode2000 = (code == 200) || code == 0;
                        boolean isStatuCode200 = (statuCode == 200) || (statuCode == 0);
                        if (isCode2000 && isStatuCode200) {
                            listener.onSuccess(requestCode, jsonObject);
                        } else {
                            listener.onErrorMsg(requestCode, ErrorVo.paserErrorVo(jsonObject));////common error
                        }
                    } else {
                        listener.onErrorMsg(requestCode, ErrorVo.paserErrorVo(errorObject));//other error
                    }
                } catch (JSONException e) {
                    // A top-level array such as [1,2] cannot become a JSONObject, so it is wrapped
                    // as {"content":[1,2]} and reported as a success.
                    JSONArray jsonArray = new JSONArray(response);
                    JSONObject object = new JSONObject();
                    object.put("content", jsonArray);
                    listener.onSuccess(requestCode, object);
                }
            }
        } catch (JSONException e) {
            // Reached only when the array parse also fails, for example for plain text; the
            // listener is non-null here because all throwing code sits inside the null check.
            listener.onJsonError(requestCode, response);
        }
    }

    /**
     * 取消网络请求(目前只记录日志)
     *
     * @param tag 请求标记
     */
    public void cancelRequest(String tag) {
        // Null or empty tags are ignored.
        if (!TextUtils.isEmpty(tag)) {
            try {
                Logger.e("cancelRequest:" + tag);
            } catch (Exception e) {
                Logger.e("tag ==" + tag + "的请求取消失败");
            }
        }
    }

    /**
     * GET请求
     *
     * @param url         请求url
     * @param headermap   头参数
     * @param requestCode 请求码
     * @param listener    监听返回Json 由解析返回数据
     */
    public void get(String tag, String url, int requestCode, Map<String, String> urlPramMaps, Map<String, String> headermap, JsonResultListener listener) {
        if (urlPramMaps != null && urlPramMaps.size() > 0) {
            if (!url.endsWith("?")) {
                url += url.contains("?") ? "&" : "?";
            }
            for (String key : urlPramMaps.keySet()) {
                url += key + "=" + URLEncoder.encode(urlPramMaps.get(key)) + "&";
            }
            // The loop leaves a "&" after the last pair, which is removed here.
            if (url.endsWith("&")) {
                url = url.substring(0, url.length() - 1);
            }
        }
        Logger.e("get url:" + url);
        // With no network the request goes to getFromCache, so offline callers get only a cached
        // reply or a cache-miss response.
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getInstance().getContext())) {
            enqueueGet(url, headermap, requestCode, listener);
        } else {
            getFromCache(url, requestCode, listener);
        }
    }

    /**
     * POST请求
     *
     * @param url         请求url
     * @param paramMap    表单参数
     * @param headermap   头参数
     * @param listener    监听返回Json 由解析返回数据
     * @param requestCode 请求码
     */
    public void post(String tag, String url, int requestCode, Map<String, String> paramMap, Map<String, String> headermap, JsonResultListener listener) {
        // paramMap must not be null, because its keys are iterated; headermap must not be null
        // either, because Headers.of rejects it.
        JsonResponseHandler handler = new JsonResponseHandler(this,
                BaseApplication.getInstance().getContext().getMainLooper(),
                listener, requestCode);
        FormBody.Builder formBuilder = new FormBody.Builder();
        // FormBody sends the fields as application/x-www-form-urlencoded, so values are passed raw
        // here and encoded by OkHttp.
        for (String key : paramMap.keySet()) {
            formBuilder.add(key, paramMap.get(key));
        }
        FormBody formBody = formBuilder.build();
        Headers reqHeaders = Headers.of(headermap);
        Request request = new Request.Builder().url(url).headers(reqHeaders).post(formBody).build();
        okHttpClient.newCall(request).enqueue(new ResponseMessageCallback(this, handler));
    }

    /**
     * Sends paramXml as the whole body and passes the reply to a StringResponseHandler for a
     * ResultListener, so this result is not run through parseResponse.
     */
    public void post4Xml(String tag, String url, int requestCode, String paramXml, Map<String, String> headermap, ResultListener listener) {
        StringResponseHandler handler = new StringResponseHandler(this,
                BaseApplication.getInstance().getContext().getMainLooper(),
                listener, requestCode);
        // RequestBody.create encodes the string with the charset named in this type, here UTF-8.
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        Headers reqHeaders = Headers.of(headermap);
        Request request = new Request.Builder().url(url).headers(reqHeaders)
                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, paramXml)).build();
        okHttpClient.newCall(request).enqueue(new ReplyMessageCallback(this,handler));
    }

    /**
     * 上传文件
     */
    public void updateFile(String tag, String url, int requestCode, String params, Map<String, String> headers, JsonResultListener listener) {
        // params is sent verbatim as the entire multipart body, so the caller must already have
        // framed each part with the boundary declared in this media type.
        UploadResultHandler handler = new UploadResultHandler(this,
                BaseApplication.getInstance().getContext().getMainLooper(),
                listener, requestCode);

        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse(contentType + "; boundary=" + boundary);
        Headers reqHeaders = Headers.of(headers);
        Request request = new Request.Builder().url(url).headers(reqHeaders)
                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, params)).build();
        okHttpClient.newCall(request).enqueue(new StringMessageCallback(this,handler));
    }

    /**
     * 下载文件
     *
     * @param downUrl  下载地址
     * @param savePath 保存路径
     */
    public void getBitmap(String downUrl,  Map<String, String> headers, final String savePath) {
        // Runs asynchronously; BitmapSaveCallback receives savePath and handles the downloaded
        // body. headers must not be null.
        Headers reqHeaders = Headers.of(headers);
        Request request = new Request.Builder().url(downUrl).headers(reqHeaders).build();
        okHttpClient.newCall(request).enqueue(new BitmapSaveCallback(this,savePath));
    }

    /**
     * Blocks the calling thread with execute(), so on Android it must run off the main thread. It
     * returns null for an empty URL, for any status other than exactly 200, or for any exception.
     * An undecodable body makes decodeStream return null and the copy throw, which also ends in
     * null.
     */
    public Bitmap getBitmapSync(String downUrl, Map<String, String> headers, final String savePath) {
        if (TextUtils.isEmpty(downUrl)) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            HttpClientFactory clientFactory = new HttpClientFactory();
            OkHttpClient okHttpClient = clientFactory.getOkHttpClient(true);
            Map<String, String> head = headers;
            if (head == null) {
                head = new HashMap<String, String>();
            }
            Headers reqHeaders = Headers.of(head);
            Request request = new Request.Builder().url(downUrl).headers(reqHeaders).build();
            Response response = okHttpClient.newCall(request).execute();
            if (response.code() == 200) {
                Bitmap decoded = BitmapFactory.decodeStream(response.body().byteStream());
                // A copy is saved because saveFile recycles the bitmap it is given; passing
                // decoded itself would hand the caller a recycled bitmap.
                saveFile(decoded.copy(decoded.getConfig(), false), savePath);
                bitmap = decoded;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Overwrites any file at path with a PNG; the quality argument has no effect for lossless PNG.
     * The bitmap is recycled afterwards, so the caller must not use bm again.
     */
    public void saveFile(Bitmap bm, String path) throws IOException {
        File myFile = new File(path);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myFile));
        bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
        bos.flush();
        bos.close();
        bm.recycle();
    }

    public void loadImg(String imgUrl, ImageView img) {
        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl.startsWith("file://")) {
                imgUrl.replace("file://", "");
                Glide.with(BaseApplication.getInstance().getContext())
                        .load(imgUrl)
                        .crossFade()
                        .into(img);
            } else {
                String str = Uri.parse(imgUrl).getLastPathSegment();
                imgUrl = imgUrl.replace(str, URLEncoder.encode(str));
                GlideUrl mGlideUrl = new GlideUrl(imgUrl, new LazyHeaders.Builder()
                        .addHeader("Referer",
                                "https://api.example")
                        .build());

                Glide.with(BaseApplication.getInstance().getContext())
                        .load(mGlideUrl)
                        .crossFade()
                        .into(img);
            }
        }
    }

    /**
     * Unlike the two-argument overload, an empty URL still starts a Glide request, carrying
     * defaultImageId as its placeholder.
     */
    public void loadImg(String imgUrl, ImageView img, int defaultImageId) {
        if (TextUtils.isEmpty(imgUrl)) {
            Glide.with(BaseApplication.getInstance().getContext())
                    .load("")
                    .placeholder(defaultImageId)
                    .crossFade()
                    .into(img);
        } else {
            if (imgUrl.startsWith("file://")) {
                imgUrl.replace("file://", "");
                Glide.with(BaseApplication.getInstance().getContext())
                        .load(imgUrl)
                        .placeholder(defaultImageId)
                        .crossFade()
                        .into(img);
            } else {
                // Same last-segment encoding and Referer header as the two-argument overload.
                String str = Uri.parse(imgUrl).getLastPathSegment();
                imgUrl = imgUrl.replace(str, URLEncoder.encode(str));
                GlideUrl mGlideUrl = new GlideUrl(imgUrl, new LazyHeaders.Builder()
                        .addHeader("Referer",
                                "https://api.example")
                        .build());

                Glide.with(BaseApplication.getInstance().getContext())
                        .load(mGlideUrl)
                        .placeholder(defaultImageId)
                        .crossFade()
                        .into(img);
            }
        }
    }
}
