/*
 * Runnable that shows the shared guide by adding AppUserUtils.guidingView to the window with
 * DeviceUtils' default parameters.
 */
package com.ixlara.lite.util;

import android.view.WindowManager;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DeviceUtils;

final class GuidingShowTask implements Runnable
{
    final WindowManager windowManager;

    GuidingShowTask(WindowManager windowManager)
    {
        this.windowManager = windowManager;
    }

    @Override
    public final void run()
    {
        try
        {
            // guidingVisible is set before addView, so it stays true when adding fails and the
            // exception is only logged.
            AppUserUtils.guidingVisible = true;
            windowManager.addView(AppUserUtils.guidingView, DeviceUtils.getDefaultWindowParams());
        } catch (Exception e)
        {
            e.printStackTrace();
            Logger.i("dev----Exception" + e);
        }
    }
}
