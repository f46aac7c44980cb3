package com.ixlara.lite.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.bean.ConfigVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 各书源（source_id）的阅读配置，来自服务端 read/config，键为 ConfigVo 的字段名；
 * 上次取到的配置保存在本地，启动时先用它
 */
public final class ConfigManager {

    public static final String CM = "cm";
    public static final String CM_PROPERTY = CM;
    public static final String CM_VALUE = CM;
    public static final String cmKey = CM;
    public static final String m = CM;
    public static final String ay = CM;
    public static final String KEY_PAY_CM_PARAM = CM;
    public static final String HOST_URL = "read_host";
    public static final String KEY_SOURCE_HOST = "source_host";
    public static final String PAY_TYPE = "pay_type";
    public static final String KEY_PAY_TYPE = PAY_TYPE;
    public static final String KEY_PAY_CHANNEL = "pay_cm";
    public static final String KEY_PAY_BASE_URL = "cmcc_h5_charging";
    public static final String f = KEY_PAY_BASE_URL;
    public static final String KEY_PAY_PATH = "cmcc_chapter_url";
    public static final String g = KEY_PAY_PATH;
    public static final String KEY_REGISTER_AIDOU = "default_balance";
    public static final String DEFAULT_LOGIN_URL = "user_login";
    public static final String DEFAULT_FINISH_URL = "redirect_url";
    public static final String URL_PARAM_KEY = "chapter_order";
    public static final String URL_PREFIX_KEY = "chapter_list";
    public static final String URL_ARGS_KEY = "bookinfo";
    public static final String LOGIN_KEY = "login_tab";
    public static final String LOGIN_SUBMIT_URL = "loginSubmitUrl";
    public static final String CHAPTER_KEY = "chapter_tab1";
    public static final String CHAPTER_CONTENT_KEY1 = CHAPTER_KEY;
    public static final String CHAPTER_CONTENT_KEY2 = "chapter_tab2";
    public static final String CONTENT_KEY = "content_tab";
    public static final String PAY_KEY = "pay_tab1";
    public static final String PAY_INFO_KEY1 = PAY_KEY;
    public static final String PAY_INFO_KEY2 = "pay_tab2";
    public static final String ORDER_KEY = "order_tag";
    public static final String USER_INFO_KEY1 = "bookinfo_tab1";
    public static final String USER_INFO_KEY2 = "bookinfo_tab2";
    public static final String VERIFY_NUM_KEY1 = "binder_VerifyNumField";
    public static final String VERIFY_NUM_KEY2 = "registerVCodeField";
    public static final String KEY_VERIFY_NUM_FIELD = VERIFY_NUM_KEY1;
    public static final String SMS_NUMBER_KEY = "register_port_cmcc";
    public static final String CMCCAREACODE = SMS_NUMBER_KEY;
    public static final String VCODE_SENT_KEY = "binder_vcode_success";
    public static final String VCODE_FIELD = "vcode_filed";
    public static final String KEY_VCODE_IMG = "registerVCodeUrl";
    public static final String KEY_REGEX_VCODE_URL = "binder_vercodeimg_patten";
    public static final String UNBIND_SUCCESS_KEY = "unbind_success";
    public static final String UNBIND_URL_REGEX = "unbind_patten";
    public static final String UNBIND_REFERER_URL = "release_bind_referer";
    public static final String UNBIND_PURL_REGEX = "release_bind_purl";
    public static final String UNBIND_CONFIRM_VALUE = "sure_unbind_value";
    public static final String UNBIND_CONFIRM_REGEX = "release_bind_confirm";
    public static final String UNBIND_CONFIRM_FIELD = "sure_field";
    public static final String UNBIND_ACTION_REGEX = "release_bind_post_url";
    public static final String TOKENID_REGEX = "tokenidValue";
    public static final String TOKENID_FIELD = "tokenid_field";
    public static final String PURL_REGEX = "purl_value";
    public static final String PURL_FIELD = "purl_filed";
    public static final String PHONE_FIELD = "phone_filed";
    public static final String GETCODE = "getcode";
    public static final String GETCODE_FIELD = "getcode_filed";
    public static final String BIND_PHONE_REGEX = "binder_phone_patten";
    public static final String BIND_SUBMIT_URL_REGEX = "submit_patten";
    public static final String CM_ORDER_URL = "binderpay_url";
    public static final String CM_ORDER_PARAMS = "answer_pat";

    static final String PREF_CONFIG = "READ_CONFIG";

    private static ConfigManager instance;
    private final Map<String, JSONObject> properties = new HashMap<String, JSONObject>();

    public static synchronized ConfigManager getInstence() {
        if (instance == null) {
            instance = new ConfigManager();
            instance.parse(PreferenceUtils.getString(PREF_CONFIG, ""));
            HttpFactory.getInstance().get("config", ApiUrls.PageConfigUrl(), 0, null,
                    ApiUrls.getMapHeaders(null), new ConfigCallback(instance));
        }
        return instance;
    }

    public static synchronized void toClear() {
        instance = null;
    }

    /**
     * @param json {"content":[ConfigVo, …]}
     */
    synchronized void parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        List<ConfigVo> configs = JsonParser.getInstance().paserArrayObject(JSON.parseObject(json).getJSONArray("content"), ConfigVo.class);
        if (configs == null) {
            return;
        }
        for (ConfigVo config : configs) {
            properties.put(config.getSource_id(), (JSONObject) JSON.toJSON(config));
        }
    }

    public synchronized String getProperty(String sourceId, String key) {
        JSONObject config = properties.get(sourceId);
        String value = config == null ? null : config.getString(key);
        return value == null ? "" : value;
    }

    /**
     * 文本里是否有该书源 key 配置的标记
     */
    public boolean isContains(String sourceId, String text, String key, boolean ignoreCase) {
        String marker = getProperty(sourceId, key);
        if (TextUtils.isEmpty(marker) || text == null) {
            return false;
        }
        return ignoreCase ? text.toLowerCase().contains(marker.toLowerCase()) : text.contains(marker);
    }
}
