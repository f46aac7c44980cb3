/*
 * Receives the HTTP result for an author's book list and routes it to the presenter's view. The
 * request code the presenter sent picks the view call: 0 is the first load, 1 a refresh and 2 a
 * load-more. All three failure callbacks go through the presenter's showEmptyView, so only a
 * failed first load shows the empty state.
 */
package com.ixlara.lite.other.author;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.ContentEntity;

import java.util.ArrayList;

import org.json.JSONObject;

final class AuthorListCallback implements JsonResultListener {
    final AuthorListPresenterImpl presenter;

    AuthorListCallback(AuthorListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorMsg(int what, ErrorVo errorVo) {
        presenter.showEmptyView(what);
    }

    @Override
    public void onJsonError(int what, Object object) {
        presenter.showEmptyView(what);
    }

    @Override
    public void onNetError(int what, String error) {
        presenter.showEmptyView(what);
    }

    @Override
    public void onSuccess(int requestCode, JSONObject json) {
        Logger.i("alex-author" + json);
        // A response without a "content" array is ignored entirely, so on a first load the loading
        // indicator stays up.
        if (null != json.optJSONArray("content")) {
            ArrayList<ContentEntity> mContents = JsonParser.getInstance().paserArrayObject(json.optJSONArray("content"), ContentEntity.class);
            Logger.i("onRefreshwhat=" + requestCode);
            switch (requestCode) {
                case 0:
                    // Only a non-empty first page hides the loading indicator; an empty first page
                    // swaps to the fixed empty message instead.
                    if (mContents.size() != 0) {
                        presenter.view.showList(mContents);
                        presenter.view.hideLoading();
                    } else {
                        presenter.view.showEmpty("\u6682\u65e0\u4e66\u7c4d", null);
                    }
                    break;
                case 1:
                    // Refresh and load-more pass the parsed list on even when it is empty.
                    presenter.view.refreshList(mContents);
                    break;
                case 2:
                    presenter.view.loadMoreList(presenter.pageSize, mContents);
                    break;
                default:
                    break;
            }
        }
    }
}
