/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a vendor jar that can't be had here): the
 * synthesizer "speaks" the text it is given sentence by sentence on the main looper, reporting
 * begin, progress and completion as the SDK does; no sound is made.
 */
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }
}
