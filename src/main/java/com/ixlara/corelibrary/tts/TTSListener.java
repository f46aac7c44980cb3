/*
 * Callbacks through which speech output reports continuing, failing or stopping.
 */
package com.ixlara.corelibrary.tts;

public interface TTSListener {
    void nextSpeak();

    void onError();

    void stopSpeak();
}
