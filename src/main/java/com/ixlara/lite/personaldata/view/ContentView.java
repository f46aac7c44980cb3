/*
 * Callbacks for showing, replacing and appending pages of ContentEntity lists; loadMoreList also
 * receives the index where the page starts.
 */
package com.ixlara.lite.personaldata.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

public interface ContentView extends BookContentView{
    void showList(ArrayList<ContentEntity> list);
    void refreshList(ArrayList<ContentEntity> list);
    void  loadMoreList(int startIndex,ArrayList<ContentEntity> list);
}
