package com.ixlara.lite.widget.autofit;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 单行放不下时缩小字号的 TextView
 */
public class AutofitTextView extends TextView {

    private static final float MIN_TEXT_SIZE_SP = 10;

    private float maxTextSize;

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        float min = MIN_TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity;
        float size = maxTextSize;
        getPaint().setTextSize(size);
        while (available > 0 && size > min && getPaint().measureText(getText().toString()) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
