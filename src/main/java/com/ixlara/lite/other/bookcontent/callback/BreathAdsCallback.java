/*
 * Handles the response that carries the in-reading ("breath") ads. It reads the "intercutList"
 * field as a JSON string, parses it into ContentEntity items and gives them to the view. Errors
 * are silently ignored, and the view keeps whatever ads it already has.
 */
package com.ixlara.lite.other.bookcontent.callback;

import android.text.TextUtils;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Breath Ads Callback...
 *
 */
final class BreathAdsCallback implements JsonResultListener {

    final BookContentPresenterImpl presenter;

    BreathAdsCallback(BookContentPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int requestCode, JSONObject response) {
        Logger.e("str:" + response.toString());
        String intercutList = response.optString("intercutList");
        // The "achieve" array is looked up here, but its value is not kept or used.
        response.optJSONArray("achieve");
        Logger.e("str:" + intercutList);
        // optString yields an empty string when "intercutList" is absent, so a response without
        // that key never reaches the parser or the view.
        if (!TextUtils.isEmpty(intercutList)) {
            ArrayList<ContentEntity> intercutLists = JsonParser.getInstance().paserArrayObject(intercutList, ContentEntity.class);
            presenter.view.initBreathAds(intercutLists);
        }
    }

    @Override
    public void onErrorMsg(int requestCode, ErrorVo error) {

    }

    @Override
    public void onNetError(int requestCode, String error) {

    }

    @Override
    public void onJsonError(int requestCode, Object error) {

    }
}
