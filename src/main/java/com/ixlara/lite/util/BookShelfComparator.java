package com.ixlara.lite.util;

import com.ixlara.lite.bean.BookShelfEntity;

import java.util.Comparator;

/**
 * 按文件大小从小到大：小的本地书先解析
 */
final class BookShelfComparator implements Comparator<BookShelfEntity> {

    @Override
    public int compare(BookShelfEntity lhs, BookShelfEntity rhs) {
        return lhs.getBookSize() < rhs.getBookSize() ? -1 : (lhs.getBookSize() == rhs.getBookSize() ? 0 : 1);
    }
}
