/*
 * View operations for the author list: the first display, replacing the list on refresh, and
 * appending a page along with the page size.
 */
package com.ixlara.lite.other.author;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

public interface AuthorListView extends BookContentView {

    void showList(ArrayList<ContentEntity> mContents);

    void refreshList(ArrayList<ContentEntity> mContents);

    void loadMoreList(int pageSize, ArrayList<ContentEntity> mContents);

}
