/*
 * Bundles a Handler, a continue flag and a delay into one mutable object without Parcel support.
 * The fields are package-private, so classes in the same package can read them without the
 * getters; LOADING and FINISH are the int constants 0 and 1.
 */
package com.ixlara.lite.bean;

import android.os.Handler;

public class HandlerEntity {
    public final static int LOADING = 0;
    public final static int FINISH = 1;

    Handler handler;
    boolean isContinue;
    long delay; //延期时间

    public HandlerEntity(Handler handler, boolean isContinue, long delay) {
        this.handler = handler;
        this.isContinue = isContinue;
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isContinue() {
        return isContinue;
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

}
