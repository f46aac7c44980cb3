/*
 * Receives loading progress as a flag string plus a ProgressEntity.
 */
package com.ixlara.lite.util;

import com.ixlara.lite.util.booksync.ProgressEntity;

public interface ProgressListener {
    void onLoading(String flag, ProgressEntity progressEntity);
}
