/*
 * On click, removes the shared guide view AppUserUtils.guidingView from the window. Does nothing
 * when there is no window manager.
 */
package com.ixlara.lite.util;

import android.view.View;
import android.view.WindowManager;

import com.ixlara.corelibrary.listener.OnRetryListener;

final class GuidingCloseListener extends OnRetryListener
{
    final WindowManager windowManager;

    GuidingCloseListener(WindowManager windowManager)
    {
        this.windowManager = windowManager;
    }

    @Override
    public final void onClickEffective(View v)
    {
        if (windowManager != null)
        {
            windowManager.removeView(AppUserUtils.guidingView);
        }
    }
}
