/*
 * Builds author-list requests and gives each one a new AuthorListCallback bound to this presenter,
 * which later drives the view. The request code attached to each call decides how the callback
 * shows the result.
 */
package com.ixlara.lite.other.author;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.util.ApiUrls;

public final class AuthorListPresenterImpl implements AuthorListPresenter {

    AuthorListView view;
    private Context context;
    /**
     * Goes into every request URL and is also passed to loadMoreList, so the request and the view
     * use the same page length.
     */
    int pageSize = 20;

    public AuthorListPresenterImpl(Context context, AuthorListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
    }

    /**
     * Only a first-load failure (code 0) replaces the screen with the empty message; refresh and
     * load-more failures keep the current list.
     */
    void showEmptyView(int what) {
        if (what == 0) {
            view.showEmpty("\u6682\u65e0\u4e66\u7c4d", null);
        }
    }

    private void requestAuthorList(String authorId, int p, int what) {
        String url = ApiUrls.AuthorListUrl(authorId, p, this.pageSize);
        HttpFactory.getInstance().get(null, url, what, null, ApiUrls.getMapHeaders(null), new AuthorListCallback(this));

    }


    @Override
    public void fristLoad(String authorId) {
        view.showLoading(null);
        // First load always asks for page 1 with code 0.
        requestAuthorList(authorId, 1, 0);
    }

    @Override
    public void loadmoreData(String authorId, int pageNum) {
        requestAuthorList(authorId, pageNum, 2);
    }

    @Override
    public void refreshData(String authorId) {
        requestAuthorList(authorId, 1, 1);
    }

}
