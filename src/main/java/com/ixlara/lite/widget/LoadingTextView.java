package com.ixlara.lite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字后面跟着跳动的省略号，表示正在处理
 */
public class LoadingTextView extends TextView {

    private static final long STEP = 400;

    private boolean loading;
    private CharSequence baseText;
    private int dots;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            dots = (dots + 1) % 4;
            StringBuilder text = new StringBuilder(baseText);
            for (int i = 0; i < dots; i++) {
                text.append('.');
            }
            LoadingTextView.super.setText(text, BufferType.NORMAL);
            if (loading) {
                postDelayed(this, STEP);
            }
        }
    };

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        removeCallbacks(tick);
        if (loading) {
            baseText = getText();
            dots = 0;
            post(tick);
        } else if (baseText != null) {
            super.setText(baseText, BufferType.NORMAL);
        }
    }
}
