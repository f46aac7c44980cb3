/*
 * Animator listener that hides an ImageView and removes it from its container once an animation
 * ends. The start, cancel and repeat callbacks do nothing.
 */
package com.ixlara.lite.other.bookdetail.presenter2;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

final class ViewRemovingListener implements Animator.AnimatorListener {

    final BookDetailPresenterImpl presenter;
    final ImageView imageView;
    final ViewGroup container;

    ViewRemovingListener(final BookDetailPresenterImpl presenter, final ImageView imageView,
                         final ViewGroup container) {
        this.presenter = presenter;
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    public final void onAnimationStart(final Animator animation) {

    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // Only onAnimationEnd cleans up. Animator also calls onAnimationEnd after
        // onAnimationCancel, so a cancelled animation still removes the view.
        imageView.setVisibility(View.GONE);
        container.removeView(imageView);
    }

    @Override
    public final void onAnimationCancel(final Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(final Animator animation) {

    }
}
