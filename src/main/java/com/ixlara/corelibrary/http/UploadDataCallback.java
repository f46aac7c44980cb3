package com.ixlara.corelibrary.http;

import com.a.a.bb;
import com.a.a.be;

final class UploadDataCallback implements com.a.a.a.e {
    final UploadPartHandler uploadPart;

    UploadDataCallback(UploadPartHandler uploadPart) {
        this.uploadPart = uploadPart;
    }

    @Override
    public final void onDataAvailable(be emitter, bb data) {
        if (!uploadPart.owner.service.uploadHolder.isDelete()) {
            uploadPart.owner.service.uploadHolder.write(data.getAllByteArray(), uploadPart.totalLength);
        } else {
            uploadPart.response.end();
        }
        data.recycle();
    }
}
