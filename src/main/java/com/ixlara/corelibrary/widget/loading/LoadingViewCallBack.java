package com.ixlara.corelibrary.widget.loading;

/**
 * 空页面、错误页面的按钮回调
 */
public interface LoadingViewCallBack {

    void onEmptyCallBack();

    void onErrorCallBack();
}
