/*
 * Receives the JSON response of one page request and routes it to the presenter's view, choosing
 * the view call by the ifFirst code that comes back with the result. Errors of any kind reach the
 * view only when ifFirst is 0; for codes 1 and 2 they are dropped without any view call.
 */
package com.ixlara.lite.other.page.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.BlockEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class PageLoadCallback implements JsonResultListener {
    final PagePresenterImpl presenter;
    /**
     * Page index handed to loadMoreList; the other branches ignore it.
     */
    final int page;

    PageLoadCallback(PagePresenterImpl presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public final void onErrorMsg(int ifFirst, ErrorVo envelop) {
        if (ifFirst == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public final void onJsonError(int ifFirst, Object object) {
        if (ifFirst == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public final void onNetError(int ifFirst, String msg) {
        if (ifFirst == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public final void onSuccess(int ifFirst, JSONObject response) {
        JSONArray jsonArray = response.optJSONArray("blocklist");
        // A response without a blocklist array ends here with no view call, so any loading state
        // stays as it is.
        if (jsonArray == null) return;
        String name = response.optString("name");
        ArrayList<BlockEntity> bookList = (ArrayList<BlockEntity>) JsonParser
                .getInstance().paserArrayObject
                        (response.optJSONArray("blocklist"),
                                BlockEntity.class);
        // Code 0 shows either the list or the empty state, 1 replaces the list, and 2 passes the
        // page's items to loadMoreList; any other code is ignored.
        switch (ifFirst) {
            case 0:
                if (bookList.size() == 0) {
                    presenter.view.showEmpty("数据为空", null);
                } else {
                    presenter.view.showList(bookList, name);
                    presenter.view.hideLoading();
                }
                break;
            case 1:
                presenter.view.refreshList(bookList, name);
                break;
            case 2:
                presenter.view.loadMoreList(page, bookList);
                break;
            default:
                break;
        }
    }
}
