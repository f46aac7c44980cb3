/*
 * Finishes one upload request on the AndroidAsync server: when the request body ends, it reports
 * the outcome as a progress broadcast, resets the service's shared UploadFileHolder and ends the
 * HTTP response. Status values follow UploadFileHolder: 0 for progress or completion, -2 for a
 * deleted file, -1 for a failed upload.
 */
package com.ixlara.corelibrary.http;

import com.ixlara.corelibrary.log.Logger;

final class UploadCompletedCallback implements com.koushikdutta.async.callback.CompletedCallback {
    final UploadRequestHandler owner;
    final long totalLength;
    final com.koushikdutta.async.http.server.AsyncHttpServerResponse response;

    UploadCompletedCallback(final UploadRequestHandler owner, final long totalLength, final com.koushikdutta.async.http.server.AsyncHttpServerResponse response) {
        this.owner = owner;
        this.totalLength = totalLength;
        this.response = response;
    }

    @Override
    public final void onCompleted(Exception ex) {
        // Success means no exception and either an open stream or a deleted file. A deleted file
        // sends nothing here, because delete() already broadcast -2.
        if (ex == null && (owner.service.uploadHolder.outputStream != null || owner.service.uploadHolder.isDelete())) {
            if (!owner.service.uploadHolder.isDelete()) {
                owner.service.sendProgressBroadcast(owner.service.uploadHolder.fileName, totalLength, 100, 0);
            }
        } else {
            if (owner.service.uploadHolder.isDelete()) {
                Logger.e("WebService onCompleted delete");
                owner.service.sendProgressBroadcast(owner.service.uploadHolder.fileName, totalLength, 0, -2);
            } else {
                Logger.e("WebService onCompleted not delete");
                owner.service.sendProgressBroadcast(owner.service.uploadHolder.fileName, totalLength, owner.service.uploadProgress, -1);
            }
        }
        // Must follow the broadcasts, since reset zeroes uploadProgress, which the -1 case
        // reports.
        owner.service.uploadHolder.reset();
        response.end();
        Logger.e("WebService onCompleted %s", String.valueOf(ex));
    }
}
