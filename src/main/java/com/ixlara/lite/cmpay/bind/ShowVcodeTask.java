/*
 * Posted after doresultcode saves a code image from an HTML reply; calls toVcode with the file
 * path and no JSON.
 */
package com.ixlara.lite.cmpay.bind;

final class ShowVcodeTask implements Runnable {
    final PhoneBind outer;
    final String imagePath;

    ShowVcodeTask(PhoneBind phonebind, String s) {
        super();
        this.outer = phonebind;
        imagePath = s;
    }

    @Override
    public final void run() {
        outer.toVcode(null, this.imagePath);
    }
}
