/*
 * Turns touches on the top ad into gestures, storing the down point and the latest move point on
 * the shared BaseTopADUtils. On release, a vertical move of more than 130 pixels upward hides the
 * ad, and one of more than 130 downward is ignored. Anything else counts as a tap that hides the
 * ad and opens its content.
 */
package com.ixlara.lite.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.bean.PollingADEntity;

final class TopAdTouchListener implements View.OnTouchListener
{
    final BaseTopADUtils topAdUtils;
    final PollingADEntity pollingAd;

    TopAdTouchListener(BaseTopADUtils topAdUtils, PollingADEntity pollingAd)
    {
        this.topAdUtils = topAdUtils;
        this.pollingAd = pollingAd;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                topAdUtils.downX = event.getX();
                topAdUtils.downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                topAdUtils.moveX = event.getX();
                topAdUtils.moveY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                Logger.i("dev----移动大小" + Math.abs(topAdUtils.moveY - topAdUtils.downY));
                // Example: down at y 400 and last move at 200 gives -200, an upward swipe; a last
                // move at 450 gives 50, which counts as a tap.
                if (topAdUtils.moveY - topAdUtils.downY > 0 && Math.abs(topAdUtils.moveY - topAdUtils.downY) > 130)
                {
                    // 向下滑动不处理
                } else if (topAdUtils.moveY - topAdUtils.downY < 0 && Math.abs(topAdUtils.moveY - topAdUtils.downY) > 130)
                {
                    Logger.i("dev-ads-向上滑动");
                    topAdUtils.dismissView();
                } else
                {
                    topAdUtils.dismissView();
                    ActivityNavigator.navigatorForContentView(((Activity) topAdUtils.activity), 0, 0, 0, pollingAd, null);
                }
                break;
            default:
                break;
        }
        // Returning false leaves the touch unconsumed, so other handlers on the view still receive
        // it.
        return false;
    }
}
