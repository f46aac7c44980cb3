/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which can't be had here: it answers as the SDK
 * does when QQ is not installed on the device.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
