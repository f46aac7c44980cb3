package com.ixlara.lite.widget.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 取色板：横向为色相，纵向为饱和度，底部一条为亮度
 */
public class UniversalColorView extends View {

    private final List<OnColorChangedListener> listeners = new ArrayList<OnColorChangedListener>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[]{0f, 1f, 1f};

    public UniversalColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(3);
        markerPaint.setColor(Color.WHITE);
    }

    public void addListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    private float valueBarTop() {
        return getHeight() * 0.8f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float top = valueBarTop();
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        Shader hue = new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP);
        Shader saturation = new LinearGradient(0, 0, 0, top, 0x00FFFFFF, 0xFFFFFFFF, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(hue, saturation, PorterDuff.Mode.SRC_OVER));
        canvas.drawRect(0, 0, w, top, paint);
        paint.setShader(new LinearGradient(0, 0, w, 0, Color.BLACK, Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f}), Shader.TileMode.CLAMP));
        canvas.drawRect(0, top, w, getHeight(), paint);
        paint.setShader(null);
        canvas.drawCircle(hsv[0] / 360f * w, (1 - hsv[1]) * top, 12, markerPaint);
        canvas.drawLine(hsv[2] * w, top, hsv[2] * w, getHeight(), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        float top = valueBarTop();
        ColorPicker picker;
        if (event.getY() >= top) {
            hsv[2] = getWidth() == 0 ? 1f : x / getWidth();
            picker = ColorPicker.Value;
        } else {
            hsv[0] = getWidth() == 0 ? 0f : x / getWidth() * 360f;
            hsv[1] = 1 - Math.max(0, Math.min(event.getY(), top)) / top;
            picker = ColorPicker.HueSaturation;
        }
        invalidate();
        int color = Color.HSVToColor(hsv);
        for (OnColorChangedListener listener : listeners) {
            listener.colorChanged(this, picker, color);
        }
        return true;
    }
}
