/*
 * Contract for a paged bookmark list, with first load, refresh and page loading, and for opening a
 * bookmarked book from its cover view.
 */
package com.ixlara.lite.personaldata.presenter;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.widget.BookCoverView;

public interface BookMarkPresenter extends Startable {

	void refreshData();

	void loadmoreData(int pageNum);

	void fristLoad();

	void startRead(BookMarkEntity bookMark, BookCoverView v_cover);

}
