/*
 * Orders CatalogEntity objects by chapter index, highest first; indexes 1, 3, 2 sort to 3, 2, 1.
 */
package com.ixlara.lite.util.booksync;

import com.ixlara.lite.bean.CatalogEntity;

import java.util.Comparator;

final class ChapterIndexComparator implements Comparator {
    final BookDataManager manager;

    ChapterIndexComparator(BookDataManager booksyncmanager) {
        this.manager = booksyncmanager;
    }

    /**
     * Each argument is cast, so a non-CatalogEntity element throws ClassCastException.
     */
    public final int compare(Object o1, Object o2) {
        CatalogEntity ce1 = (CatalogEntity) o1;
        CatalogEntity ce2 = (CatalogEntity) o2;
        if (ce1.getChapterIndex() > ce2.getChapterIndex())
            return -1;
        if (ce1.getChapterIndex() == ce2.getChapterIndex())
            return 0;
        else
            return 1;
    }
}
