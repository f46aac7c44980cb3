package com.ixlara.lite.shelf.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.shelf.presenter.BookShelfPresenter;
import com.ixlara.lite.shelf.view.BookShelfView;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.BookShelfSynchronizer;
import com.ixlara.lite.util.SqlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 书架数据：本地数据库中的书架，登录后与服务器同步
 */
public class BookShelfPresenterImpl implements BookShelfPresenter {

    private DatabaseManager dbManager;
    private BookShelfView view;
    private Activity activity;

    public BookShelfPresenterImpl(DatabaseManager dbManager, BookShelfView view, String tag, Activity activity) {
        this.dbManager = dbManager;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void firstLoadData() {
        view.showList(changeSort(PreferenceUtils.getInt("BOOK_SHELF_SORTING_TYPE", 23)));
    }

    @Override
    public void refreshData() {
        // 把本地书架上传到服务器
        BookShelfSynchronizer.SubmitData(activity);
        view.refreshList(changeSort(PreferenceUtils.getInt("BOOK_SHELF_SORTING_TYPE", 23)));
    }

    @Override
    public void deleteBookShelf(List<BookShelfEntity> list) {
        ArrayList<BookShelfEntity> selected = new ArrayList<>();
        for (BookShelfEntity entity : list) {
            if (entity.isCheck()) {
                selected.add(entity);
            }
        }
        for (BookShelfEntity entity : selected) {
            AdHelper.deleteShelfBook(false, entity.getContent_id());
            view.delBook(entity.getContent_id());
        }
        if (!TextUtils.isEmpty(IMReadApplication.currentUser.getToken())) {
            AdHelper.addOrDelBookshelf(false, selected);
        }
    }

    @Override
    public void refreshPositionChapterName(String contentId) {
        List<BookShelfEntity> list = dbManager.findAllByWhere(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId(contentId));
        if (list.size() > 0) {
            view.showPostionChapterName(list.get(0));
        }
    }

    /**
     * 23: 最近阅读，24: 阅读进度，25: 书名，31: 加入时间；再次选择同一种排序时顺序反转
     */
    @Override
    public ArrayList<BookShelfEntity> changeSort(int sortType) {
        String orderBy;
        switch (sortType) {
            case 24:
                orderBy = SqlBuilder.sqlOrderByReadProgress(!PreferenceUtils.getBoolean("ISPROGRESS", false));
                break;
            case 25:
                orderBy = PreferenceUtils.getBoolean("ISSORTING", false) ? " name DESC " : " name ";
                break;
            case 31:
                orderBy = SqlBuilder.sqlOrderByUpdateTime(!PreferenceUtils.getBoolean("ADD_TIME", false));
                break;
            default:
                orderBy = PreferenceUtils.getBoolean("ISNEARREAD", false) ? " mark_time " : " mark_time DESC ";
                break;
        }
        return new ArrayList<>(dbManager.findAll(BookShelfEntity.class, orderBy));
    }

    @Override
    public void checkDataNum() {
        if (dbManager.findAll(BookShelfEntity.class).size() == 0) {
            view.showList(new ArrayList<BookShelfEntity>());
        }
    }
}
