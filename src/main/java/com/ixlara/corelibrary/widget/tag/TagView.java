package com.ixlara.corelibrary.widget.tag;

import android.content.Context;
import android.widget.ToggleButton;

/**
 * 一个标签按钮，选中与否文字都是标签名
 */
public class TagView extends ToggleButton {

    public TagView(Context context, Tag tag, boolean checked) {
        super(context);
        setText(tag.getTitle());
        setTextOn(tag.getTitle());
        setTextOff(tag.getTitle());
        setChecked(checked);
    }
}
