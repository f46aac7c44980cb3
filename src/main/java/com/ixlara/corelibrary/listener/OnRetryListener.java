package com.ixlara.corelibrary.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * 点击监听：间隔太短的第二次点击被忽略，有效的点击交给 onClickEffective
 */
public abstract class OnRetryListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 800;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onClickEffective(v);
    }

    public abstract void onClickEffective(View v);
}
