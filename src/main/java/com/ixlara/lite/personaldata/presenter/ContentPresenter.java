/*
 * Contract for a paged content list, with first load, refresh and page loading, and for starting
 * to read an entry from its cover view.
 */
package com.ixlara.lite.personaldata.presenter;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.widget.BookCoverView;

public interface ContentPresenter extends Startable {

	void refreshData();

	void loadmoreData(int pageNum);

	void fristLoad();

	void startRead(ContentEntity contentEntity, BookCoverView cover);

}
