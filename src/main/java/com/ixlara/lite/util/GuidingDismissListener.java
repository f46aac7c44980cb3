/*
 * Dismisses a guide on click and records that it was seen. It removes AppUserUtils.guidingView,
 * clears guidingVisible, stores a preference flag for this guide and then runs the optional
 * callback. All of this is skipped when the window manager is null.
 */
package com.ixlara.lite.util;

import android.view.View;
import android.view.WindowManager;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.PreferenceUtils;

final class GuidingDismissListener extends OnRetryListener
{
    final WindowManager windowManager;
    final int guidingPosition;
    final ClickCallback clickCallback;

    GuidingDismissListener(WindowManager windowManager, int guidingPosition, ClickCallback clickCallback)
    {
        this.windowManager = windowManager;
        this.guidingPosition = guidingPosition;
        this.clickCallback = clickCallback;
    }

    @Override
    public final void onClickEffective(View v)
    {
        if (windowManager != null)
        {
            // WindowManager.removeView throws when the view is not attached. Catching and logging
            // the error lets the flag and the callback still run.
            try
            {
                windowManager.removeView(AppUserUtils.guidingView);
            } catch (Exception e)
            {
                e.printStackTrace();
                Logger.i("dev----Exception" + e);
            }
            AppUserUtils.guidingVisible = false;
            // Positions 1 to 6 map to GUIDING_ONE through GUIDING_SIX; any other position stores
            // no flag.
            if (guidingPosition == 1)
            {
                PreferenceUtils.putBoolean("GUIDING_ONE", true);
            } else if (guidingPosition == 2)
            {
                PreferenceUtils.putBoolean("GUIDING_TWO", true);
            } else if (guidingPosition == 3)
            {
                PreferenceUtils.putBoolean("GUIDING_THREE", true);
            } else if (guidingPosition == 4)
            {
                PreferenceUtils.putBoolean("GUIDING_FOUR", true);
            } else if (guidingPosition == 5)
            {
                PreferenceUtils.putBoolean("GUIDING_FIVE", true);
            } else if (guidingPosition == 6)
            {
                PreferenceUtils.putBoolean("GUIDING_SIX", true);
            }
            if (clickCallback != null)
            {
                clickCallback.onClick();
            }
        }

    }
}
