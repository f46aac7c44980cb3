/*
 * Callbacks a notice screen implements: show, refresh and load-more results, delete success, and
 * item taps.
 */
package com.ixlara.lite.comments.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.comments.bean.NoticeBean;
import com.ixlara.lite.comments.bean.NoticeBean.ContentBean;

import java.util.ArrayList;

public interface NoticeView extends BookContentView {

    void showList(ArrayList<NoticeBean.ContentBean> noticeBeanList);

    void refreshList(ArrayList<NoticeBean.ContentBean> contentBeen);

    void loadMoreList(int currentPage, ArrayList<NoticeBean.ContentBean> noticeBeanList);

    void deleteItemSuccess(NoticeBean.ContentBean bean, int position);

     /**
      * DeleteClickListener calls this with the bean and position it captured when it was built.
      */
     void onDeleteItemClick(NoticeBean.ContentBean bean, int position);

     void onItemClicked(NoticeBean.ContentBean bean);
}
