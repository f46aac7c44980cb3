package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.util.SqlBuilder;

import org.json.JSONObject;

import java.util.List;

/**
 * 服务器上的书签：数据库中没有的保存下来，再显示全部书签
 */
final class BookmarkListCallback implements JsonResultListener {
    private final BookMarkPresenterImpl presenter;
    private final List<BookMarkEntity> bookmarks;

    BookmarkListCallback(BookMarkPresenterImpl presenter, List<BookMarkEntity> bookmarks) {
        this.presenter = presenter;
        this.bookmarks = bookmarks;
    }

    @Override
    public void onErrorMsg(int mode, ErrorVo error) {
        presenter.showBookmarks(mode, bookmarks);
    }

    @Override
    public void onJsonError(int mode, Object result) {
        presenter.showBookmarks(mode, bookmarks);
    }

    @Override
    public void onNetError(int mode, String msg) {
        presenter.showBookmarks(mode, bookmarks);
    }

    @Override
    public void onSuccess(int mode, JSONObject jsonObject) {
        if (jsonObject.optJSONArray("success") != null) {
            List<BookMarkEntity> entities = JsonParser.getInstance().paserArrayObject(jsonObject.optJSONArray("success"), BookMarkEntity.class);
            for (BookMarkEntity entity : entities) {
                String where = SqlBuilder.sqlSelectMarkInfo(entity.getContent_id(), entity.getChapter_id(), entity.getChapter_offset());
                if (!presenter.database.checkDataExist(BookMarkEntity.class, where)) {
                    presenter.database.save(entity);
                    bookmarks.add(entity);
                }
            }
        }
        presenter.showBookmarks(mode, bookmarks);
    }
}
