/*
 * Routes a catalog page result to ChaptersPresenterImpl's view by the mode fixed at construction:
 * 0 is first load, 1 refresh, 2 load more with the requested page, and 3 reorder. Any other mode
 * does nothing.
 */
package com.ixlara.lite.other.bookdetail.presenter2;

import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.util.booksync.CatalogCallback;

import java.util.ArrayList;

final class CatalogLoadHandler implements CatalogCallback {
  final ChaptersPresenterImpl presenter;

  final int mode;

  final int page;

  CatalogLoadHandler(ChaptersPresenterImpl presenter, int mode, int page) {
    this.presenter = presenter;
    this.mode = mode;
    this.page = page;
  }

  @Override
  public final void callBack(ArrayList<CatalogEntity> list, int total) {
    switch (mode) {// 0 ： 首次加载   1：刷新   2：加载更多   3切换正反排序
      case 0:
        // Only the first load checks for an empty list; in that case it shows the empty state and
        // leaves the loading indicator as it is. Refresh, load more and reorder pass empty lists
        // through.
        if (list.size() != 0) {
          presenter.view.showFirstList(list, total);
          presenter.view.hideLoading();
        } else {
          presenter.view.showEmpty("数据为空", null);
        }
        break;
      case 1:
        presenter.view.refreshList(list, total);
        break;
      case 2:
        presenter.view.loadMoreList(page, list, total);
        break;
      case 3:
        presenter.view.hideLoading();
        presenter.view.showNewOrderList(list, total);
        break;
    }
  }
}
