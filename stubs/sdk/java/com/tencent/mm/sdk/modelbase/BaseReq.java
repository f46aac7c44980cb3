/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.sdk), which can't be had here: it answers as the
 * SDK does when WeChat is not installed on the device.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
