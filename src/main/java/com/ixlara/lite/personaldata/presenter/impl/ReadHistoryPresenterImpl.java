/*
 * Presents the reading history. Each load reads the locally stored BookReadEntity rows and starts
 * a GET for a page of the server's recent reads, passing the local list to ReadHistoryCallback.
 * The typedate value tags the request: 0 for the first load, 1 for a refresh and 2 for loading
 * more. The class also stores history entries without duplicates, reports deletions to the server
 * when a user is logged in, and opens books through BookOpener.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookReadEntity;
import com.ixlara.lite.personaldata.view.ReadView;
import com.ixlara.lite.personaldata.presenter.ReadRecordPresenter;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.BookOpener;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.widget.BookCoverView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *阅读记录Presenter实现
 */
public final class ReadHistoryPresenterImpl implements ReadRecordPresenter {
   Context context;
   ReadView view;
    /**
     * The page size sent with every recent-read request.
     */
    int pageSize=20;
    private DatabaseManager database;

    public ReadHistoryPresenterImpl( DatabaseManager database,Context context, ReadView view){
        this.context=context;
        this.view=view;
        this.database=database;
    }


    @Override
    public final void fristLoad(){
        loadNearBooks(1, 0);
    }


    private void loadNearBooks(int pageIndex,int typedate){
        ArrayList<BookReadEntity> list=getList();
        // The local list is read before the request, so the callback receives it along with the
        // response.
        HttpFactory.getInstance().get(null, ApiUrls.NearReadUrl(pageIndex,pageSize), typedate, null,
                ApiUrls.getMapHeaders(null), new ReadHistoryCallback(this, list));
    }

    void showBooks(ArrayList<BookReadEntity> list){
        // An empty list shows the empty state with a prompt to go to the book store. Otherwise the
        // list is reversed in place before it is shown, so the caller's list changes as well.
        if(list.size()==0){
            view.showEmpty(context.getResources().getString(R.string.no_data_record),context.getResources().getString(R.string.goto_bookStore));
        }else{
            Collections.reverse(list);
            view.showList(list );
        }
    }

    /**
     * 获取数据库中的所有内容
     */
    public final ArrayList<BookReadEntity> getList(){
        // Rows come ordered by mark time through SqlBuilder; a null result becomes an empty list,
        // so callers never get null.
        List<BookReadEntity> ReadBookList = database.findAll(BookReadEntity.class, SqlBuilder.sqlOrderByMarkTime(false));
        ArrayList<BookReadEntity> newlist=new ArrayList<>();
        if (ReadBookList!=null) newlist.addAll(ReadBookList);
        return newlist;
    }

    /**
     *  保存数据到数据库
     */
    boolean saveIfAbsent(BookReadEntity bookreadentity){
        // Duplicates are matched by content id; the method returns true only when a new row was
        // saved.
        boolean f =!database.checkDataExist(BookReadEntity.class, SqlBuilder.sqlWhereWithContentId(bookreadentity.getContent_id()));
        if (f) database.save(bookreadentity);
        return f;
    }


    @Override
    public final void deleteService(final String bookId) {
        // Without a login token nothing is sent; the post has no callback, so its outcome is not
        // observed.
        if (!TextUtils.isEmpty(IMReadApplication.currentUser.getToken())) {//判断用户是否已登录
            Map<String, String> params = new HashMap<>();
            params.put("book_id", bookId);//删除书籍的id
            HttpFactory.getInstance().post(null, ApiUrls.ReadHistoryDel(), 0, params, ApiUrls.getMapHeaders(null), null);
        }
    }

    @Override
    public void start() {
    }



    @Override
    public void loadmoreData(int pageindex) {
        loadNearBooks(pageindex, 2);
    }

    @Override
    public void refreshData() {
        loadNearBooks(1, 1);
    }

    @Override
    public final void startRead(BookReadEntity bean, BookCoverView coverview) {
        // The context must be an Activity; FileDeleteCallback receives BookOpener's file-deleted
        // reports.
        new BookOpener((Activity) context, bean).start(view, coverview, bean.getIsLocal(), new FileDeleteCallback(this));
    }





}
