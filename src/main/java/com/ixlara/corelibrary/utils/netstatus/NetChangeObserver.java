package com.ixlara.corelibrary.utils.netstatus;

/**
 * 网络连接变化的观察者
 */
public interface NetChangeObserver {

    void onNetConnected();

    void onNetDisConnect();
}
