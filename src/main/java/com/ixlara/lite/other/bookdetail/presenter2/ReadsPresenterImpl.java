/*
 * Presenter that decides whether the book reads section shows its empty state or its list. It uses
 * the context only to read the empty-state string, and the constructor rejects a null view with a
 * RuntimeException.
 */
package com.ixlara.lite.other.bookdetail.presenter2;

import android.content.Context;

import com.ixlara.lite.R;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.other.bookdetail.presenter.ReadsListPresenter;
import com.ixlara.lite.other.bookdetail.view.ReadsView;

import java.util.ArrayList;

public final class ReadsPresenterImpl implements ReadsListPresenter {
    private ReadsView view;
    private Context context;

    public ReadsPresenterImpl(Context context, ReadsView view) {
        if (view != null) {
            this.view = view;
            this.context = context;
        } else {
            throw new RuntimeException(" must implement BookReadsView");
        }
    }

    @Override
    public void initReadsList(ArrayList<ContentEntity> lists) {
        // An empty list shows the im_no_book_reads message with null as the second argument. A
        // null list throws here.
        if (lists.size() == 0) {
            view.showEmpty(context.getResources().getString(R.string.im_no_book_reads), null);
        } else {
            view.showReadList(lists);
        }
    }

    @Override
    public void start() {

    }
}
