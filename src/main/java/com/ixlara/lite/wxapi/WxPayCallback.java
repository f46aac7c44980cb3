/*
 * Callback that WXPayEntryActivity passes WECHATPAY_SUCCESS, WECHATPAY_CANCEL or WECHATPAY_ERROR.
 */
package com.ixlara.lite.wxapi;

public interface WxPayCallback {

    void backData(String s);
}
