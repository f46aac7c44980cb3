/*
 * Bridges the success tick animation to navigation: when the animation ends it sends the
 * permissions activity on to the main screen, and start and repeat events are ignored.
 */
package com.ixlara.lite.other.permission;

import android.view.animation.Animation;

final class HookAnimationListener implements Animation.AnimationListener {
    final PermissionsActivity activity;

    HookAnimationListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        activity.goToMain();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }
}
