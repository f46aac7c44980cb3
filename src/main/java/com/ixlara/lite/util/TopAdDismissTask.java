/*
 * Runnable wrapper that lets dismissing the top ad through BaseTopADUtils.dismissView be
 * scheduled.
 */
package com.ixlara.lite.util;

final class TopAdDismissTask implements Runnable
{
    final BaseTopADUtils topAdUtils;

    TopAdDismissTask(BaseTopADUtils topAdUtils)
    {
        this.topAdUtils = topAdUtils;
    }

    @Override
    public final void run()
    {
        topAdUtils.dismissView();
    }
}
