package com.ixlara.corelibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.ixlara.corelibrary.StyleIds;

/**
 * 透明背景的转圈对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, StyleIds.ActionDialogToastStyle);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
