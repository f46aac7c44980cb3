package com.ixlara.lite.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ixlara.lite.R;

/**
 * 可以点开、收起的文字：收起时只显示三行；开头的回复对象名字用强调色
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    private boolean collapsed = true;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setMaxLines(COLLAPSED_LINES);
    }

    public void setListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * @param collapsed  是否收起
     * @param nameLength 开头回复对象名字的长度
     */
    public void setText(String text, boolean collapsed, int nameLength) {
        this.collapsed = collapsed;
        SpannableString span = new SpannableString(text);
        int end = Math.min(text.length(), nameLength + 1);
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_dark_blue)), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(span);
        setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
    }

    @Override
    public void onClick(View v) {
        collapsed = !collapsed;
        setMaxLines(collapsed ? COLLAPSED_LINES : Integer.MAX_VALUE);
        if (listener != null) {
            listener.onExpandStateChanged(collapsed);
        }
    }
}
