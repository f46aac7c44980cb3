/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a vendor jar that can't be had here). Its
 * engine is not installed (SpeechUtility.getUtility() is null), so the app does not reach this
 * synthesizer; were it called, it would go through the text a sentence at a time on the main looper,
 * reporting begin, progress and completion, and make no sound.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    /** Milliseconds a character takes at speed 50. */
    private static final long CHAR_MILLIS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<String, String>();
    private Speaking speaking;

    public static SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        final SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        speaking = new Speaking(text, listener);
        listener.onSpeakBegin();
        handler.post(speaking);
        return ErrorCode.SUCCESS;
    }

    public void pauseSpeaking() {
        if (speaking != null && !speaking.paused) {
            speaking.paused = true;
            handler.removeCallbacks(speaking);
            speaking.listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (speaking != null && speaking.paused) {
            speaking.paused = false;
            speaking.listener.onSpeakResumed();
            handler.post(speaking);
        }
    }

    public void stopSpeaking() {
        if (speaking != null) {
            handler.removeCallbacks(speaking);
            speaking = null;
        }
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }

    /** Goes through the text a sentence at a time, at the speed that was set. */
    private final class Speaking implements Runnable {
        final String text;
        final SynthesizerListener listener;
        int position;
        boolean paused;

        Speaking(String text, SynthesizerListener listener) {
            this.text = text;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (position >= text.length()) {
                speaking = null;
                listener.onCompleted(null);
                return;
            }
            int end = position;
            while (end < text.length() && "。！？；\n.!?;".indexOf(text.charAt(end)) < 0) {
                end++;
            }
            end = Math.min(text.length(), end + 1);
            int begin = position;
            position = end;
            listener.onSpeakProgress(position * 100 / text.length(), begin, end);
            int speed = 50;
            try {
                speed = Math.max(1, Integer.parseInt(parameters.get(SpeechConstant.SPEED)));
            } catch (NumberFormatException ignored) {
            }
            handler.postDelayed(this, (end - begin) * CHAR_MILLIS * 50 / speed);
        }
    }
}
