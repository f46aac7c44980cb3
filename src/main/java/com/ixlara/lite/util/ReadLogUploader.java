package com.ixlara.lite.util;

import com.alibaba.fastjson.JSON;
import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.bean.ReadLogEntity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传还没上传的阅读记录（在线书，读过一秒以上），上传后标为已上传
 */
final class ReadLogUploader implements Runnable {

    @Override
    public void run() {
        DatabaseManager db = DatabaseManager.create(IMReadApplication.getInstance().getContext(), "imread.db");
        final DatabaseManager database = db;
        final List<ReadLogEntity> logs = db.findAllByWhere(ReadLogEntity.class, SqlBuilder.sqlReadLogNotUpload());
        if (logs.isEmpty()) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("param", JSON.toJSONString(logs));
        HttpFactory.getInstance().post(null, ApiUrls.ReadLogUpload(), 0, params, ApiUrls.getMapHeaders(null), new JsonResultListener() {
            @Override
            public void onNetError(int requestId, String message) {
            }

            @Override
            public void onJsonError(int requestId, Object error) {
            }

            @Override
            public void onErrorMsg(int requestId, ErrorVo errorVo) {
            }

            @Override
            public void onSuccess(int requestId, JSONObject data) {
                for (ReadLogEntity log : logs) {
                    log.setIs_upload(1);
                    database.update(log, "id = " + log.getId());
                }
            }
        });
    }
}
