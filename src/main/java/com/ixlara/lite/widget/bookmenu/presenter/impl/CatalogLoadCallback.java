/*
 * Routes a loaded catalog page to the view according to the request mode it was created with (0
 * first load, 1 refresh, 2 load more). On refresh, a page other than 1 is shown as earlier
 * chapters and page 1 as a full refresh. Load more passes the chapters on only when the
 * presenter's reading mode is 0, and otherwise sends an empty list for that page.
 */
package com.ixlara.lite.widget.bookmenu.presenter.impl;

import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.util.booksync.CatalogCallback;

import java.util.ArrayList;

final class CatalogLoadCallback implements CatalogCallback {
    private final MenuPresenterImpl presenter;
    private final int mode;
    private final int page;

    CatalogLoadCallback(MenuPresenterImpl menuPresenter, int mode, int page) {
        super();
        this.presenter = menuPresenter;
        this.mode = mode;
        this.page = page;
    }

    @Override
    public void callBack(ArrayList<CatalogEntity> catalogs, int total) {
        switch (mode) {
            case 0:
                if (catalogs.size() != 0) {
                    presenter.view.showCatalogs(catalogs, this.page);
                } else {
                    presenter.view.showCatalogsEmptyView(this.page);
                }
                break;
            case 1:
                if (this.page != 1) {
                    presenter.view.showMorePreCatalogs(catalogs, this.page);
                } else {
                    presenter.view.showRefreshCatalogs(catalogs, this.page);
                }
                break;
            case 2:
                if (presenter.mode == 0) {
                    presenter.view.showMoreNextCatalogs(catalogs, this.page);
                } else {
                    presenter.view.showMoreNextCatalogs(new ArrayList<CatalogEntity>(), page);
                }
                break;
        }

    }

}
