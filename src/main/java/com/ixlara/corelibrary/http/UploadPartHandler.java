package com.ixlara.corelibrary.http;

import com.ixlara.corelibrary.log.Logger;

final class UploadPartHandler implements com.a.a.c.a.n {
    final UploadRequestHandler owner;
    final com.a.a.c.c.v response;
    final long totalLength;
    final com.a.a.c.a.f emitter;

    UploadPartHandler(UploadRequestHandler owner, com.a.a.c.c.v response, long totalLength,
                      com.a.a.c.a.f emitter) {
        this.owner = owner;
        this.response = response;
        this.totalLength = totalLength;
        this.emitter = emitter;
    }

    @Override
    public final void onPart(com.a.a.c.a.o part) {
        if (part.isFile()) {
            owner.service.uploadProgress = 0;
            String fileName = part.getFilename();
            if (owner.service.uploadHolder.needDelete(fileName)) {
                Logger.e("needDelete :%s", fileName);
                response.end();
            } else {
                owner.service.uploadHolder.setFileName(fileName);
                owner.service.sendProgressBroadcast(fileName, totalLength, owner.service.uploadProgress, 0);
                emitter.setDataCallback(new UploadDataCallback(this));
            }
        }
    }
}
