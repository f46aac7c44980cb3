/*
 * Moves the flying book copy along the shelf animation path. On each frame it takes the animated
 * distance, asks the PathMeasure for the point at that distance and applies it as the image's
 * translation.
 */
package com.ixlara.lite.other.bookdetail.presenter2;

import android.animation.ValueAnimator;
import android.graphics.PathMeasure;
import android.widget.ImageView;

final class PathAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final BookDetailPresenterImpl presenter;

  final PathMeasure measure;

  final ImageView view;

  PathAnimationUpdateListener(BookDetailPresenterImpl presenter, PathMeasure measure, ImageView view) {
    this.presenter = presenter;
    this.measure = measure;
    this.view = view;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    float currentValue = (Float) animation.getAnimatedValue();
    // Writes x and y into the presenter's shared buffer; null skips the tangent.
    measure.getPosTan(currentValue, presenter.positionBuffer, null);
    view.setTranslationX(presenter.positionBuffer[0]);
    view.setTranslationY(presenter.positionBuffer[1]);
  }
}
