package com.ixlara.lite.cmpay.content;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

final class EmptyRequestBody extends RequestBody {
    final ContentRequest request;
    EmptyRequestBody(ContentRequest contentrequest) {
        super();
        request = contentrequest;
            
    }

    @Override
    public final MediaType contentType() {
        return null;
    }

    @Override
    public final void writeTo(BufferedSink bufferedsink) throws IOException {
    }
}
