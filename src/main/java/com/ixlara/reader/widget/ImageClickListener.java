/*
 * Handles a tap on an inline image by stripping the file scheme from its URL, loading that bitmap
 * from disk and passing the URL and bitmap to the reader callback.
 */
package com.ixlara.reader.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.ixlara.corelibrary.utils.BitmapUtils;

final class ImageClickListener implements android.view.View.OnClickListener {

    final String url;

    final ReaderWidget widget;

    ImageClickListener(ReaderWidget reader, String imageURL) {
        widget = reader;
        url = imageURL;
    }

    @Override
    public final void onClick(View view) {
        // Does nothing when no callback is set.
        if (widget.readerCallback != null) {
            Bitmap imageView = BitmapUtils.getDiskBitmap(url.replace("file://", ""));
            widget.readerCallback.OnImageDownload(url, imageView);
        }
    }
}
