package com.ixlara.lite.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 淡出结束后隐藏截图
 */
final class ContentRevealAnimatorListener extends AnimatorListenerAdapter {

    final MainActivity activity;

    ContentRevealAnimatorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.contentView.setVisibility(View.GONE);
    }
}
