/*
 * Contract for a paged list with start, refresh and loading by page index.
 */
package com.ixlara.lite.personaldata.presenter;

public interface ListPresenter {

	void refreshData();

	void loadmoreData(int pageIndex);

	void start();

}
