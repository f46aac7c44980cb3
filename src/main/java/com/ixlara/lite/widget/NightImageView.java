/*
 * Draws the image normally and, while the skin style is Dark, paints a half-transparent black
 * rectangle over the whole view so photos look dimmer at night. After setMeasure(true), measuring
 * also changes: the height follows the width so the drawable's aspect ratio is kept.
 */
package com.ixlara.lite.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixlara.corelibrary.skin.SkinManager;
import com.ixlara.corelibrary.skin.SkinStyle;

/**
 * 夜间下给照片加半透明滤镜用.
 */
public class NightImageView extends ImageView {
    /**
     * Off by default, and while false onMeasure leaves measuring entirely to ImageView.
     */
    private boolean measure = false;
    public NightImageView(Context context) {
        super(context);
    }

    public NightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        SkinStyle skinStyle = SkinManager.getSkinStyle(getContext());
        if(skinStyle== SkinStyle.Dark){
            Rect rectangle = new Rect(0, 0, getWidth(), getHeight());
            Paint paint = new Paint();
            // In #AARRGGBB form the alpha is 0x7F (127 of 255), so about half of the image shows
            // through the black.
            paint.setColor(Color.parseColor("#7F000000"));
            canvas.drawRect(rectangle, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null&&measure) {
            int measureSize = MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 300 and a 400x200 drawable give 300*200/400 = 150, and Math.ceil
            // rounds any fraction up.
            float scale = (float) measureSize * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            setMeasuredDimension(measureSize, (int) Math.ceil(scale));
        }else {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
    /**
     * Only stores the flag and requests no layout, so the change applies on the next measure pass.
     */
    public void setMeasure(boolean measure) {
        this.measure = measure;
    }
}
