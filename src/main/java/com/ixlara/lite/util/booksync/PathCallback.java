/*
 * Receives a single path string from an asynchronous operation.
 */
package com.ixlara.lite.util.booksync;

public interface PathCallback {
    void callBack(String path);
}
