/*
 * Callback with separate hooks for a failed load and a successful update.
 */
package com.ixlara.lite.util;

public interface LoadCallback {
    void error();

    void updateOk();
}
