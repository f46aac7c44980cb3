/*
 * Closes the picture viewer when it is tapped, by calling the widget's removePicViewer.
 */
package com.ixlara.reader.widget;

import android.view.View;

/**
 * 图片查看页面点击事件监听
 */
final class ReaderClickListener implements View.OnClickListener {

    final ReaderWidget widget;

    ReaderClickListener(ReaderWidget reader) {
        widget = reader;
    }

    @Override
    public final void onClick(View view) {
        widget.removePicViewer();
    }
}
