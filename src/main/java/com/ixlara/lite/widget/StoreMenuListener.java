package com.ixlara.lite.widget;

/**
 * 书城菜单：选了频道（"1"、"2"、"3"，"0" 为全部）
 */
public interface StoreMenuListener {
    void onStoreTypeClick(String storeType);
}
