/*
 * Contract for a chapter list presenter: first load, reorder, paging and refresh for a book ID,
 * plus reading back the current order type.
 */
package com.ixlara.lite.other.bookdetail.presenter;

import com.ixlara.lite.base.Startable;

public interface ChaptersPresenter extends Startable {

  void firstLoad(String bookId);

  void changeListOrder(String bookId, String orderType);

  void loadmoreData(String bookId, int page);

  void refreshData(String bookId);

  String getOrderType();
}
