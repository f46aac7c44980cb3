package com.ixlara.lite.widget;

public interface OnExpandStateChangeListener {
    void onExpandStateChanged(boolean expand);
}
