/*
 * Orders AiLocalEntity objects by ascending file size, and equal sizes compare as 0. For example,
 * sizes 300, 100, 200 sort to 100, 200, 300.
 */
package com.ixlara.lite.other.sdcard.presenter.impl;

import com.ixlara.lite.bean.AiLocalEntity;

import java.util.Comparator;

final class FileSizeComparator implements Comparator {
    final SDCardPresenterImpl presenter;

    FileSizeComparator(SDCardPresenterImpl sdCardPresenterImpl) {
        this.presenter = sdCardPresenterImpl;
    }

    /**
     * Both arguments must be AiLocalEntity; anything else fails the cast with ClassCastException.
     */
    public final int compare(Object object, Object object1) {
        AiLocalEntity locl = (AiLocalEntity) object;
        AiLocalEntity locl2 = (AiLocalEntity) object1;
        return locl.getFileSize() < locl2.getFileSize() ? -1 : (locl.getFileSize() == locl2.getFileSize() ? 0 : 1);
    }
}
