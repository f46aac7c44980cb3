/*
 * Contract for a paged reading-history list that can open a book from its cover view and delete
 * records on the server, given a string of book ids.
 */
package com.ixlara.lite.personaldata.presenter;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.bean.BookReadEntity;
import com.ixlara.lite.widget.BookCoverView;

public interface ReadRecordPresenter extends Startable {

	void fristLoad();

	void refreshData();

	void loadmoreData(int page);

	void startRead(BookReadEntity bookRead, BookCoverView cover);

	void deleteService(String bookIds);

}
