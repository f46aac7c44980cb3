/*
 * Advances listen mode when text-to-speech reports that a line has finished. It bumps the
 * controller's currentIndex and posts a code to the controller's handler, so page and speech work
 * run on the handler's thread. onError and stopSpeak do nothing.
 */
package com.ixlara.reader.autoread;

import com.ixlara.corelibrary.tts.TTSListener;
import com.ixlara.corelibrary.tts.TTSUtils;

final class ListenSpeakListener implements TTSListener {
    final ListenController controller;

    ListenSpeakListener(ListenController controller) {
        this.controller = controller;
    }

    /**
     * 朗读结束
     */
    @Override
    public final void nextSpeak() {
        // Acts only while listening and while the TTS singleton still reports speaking; otherwise
        // the index stays put.
        if (this.controller.listening && TTSUtils.getInstance().isSpeaking()) {
            this.controller.currentIndex++;
            // Past the last line, code 1 turns the page, an ad line gives code 2, and any other
            // line gives code 0. Example: with 5 lines, index 4 becomes 5, so code 1 is sent.
            if (this.controller.currentIndex >= this.controller.lines.size()) {
                this.controller.handler.sendEmptyMessage(1);
            } else if (this.controller.lines.get(this.controller.currentIndex).isAD()) {
                this.controller.handler.sendEmptyMessage(2);

            } else {
                this.controller.handler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public final void onError() {

    }

    /**
     * 朗读中断
     */
    @Override
    public final void stopSpeak() {
    }
}
