/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, a vendor jar that can't be had here): the
 * synthesizer "speaks" the text it is given sentence by sentence on the main looper, reporting
 * begin, progress and completion as the SDK does; no sound is made.
 */
package com.iflytek.cloud;

public final class ErrorCode {
    public static final int SUCCESS = 0;
}
