/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which can't be had here: it answers as the
 * SDK does when WeChat is not installed on the device.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
