/*
 * Takes the result of a keyword search request and sends the parsed "contentlist" books to the
 * presenter's view. requestMode 0 is a first load, 1 a refresh and 2 load more. Error callbacks
 * act only on a first load: a server error message shows the empty state, while JSON and network
 * errors show the error view.
 */
package com.ixlara.lite.other.search.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 获取关键字回调
 *
 */
final class KeySearchCallback implements JsonResultListener {
    final SearchPresenterImpl presenter;
    final int page;

    /**
     * page is the page number this request asked for, and it is handed back to
     * showMoreKeySearchList.
     */
    KeySearchCallback(SearchPresenterImpl presenter, int page) {

        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public final void onErrorMsg(int requestMode, ErrorVo t) {
        if (requestMode == 0) {
            presenter.view.showEmpty("查无此书", "去书城逛逛");
            presenter.view.emptyData();
        }
    }

    @Override
    public final void onJsonError(int requestMode, Object response) {
        if (requestMode == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public final void onNetError(int requestMode, String ret) {
        if (requestMode == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public final void onSuccess(int requestMode, JSONObject response) {

        // A response without "contentlist" is ignored in every mode.
        if (response.optJSONArray("contentlist") != null) {
            ArrayList<ContentEntity> bookList = JsonParser.getInstance().paserArrayObject(response.optJSONArray("contentlist"), ContentEntity.class);
            switch (requestMode) {
                case 0:
                    // hideLoading is called only when books were found. The empty branch shows the
                    // empty state and calls emptyData instead.
                    if (bookList.size() != 0) {
                        presenter.view.showKeySearchList(bookList);
                        presenter.view.hideLoading();
                    } else {
                        presenter.view.showEmpty("查无此书", "去书城逛逛");
                        presenter.view.emptyData();
                    }
                    break;
                case 1:
                    presenter.view.refreshKeySearchList(bookList);
                    break;
                case 2:
                    // Passes the requested page along with the books so the view can tell which
                    // page they belong to.
                    presenter.view.showMoreKeySearchList(page, bookList);
                    break;
            }

        }
    }
}
