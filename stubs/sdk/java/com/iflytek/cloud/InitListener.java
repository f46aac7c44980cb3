/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a vendor jar that can't be had here), whose
 * speech engine is not installed: SpeechUtility.getUtility() is null, so the app reads aloud with the
 * system text-to-speech. This file holds the members that the app's code names.
 */
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
