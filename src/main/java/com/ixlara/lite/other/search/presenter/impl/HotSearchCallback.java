/*
 * Takes the result of a hot-search request and sends it to the presenter's view according to
 * requestMode. SearchPresenterImpl uses 0 for a first load, 1 for a refresh and 2 for load more.
 * The "blocklist" array is parsed into BlockEntity items. Failures change the view only for a
 * first load, so a failed refresh or load more leaves the shown list as it is.
 */
package com.ixlara.lite.other.search.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.BlockEntity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 热门搜索回调
 *
 */
final class HotSearchCallback implements JsonResultListener {
    /**
     * Reads the package-private view field of the presenter, so this class must stay in the same
     * package.
     */
    final SearchPresenterImpl presenter;
    final int page;
    final int pageSize;

    HotSearchCallback(SearchPresenterImpl presenter, int page, int pageSize) {
        this.presenter = presenter;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public final void onErrorMsg(int requestMode, ErrorVo t) {
        // Only a first load turns a server error message into the empty state. Errors in the other
        // modes are dropped.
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
        // When the response has no "blocklist", nothing is sent to the view in any mode.
        if (response.optJSONArray("blocklist") != null) {
            ArrayList<BlockEntity> hotBlockList = JsonParser.getInstance().paserArrayObject(response.optJSONArray("blocklist"), BlockEntity.class);

            switch (requestMode) {
                case 0:
                    if (hotBlockList.size() != 0) {
                        presenter.view.showHotSearchList(page, hotBlockList);
                    } else {
                        presenter.view.showEmpty("查无此书", "去书城逛逛");
                        presenter.view.emptyData();
                    }
                    // Runs after both the list branch and the empty branch, so a first load hides
                    // loading whether or not it found results.
                    presenter.view.hideLoading();
                    break;
                case 1:
                    // Refresh and load more pass the list on even when it is empty. The view
                    // decides what to show.
                    presenter.view.refreshHotSearchList(page, hotBlockList);
                    break;
                case 2:
                    presenter.view.loadMoreHotSearchList(page, pageSize, hotBlockList);
                    break;
            }

        }
    }

}
