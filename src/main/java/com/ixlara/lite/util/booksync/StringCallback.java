/*
 * Receives a single string result from an asynchronous operation.
 */
package com.ixlara.lite.util.booksync;

public interface StringCallback {
    void callBack(String result);
}
