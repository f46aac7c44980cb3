/*
 * Extends BookContentView with one callback that receives a list of PageEntity pages.
 */
package com.ixlara.lite.store.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.PageEntity;

import java.util.ArrayList;

public interface PagerView extends BookContentView {

    void initPagerViews(ArrayList<PageEntity> mPages);
}
