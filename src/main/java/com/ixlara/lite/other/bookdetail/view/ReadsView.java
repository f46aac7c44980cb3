/*
 * A single callback that hands the screen the list of recommended content entries to show.
 */
package com.ixlara.lite.other.bookdetail.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

/**
 * 功能：推荐阅读界面
 */
public interface ReadsView extends BookContentView {

    void showReadList(ArrayList<ContentEntity> ChaptersCartoons);
}
