/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a vendor jar that can't be had here): the
 * speech engine is not installed, getUtility() is null, and the app reads aloud with the system
 * text-to-speech.
 */
package com.iflytek.cloud;

/**
 * The SDK's utility exists only after createUtility, which the app never calls: getUtility() is null.
 */
public class SpeechUtility {

    private static SpeechUtility utility;

    public static SpeechUtility getUtility() {
        return utility;
    }

    /** The speech service app is not installed. */
    public boolean checkServiceInstalled() {
        return false;
    }

    public boolean openEngineSettings(String engine) {
        return false;
    }

    public String getPlusLocalInfo(String type) {
        return "";
    }
}
