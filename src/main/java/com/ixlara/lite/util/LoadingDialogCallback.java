/*
 * Single-method callback through which a caller is asked to dismiss a loading dialog.
 */
package com.ixlara.lite.util;

public interface LoadingDialogCallback {
    void dismissLodingDialog();
}
