package com.ixlara.lite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 推荐语：文字环绕在左上角的标签之后
 */
public class MixtureTextView extends TextView {

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
