/*
 * Receives the bytes of one uploaded file part and appends them to the service's upload holder, or
 * ends the HTTP response once the holder reports the upload deleted.
 */
package com.ixlara.corelibrary.http;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;

final class UploadDataCallback implements com.koushikdutta.async.callback.DataCallback {
    final UploadPartHandler uploadPart;

    UploadDataCallback(UploadPartHandler uploadPart) {
        this.uploadPart = uploadPart;
    }

    @Override
    public final void onDataAvailable(DataEmitter emitter, ByteBufferList data) {
        if (!uploadPart.owner.service.uploadHolder.isDelete()) {
            uploadPart.owner.service.uploadHolder.write(data.getAllByteArray(), uploadPart.totalLength);
        } else {
            uploadPart.response.end();
        }
        // Runs in both branches, so each chunk's buffers are released after every callback.
        data.recycle();
    }
}
