/*
 * Implements the reading-menu presenter. It loads bookmarks from the local database and, unless
 * told to stay local, from the server, and it loads catalog pages through BookDataManager. Each
 * request carries a mode (0 first load, 1 refresh, 2 load more) that BookmarkLoadCallback or
 * CatalogLoadCallback uses to pick the view method. The presenter also keeps the catalog order,
 * "asc" or "desc", which every catalog request passes on.
 */
package com.ixlara.lite.widget.bookmenu.presenter.impl;

import android.content.Context;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.util.booksync.BookDataManager;
import com.ixlara.lite.widget.bookmenu.presenter.MenuPresenter;
import com.ixlara.lite.widget.bookmenu.view.BookMenuView;

import java.util.List;

/**
 * 阅读界面菜单控制类接口实现类;
 */
public final class MenuPresenterImpl implements MenuPresenter {
    private Context context;

    /**
     * Page size for every bookmark URL and catalog request.
     */
    private final int pageSize = 20;
    private String bookId;
    private String orderType;
    /**
     * Reading mode given at construction. It is passed to BookDataManager and checked by
     * CatalogLoadCallback, and is separate from the per-request mode.
     */
    int mode = 0;     // 阅读模式

    BookMenuView view;              // 业务功能接口

    /**
     * Package-visible, like view, so BookmarkLoadCallback can check for and save bookmarks through
     * it.
     */
    DatabaseManager database;

    public MenuPresenterImpl(String bookId, Context context, BookMenuView view, int mode) {
        this.bookId = bookId;
        this.context = context;
        this.view = view;
        this.orderType = "asc";
        // 初始化本地sqlite
        database = DatabaseManager.create(context, "imread.db");
        this.mode = mode;
    }

    /**
     * 加载本地书签
     *
     * @param book_id 书籍id
     * @return 书签集合
     */
    private List<BookMarkEntity> loadLocalBookmarks(String book_id) {
        return database.findAllByWhere(BookMarkEntity.class,
                SqlBuilder.sqlWhereWithContentId(book_id), SqlBuilder.sqlOrderByMarkTime(true));
    }

    /**
     * 加载目录数据
     *
     * @param book_id 书籍id
     * @param pageNo  请求页码
     * @param mode    请求模式（0 初始化，1 刷新，2 加载更多）
     * @param isRank  排序类型
     */
    private void loadCatalogs(String book_id, int pageNo, int mode, String isRank) {
        // this.mode is the reading mode handed to BookDataManager, while the mode parameter only
        // travels to CatalogLoadCallback.
        BookDataManager.getInstance().getCatalogs(book_id, pageNo, pageSize, isRank, this.mode, new CatalogLoadCallback(this, mode, pageNo));
    }

    /**
     * 显示书签
     *
     * @param bookmarks 书签集合
     */
    void showBookmarks(List<BookMarkEntity> bookmarks) {
        if (bookmarks.size() > 0) {
            view.showBookMarks(bookmarks);
        } else {
            view.showBookMarksEmptyView();
        }
    }

    /**
     * 加载书签
     *
     * @param isOnlyLocal 是否只加载本地
     * @param bookId      书籍id
     * @param httpUrl     网络书签地址
     * @param mode        加载模式（0 初始化，1 刷新，2 加载更多）
     */
    private void loadBookmarks(boolean isOnlyLocal, final String bookId, final String httpUrl, int mode) {
        final List<BookMarkEntity> bookmarks = loadLocalBookmarks(bookId);
        if (isOnlyLocal) {
            // With isOnlyLocal the local list is shown as is, without the empty-view fallback that
            // showBookmarks applies.
            view.showBookMarks(bookmarks);
        } else {
            // The first argument is the presenter's own bookId, while the URL was built from the
            // book id passed in. The local list read above goes to BookmarkLoadCallback as the
            // fallback and as the base for the server's bookmarks.
            HttpFactory.getInstance().get(this.bookId, httpUrl, mode, null,
                    ApiUrls.getMapHeaders(null),
                    new BookmarkLoadCallback(this, bookmarks));
        }
    }

    @Override
    public void initBookmarks(boolean isOnlyLocal, String book_id) {
        // Initial load and refresh both request page 1; only loadMoreBookmarks asks for a later
        // page.
        String url = ApiUrls.BookMarkUrl(book_id, 1, pageSize);
        loadBookmarks(isOnlyLocal, book_id, url, 0);
    }

    @Override
    public void initCatalogs(String book_id, int pageNo) {
        // A first load always starts in ascending order, dropping any order chosen before.
        orderType = "asc";
        loadCatalogs(book_id, pageNo, 0, orderType);
    }

    @Override
    public void refreshBookmarks(boolean isOnlyLocal, String book_id) {
        String url = ApiUrls.BookMarkUrl(book_id, 1, pageSize);
        loadBookmarks(isOnlyLocal, book_id, url, 1);
    }

    @Override
    public void refreshCatalogs(String book_id, int pageNo) {
        loadCatalogs(book_id, pageNo, 1, orderType);
    }

    @Override
    public void loadMoreBookmarks(boolean isOnlyLocal, String book_id, int pageNo) {
        String url = ApiUrls.BookMarkUrl(book_id, pageNo, pageSize);
        loadBookmarks(isOnlyLocal, book_id, url, 2);
    }

    @Override
    public void loadMoreCatalogs(String book_id, int pageNo) {
        loadCatalogs(book_id, pageNo, 2, orderType);
    }

    @Override
    public void changeCatalogsOrder(String book_id, int pageNo) {
        // Toggles the order and reloads in mode 0, so the view replaces the list: "asc" becomes
        // "desc" and the reload asks for the given page in that order.
        if (orderType.equals("asc")) {
            orderType = "desc";
        } else {
            orderType = "asc";
        }
        loadCatalogs(book_id, pageNo, 0, orderType);
    }

    @Override
    public String getOrderType() {
        return orderType;
    }
}
