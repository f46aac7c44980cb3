/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a vendor jar that can't be had here): the
 * synthesizer "speaks" the text it is given sentence by sentence on the main looper, reporting
 * begin, progress and completion as the SDK does; no sound is made.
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
