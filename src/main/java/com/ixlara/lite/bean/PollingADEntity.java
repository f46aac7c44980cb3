/*
 * Persists a polled ad's JSON payload, its style and a show time in preferences, and rebuilds the
 * entity from them. saveLocal and saveShowTime write under separate keys. getLocal parses the
 * stored JSON and then overwrites the show time and style with the values from their own keys, so
 * on a non-null result those two never come from the JSON.
 */
package com.ixlara.lite.bean;

import android.text.TextUtils;

import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.utils.PreferenceUtils;

public class PollingADEntity extends ContentEntity {
    private static final String TAG = "PollingADEntity";
    private static final String SHOW_TIME = TAG + " show time";
    private static final String adsStyle = "adsStyle";

    private long showtime;
    private int style;

    /**
     * Returns null when no JSON was saved or when parsing yields null. A show time that was never
     * saved defaults to the moment of this call, and a missing style falls back to 0x19.
     */
    public static PollingADEntity getLocal() {
        PollingADEntity entity = null;
        String json = PreferenceUtils.getString(TAG, "");
        if (!TextUtils.isEmpty(json)) {
            entity = JsonParser.getInstance().paserObjcet(json, PollingADEntity.class);
            if (entity != null) {
                entity.setShowtime(PreferenceUtils.getLong(SHOW_TIME,
                        System.currentTimeMillis()));
                entity.setStyle(PreferenceUtils.getInt(adsStyle, 0x19));
            }
        }
        return entity;
    }

    public static void saveLocal(String json, int style) {
        PreferenceUtils.putString(TAG, json);
        PreferenceUtils.putInt(adsStyle, style);
    }

    public static void saveShowTime(long time) {
        PreferenceUtils.putLong(SHOW_TIME, time);
    }

    public long getShowtime() {
        return showtime;
    }

    public int getStyle() {
        return style;
    }

    public void setShowtime(long showtime) {
        this.showtime = showtime;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
