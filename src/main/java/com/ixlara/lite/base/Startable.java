/*
 * Single-method contract for objects that can be started by calling start().
 */
package com.ixlara.lite.base;

public interface Startable {
    void start();
}
