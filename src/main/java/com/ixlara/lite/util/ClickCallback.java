/*
 * Single no-argument callback, run by GuidingDismissListener after a guide is dismissed.
 */
package com.ixlara.lite.util;

public interface ClickCallback
{
    void onClick();
}
