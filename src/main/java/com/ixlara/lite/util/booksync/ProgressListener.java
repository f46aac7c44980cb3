/*
 * Receives progress updates for a book identified by its id.
 */
package com.ixlara.lite.util.booksync;

public interface ProgressListener {
    void loading(String bookId, ProgressEntity progress);
}
