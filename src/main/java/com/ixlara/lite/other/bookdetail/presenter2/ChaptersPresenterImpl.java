/*
 * Loads a book's chapter catalog in pages for a ChapterListView. Each public step calls
 * loadCatalogs with a page and a mode, and BookDataManager hands the result to a
 * CatalogLoadHandler, which picks the matching view update. The order type is kept here and sent
 * with every request, so changeListOrder stores the new order before it reloads page 1.
 */
package com.ixlara.lite.other.bookdetail.presenter2;

import android.content.Context;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.other.bookdetail.presenter.ChaptersPresenter;
import com.ixlara.lite.other.bookdetail.view.ChapterListView;
import com.ixlara.lite.util.booksync.BookDataManager;

public final class ChaptersPresenterImpl implements ChaptersPresenter {
  ChapterListView view;

  private Context context;

  private String bookId;

  /**
   * The constructor's pageSize argument always replaces this default of 20.
   */
  private int pageSize = 20;//网络加载部分目录 一次加载数量

  private String orderType;

  private DatabaseManager database;

  public ChaptersPresenterImpl(Context context, String bookId, String orderType, int pageSize,
    ChapterListView view) {
    if (view == null) {
      throw new RuntimeException(" must implement BookChaptersView");
    }
    this.view = view;
    this.context = context;
    this.bookId = bookId;
    this.orderType = orderType;
    this.pageSize = pageSize;
    database = DatabaseManager.create(context, "imread.db");
  }

  @Override
  public final void changeListOrder(String bookId, String orderType) {
    this.orderType = orderType;
    view.showLoading(null);
    // Reorder, first load and refresh all start from page 1; only reorder and first load show the
    // loading indicator first.
    loadCatalogs(bookId, 1, 3);
  }

  @Override
  public final String getOrderType() {
    return orderType;
  }

  @Override
  public final void firstLoad(String bookId) {
    view.showLoading(null);
    loadCatalogs(bookId, 1, 0);
  }

  @Override
  public final void loadmoreData(String bookId, int page) {
    // The caller's page number is sent unchanged, and CatalogLoadHandler hands that same page back
    // to the view.
    loadCatalogs(bookId, page, 2);
  }

  @Override
  public final void refreshData(String bookId) {
    Logger.e("refreshData");
    loadCatalogs(bookId, 1, 1);
  }

  /**
   * 加载数据
   *
   * @param page 页数
   * @param mode 0 ： 首次加载   1：刷新   2：加载更多   3切换正反排序
   */
  private void loadCatalogs(String bookId, int page, int mode) {
    BookDataManager.getInstance()
      .getCatalogs(bookId, page, pageSize, orderType, 0, new CatalogLoadHandler(this, mode, page));
  }

  @Override
  public final void start() {

  }
}
