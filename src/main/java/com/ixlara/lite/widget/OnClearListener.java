package com.ixlara.lite.widget;

public interface OnClearListener {
    void onClearText();
}
