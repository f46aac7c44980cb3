/*
 * Contract for a paged collection list that can also delete an entry by book id.
 */
package com.ixlara.lite.personaldata.presenter;

import com.ixlara.lite.base.Startable;

public interface CollectionPresenter extends Startable {
	
	void fristLoad();
	
	void refreshData();
	
	void loadmoreData(int page);

	void delColl(String bookId);

}
