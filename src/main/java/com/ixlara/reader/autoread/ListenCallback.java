/*
 * Callback interface declaring two parameterless hooks, setContent and hasAd, that implementers
 * supply.
 */
package com.ixlara.reader.autoread;

public interface ListenCallback {
    public void setContent();

    public void hasAd();
}
