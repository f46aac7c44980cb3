/*
 * Reads every bookshelf row from the local database and turns each into a JSON object of
 * reading-position fields. It then posts the collected array as one form parameter to the
 * bookshelf sync endpoint, and BookShelfSyncCallback only logs the response.
 */
package com.ixlara.lite.util;

import android.content.Context;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.bean.BookShelfEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads all local bookshelf entries for cloud synchronization.
 */
public final class BookShelfSynchronizer {
    /**
     * Reassigned on every SubmitData call, so it holds whichever database handle was opened last.
     */
    private static DatabaseManager dbManager;


    public static void SubmitData(Context context) {
        dbManager = DatabaseManager.create(context, "imread.db");

        List<BookShelfEntity> bookShelfEntities = dbManager.findAll(BookShelfEntity.class);
        JSONArray array = new JSONArray();
        for (BookShelfEntity item : bookShelfEntities) {
            JSONObject object;
            try {
                object = new JSONObject();
                object.put("bookId", item.getContent_id());
                object.put("playorder", item.getPlayorder());
                object.put("chapter_name", item.getChapter_name());
                object.put("time", item.getMark_time());
                object.put("chapter_id", item.getChapter_id());
                object.put("chapter_offset", item.getChapter_offset());
                object.put("type", 3);
                array.put(object);
            } catch (JSONException e) {
                // A failed put drops just this entry, since it is never added to the array, and
                // the loop carries on with the rest.
                e.printStackTrace();
            }
        }
        // An empty shelf, or one where every entry failed, sends no request at all.
        if (array.length() > 0) {
            Map<String, String> params = new HashMap<String, String>();
            // Concatenating with an empty string serializes the whole array to its JSON text,
            // which becomes the only value sent, under "param".
            params.put("param", array + "");
            Logger.i("dev-param=" + params);
            HttpFactory.getInstance().post(null, ApiUrls.BookShelfSynchronousUrl(), 0, params, ApiUrls.getMapHeaders(null),
                    new BookShelfSyncCallback());

        }
    }

}
