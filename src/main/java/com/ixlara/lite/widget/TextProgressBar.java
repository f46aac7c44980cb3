package com.ixlara.lite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条，左右两端写着文字
 */
public class TextProgressBar extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String leftText = "";
    private String rightText = "";

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(0xFF333333);
    }

    public void setLeftText(String text) {
        leftText = text == null ? "" : text;
        invalidate();
    }

    public void setRightText(String text) {
        rightText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
        canvas.drawText(leftText, getPaddingLeft(), y, paint);
        canvas.drawText(rightText, getWidth() - getPaddingRight() - paint.measureText(rightText), y, paint);
    }
}
