/*
 * An ArrayList of PageInfo pages that also keeps a fixed reference to the ChapterPaginator it was
 * built for.
 */
package com.ixlara.reader.model;

import com.ixlara.reader.model.draw.PageInfo;

import java.util.ArrayList;

final class PageInfoList extends ArrayList<PageInfo> {
    final ChapterPaginator parentModel;

    PageInfoList(ChapterPaginator parentModel) {
        this.parentModel = parentModel;
    }
}
