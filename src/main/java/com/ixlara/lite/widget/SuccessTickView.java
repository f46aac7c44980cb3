package com.ixlara.lite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 画出一个对勾的动画
 */
public class SuccessTickView extends View {

    private static final long DURATION = 600;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float fraction;
    private Animation.AnimationListener listener;

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF4CAF50);
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.listener = listener;
    }

    public void startAnim() {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                fraction = interpolatedTime;
                invalidate();
            }
        };
        animation.setDuration(DURATION);
        animation.setAnimationListener(listener);
        startAnimation(animation);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        path.reset();
        path.moveTo(w * 0.2f, h * 0.5f);
        float first = Math.min(fraction * 2, 1f);
        path.lineTo(w * (0.2f + 0.2f * first), h * (0.5f + 0.2f * first));
        if (fraction > 0.5f) {
            float second = (fraction - 0.5f) * 2;
            path.lineTo(w * (0.4f + 0.4f * second), h * (0.7f - 0.4f * second));
        }
        canvas.drawPath(path, paint);
    }
}
