/*
 * Posted by PhoneBind.doresultcode when the JSON success object holds img_url; calls toVcode with
 * that object and a null path so the Base64 image is decoded.
 */
package com.ixlara.lite.cmpay.bind;

import org.json.JSONObject;

final class ShowVcodeFromJsonTask implements Runnable {

    final PhoneBind outer;
    final JSONObject responseJson;

    ShowVcodeFromJsonTask(PhoneBind phonebind, JSONObject jsonobject) {
        super();
        outer = phonebind;
        responseJson = jsonobject;
    }

    @Override
    public final void run() {
        outer.toVcode(responseJson, null);
    }
}
