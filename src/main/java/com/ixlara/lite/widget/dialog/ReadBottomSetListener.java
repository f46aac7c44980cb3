package com.ixlara.lite.widget.dialog;

/**
 * the interface about lock,detail and share.
 **/
public interface ReadBottomSetListener {
    /**
     * book detail click
     **/
    void onBookDetailClick(int shareVisibilityType);

    /**
     * show share dialog
     **/
    void onShareClick();

    /**
     * show lock time dialog
     **/
    void onShowLockDialogClick();
}
