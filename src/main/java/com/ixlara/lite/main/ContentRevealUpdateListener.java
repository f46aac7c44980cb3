package com.ixlara.lite.main;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * 换肤时旧界面的截图逐渐淡出
 */
final class ContentRevealUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final MainActivity activity;
    final View view;

    ContentRevealUpdateListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setAlpha(1f - animation.getAnimatedFraction());
    }
}
