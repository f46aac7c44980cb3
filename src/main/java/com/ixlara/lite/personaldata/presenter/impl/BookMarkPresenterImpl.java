package com.ixlara.lite.personaldata.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.personaldata.presenter.BookMarkPresenter;
import com.ixlara.lite.personaldata.view.BookMarkView;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.BookOpener;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.widget.BookCoverView;

import java.util.List;

/**
 * 我的书签：数据库中的书签，登录后合并服务器上的书签
 */
public final class BookMarkPresenterImpl implements BookMarkPresenter {
    Activity activity;
    BookMarkView view;
    DatabaseManager database;
    int pageSize = 20;

    public BookMarkPresenterImpl(Activity activity, BookMarkView view) {
        this.activity = activity;
        this.view = view;
        this.database = DatabaseManager.create(activity, "imread.db");
    }

    /**
     * mode：0 首次加载，1 刷新，2 加载更多
     */
    private void loadBookmarks(int pageIndex, int mode) {
        List<BookMarkEntity> list = database.findAll(BookMarkEntity.class, SqlBuilder.sqlOrderByMarkTime(true));
        if (TextUtils.isEmpty(IMReadApplication.currentUser.getToken())) {
            showBookmarks(mode, list);
        } else {
            HttpFactory.getInstance().get(null, ApiUrls.BookmarksManagementUrl(pageIndex, pageSize), mode, null,
                    ApiUrls.getMapHeaders(null), new BookmarkListCallback(this, list));
        }
    }

    void showBookmarks(int mode, List<BookMarkEntity> list) {
        switch (mode) {
            case 0:
                if (list.size() == 0) {
                    view.showEmpty(activity.getResources().getString(R.string.no_data_record),
                            activity.getResources().getString(R.string.goto_bookShelf));
                } else {
                    view.hideLoading();
                    view.showList(list);
                }
                break;
            default:
                // 刷新和加载更多都显示合并后的全部书签
                view.refreshList(list);
                break;
        }
    }

    @Override
    public void fristLoad() {
        view.showLoading(null);
        loadBookmarks(1, 0);
    }

    @Override
    public void refreshData() {
        loadBookmarks(1, 1);
    }

    @Override
    public void loadmoreData(int pageNum) {
        loadBookmarks(pageNum, 2);
    }

    @Override
    public void startRead(BookMarkEntity bookMark, BookCoverView coverView) {
        new BookOpener(activity, bookMark).start(view, coverView, bookMark.getIsLocal(), null);
    }

    @Override
    public void start() {
    }
}
