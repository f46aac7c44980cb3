/*
 * Handles the server's answer to a bookmark request for MenuPresenterImpl, starting from the
 * bookmarks already read from the local database. Any error shows that local list. A reply with a
 * "success" array saves each bookmark not yet stored, appends it to the list, and passes the list
 * to the view method that matches the request mode.
 */
package com.ixlara.lite.widget.bookmenu.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.util.SqlBuilder;

import java.util.List;

import org.json.JSONObject;

final class BookmarkLoadCallback implements JsonResultListener{
    private final MenuPresenterImpl presenter;
    private final List localBookmarks;

    BookmarkLoadCallback(MenuPresenterImpl menuPresenter, List bookmarks) {
        super();
        this.presenter = menuPresenter;
        this.localBookmarks = bookmarks;
    }

    @Override
    public void onErrorMsg(int mode, ErrorVo error) {
        presenter.showBookmarks(localBookmarks);
    }

    @Override
    public void onJsonError(int mode, Object result) {
        presenter.showBookmarks(localBookmarks);
    }

    @Override
    public void onNetError(int mode, String msg) {
        presenter.showBookmarks(localBookmarks);
    }

    @Override
    public void onSuccess(int mode, JSONObject jsonObject) {
        if (jsonObject.optJSONArray("success") != null) {
            // 新加载更多，重置记录
            if (2 == mode) {
                localBookmarks.clear();
            }
            List<BookMarkEntity> entities = JsonParser.getInstance().paserArrayObject(jsonObject.optJSONArray("success"), BookMarkEntity.class);
            for (BookMarkEntity entity : entities) {
                // 判断数据库是否存在
                String where = SqlBuilder.sqlSelectMarkInfo(entity.getContent_id(), entity.getChapter_id(), entity.getChapter_offset());
                boolean isHave = presenter.database.checkDataExist(BookMarkEntity.class, where);
                if (!isHave) {
                    presenter.database.save(entity);
                    localBookmarks.add(entity);
                }
            }
            // Example for mode 0: three local bookmarks and a page of five, two of them new, give
            // the view five entries with the two new ones last. Modes other than 0, 1 and 2 show
            // nothing.
            switch (mode) {
                case 0:
                    // 默认模式
                    if (localBookmarks.size() != 0) {
                        presenter.view.showBookMarks(localBookmarks);
                    } else {
                        presenter.view.showBookMarksEmptyView();
                    }
                    break;
                case 1:
                    presenter.view.showRefreshBookMarks(localBookmarks);
                    break;
                case 2:
                    presenter.view.showMoreBookMarks(localBookmarks);
                    break;
            }
        } else {
            presenter.showBookmarks(localBookmarks);
        }

    }

}
