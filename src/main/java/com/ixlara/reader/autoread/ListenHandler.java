/*
 * Carries out listen-mode steps on the Handler's thread, driven by message codes that
 * ListenSpeakListener posts. Code 0 highlights and then speaks the controller's current line, 1
 * turns the page, and 2 advances the reader widget before turning the page. All state it reads
 * lives in the shared controller.
 */
package com.ixlara.reader.autoread;

import android.os.Handler;
import android.os.Message;

final class ListenHandler extends Handler {
    final ListenController controller;

    ListenHandler(ListenController controller) {
        this.controller = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.controller.highlightLine(this.controller.lines.get(this.controller.currentIndex));
                ListenController.speakLine(this.controller.lines.get(this.controller.currentIndex));
                break;
            case 1:
                this.controller.turnPage(true);
                break;
            case 2:
                // Code 2 is posted when the next line is an ad, so the widget moves one page on
                // before turnPage(true) runs.
                this.controller.readerWidget.turnNextPage();
                this.controller.turnPage(true);
                break;
            default:
                break;
        }
    }
}
