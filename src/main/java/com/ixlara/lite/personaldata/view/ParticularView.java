/*
 * Callbacks for showing, replacing and appending pages of ParticularEntity lists; loadMoreList
 * also receives the starting index.
 */
package com.ixlara.lite.personaldata.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.ParticularEntity;

import java.util.ArrayList;

public interface ParticularView extends BookContentView {
    void showList(ArrayList<ParticularEntity> list);
    void refreshList(ArrayList<ParticularEntity> list);
    void loadMoreList(int startIndex, ArrayList<ParticularEntity>  list);
}
