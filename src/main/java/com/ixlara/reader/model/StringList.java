/*
 * An ArrayList of strings that keeps a fixed reference to its ChapterPaginator.
 */
package com.ixlara.reader.model;

import java.util.ArrayList;

final class StringList extends ArrayList<String> {
    final ChapterPaginator parentModel;

    StringList(ChapterPaginator parentModel) {
        this.parentModel = parentModel;
    }
}
