/*
 * Callback that is handed a WxUserInfo profile object.
 */
package com.ixlara.lite.wxapi;

public interface WxLoginCallback {

    void backData(WxUserInfo userInfo);
}
