package com.ixlara.lite.util;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * read/config 的结果：存入 ConfigManager 并保存到本地
 */
final class ConfigCallback implements JsonResultListener {

    final ConfigManager manager;

    ConfigCallback(ConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNetError(int requestId, String message) {
        Logger.e("read config: %s", message);
    }

    @Override
    public void onJsonError(int requestId, Object error) {
        Logger.e("read config: %s", error);
    }

    @Override
    public void onErrorMsg(int requestId, ErrorVo errorVo) {
        Logger.e("read config: %s", errorVo);
    }

    @Override
    public void onSuccess(int requestId, JSONObject data) {
        manager.parse(data.toString());
        PreferenceUtils.putString(ConfigManager.PREF_CONFIG, data.toString());
    }
}
