/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a vendor jar that can't be had here), whose
 * speech engine is not installed: SpeechUtility.getUtility() is null, so the app reads aloud with the
 * system text-to-speech. This file holds the members that the app's code names.
 */
package com.iflytek.cloud;

public final class SpeechConstant {
    public static final String PARAMS = "params";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_LOCAL = "local";
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String STREAM_TYPE = "stream_type";
    public static final String KEY_REQUEST_FOCUS = "request_audio_focus";
    public static final String AUDIO_FORMAT = "audio_format";
    public static final String TTS_AUDIO_PATH = "tts_audio_path";
    public static final String ENG_TTS = "tts";
}
