/*
 * Copies the TTS engine's playing state to the listen menu's play/pause button, and does nothing
 * while that menu does not exist.
 */
package com.ixlara.lite.other.bookcontent;

import com.ixlara.corelibrary.tts.TTSUtils;

final class TtsStatusListener implements TTSUtils.StatusCallBack {
    final BookContentActivity activity;

    TtsStatusListener(BookContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChange(boolean isPlaying) {
        if (activity.listenMenu != null) {
            activity.listenMenu.setPalyPasueButton(isPlaying);
        }
    }
}
