/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a vendor jar that can't be had here), whose
 * speech engine is not installed: SpeechUtility.getUtility() is null, so the app reads aloud with the
 * system text-to-speech. This file holds the members that the app's code names.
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
