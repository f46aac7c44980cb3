/*
 * Reacts to each part of a multipart upload body; parts that are not files are ignored. A file
 * part resets the service's progress counter and has its name repaired as UTF-8. It then either
 * ends the response, when the holder rejects that name, or installs an UploadDataCallback so the
 * part's bytes stream into the holder.
 */
package com.ixlara.corelibrary.http;

import com.ixlara.corelibrary.log.Logger;

import java.nio.charset.Charset;

final class UploadPartHandler implements com.koushikdutta.async.http.body.MultipartFormDataBody.MultipartCallback {
    final UploadRequestHandler owner;
    final com.koushikdutta.async.http.server.AsyncHttpServerResponse response;
    final long totalLength;
    final com.koushikdutta.async.http.body.MultipartFormDataBody emitter;

    UploadPartHandler(UploadRequestHandler owner, com.koushikdutta.async.http.server.AsyncHttpServerResponse response, long totalLength,
                      com.koushikdutta.async.http.body.MultipartFormDataBody emitter) {
        this.owner = owner;
        this.response = response;
        this.totalLength = totalLength;
        this.emitter = emitter;
    }

    @Override
    public final void onPart(com.koushikdutta.async.http.body.Part part) {
        if (part.isFile()) {
            owner.service.uploadProgress = 0;
            String fileName = utf8(part.getFilename());
            // When the holder flags this name, the response ends and no data callback is
            // installed, so this part's bytes are not written.
            if (owner.service.uploadHolder.needDelete(fileName)) {
                Logger.e("needDelete :%s", fileName);
                response.end();
            } else {
                owner.service.uploadHolder.setFileName(fileName);
                // Progress 0 with success 0 is broadcast before any bytes arrive, using the whole
                // request's length as the size.
                owner.service.sendProgressBroadcast(fileName, totalLength, owner.service.uploadProgress, 0);
                emitter.setDataCallback(new UploadDataCallback(this));
            }
        }
    }

    /** AndroidAsync 把文件名的每个字节当作一个字符（符号扩展）：按 UTF-8 还原文件名 */
    private static String utf8(String name) {
        byte[] bytes = new byte[name.length()];
        for (int i = 0; i < bytes.length; i++) {
            // The cast keeps only the low 8 bits, so a sign-extended char 0xFFE4 becomes byte 0xE4
            // again, and the byte run is then decoded as UTF-8.
            bytes[i] = (byte) name.charAt(i);
        }
        return new String(bytes, Charset.forName("UTF-8"));
    }
}
