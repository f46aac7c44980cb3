/*
 * Handles a reading-history reply. It parses the content array into BookReadEntity items, sets
 * each item's read progress and adds those accepted by presenter.saveIfAbsent to the shared list.
 * It then shows, refreshes or appends the list according to the request type. A reply without
 * content, or any error, falls back to presenter.showBooks.
 */
package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookReadEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

final class ReadHistoryCallback implements JsonResultListener {
    final ReadHistoryPresenterImpl presenter;
    final ArrayList list;

       ReadHistoryCallback(ReadHistoryPresenterImpl presenter, ArrayList list) {
        this.presenter = presenter;
          this.list = list;
    }

    @Override
    public final void onSuccess(int typedate, JSONObject result) {
        if(result.optJSONArray("content")!=null){
            // Type 2 clears the list first, while types 0 and 1 keep existing entries.
            if(2==typedate){
                list.clear();
            }
            List<BookReadEntity> temp=JsonParser.getInstance().paserArrayObject(result.optJSONArray("content"), BookReadEntity.class);
            for(BookReadEntity readentity:temp){
                if(readentity.getCount()!=0){
                    // Progress is playorder over count, for example 30 of 120 gives 0.25; a zero
                    // count skips this to avoid dividing by zero.
                    readentity.setReadProgressbar((double) readentity.getPlayorder() / readentity.getCount());
                }
                if(presenter.saveIfAbsent(readentity)){
                    list.add(0,readentity);
                }
            }
            // Items went in at the front, so reversing restores their parsed order, but it also
            // reverses older entries: [X,Y] plus A then B becomes [B,A,X,Y] and then [Y,X,A,B].
            Collections.reverse(list);
            switch (typedate){
                case 0:
                    // An empty list on first load shows the no-record message with a bookstore
                    // prompt.
                    if(0!=list.size()){
                        presenter.view.showList(list);
                        presenter.view.hideLoading();
                    }else{
                        presenter.view.showEmpty(presenter.context.getResources().getString(R.string.no_data_record),presenter.context.getResources().getString(R.string.goto_bookStore));
                    }
                    break;
                case 1:

                    presenter.view.refreshList(list);
                    break;
                case 2:
                    presenter.view.loadMoreList(presenter.pageSize,list);
                    break;
            }
        }else{
            presenter.showBooks(list);
        }
    }

    @Override
    public void onErrorMsg(int type, ErrorVo errorVo) {
        presenter.showBooks(list);
    }

    @Override
    public void onNetError(int type, String msg) {
        presenter.showBooks(list);
    }
    @Override
    public void onJsonError(int type, Object json) {
        presenter.showBooks(list);
    }
}
