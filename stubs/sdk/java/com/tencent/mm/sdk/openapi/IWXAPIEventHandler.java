/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which can't be had here: it answers as the
 * SDK does when WeChat is not installed on the device.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
