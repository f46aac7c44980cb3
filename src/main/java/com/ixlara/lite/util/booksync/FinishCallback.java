/*
 * Receives whether an operation succeeded and, on success, a file path.
 */
package com.ixlara.lite.util.booksync;

public interface FinishCallback {
    void finish(boolean success, String path);
}
