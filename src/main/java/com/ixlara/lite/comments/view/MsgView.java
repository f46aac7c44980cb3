/*
 * Callbacks for a message screen: showing, refreshing and paging MsgBean lists, plus noPrompt and
 * noPromptDel calls carrying the affected bean.
 */
package com.ixlara.lite.comments.view;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.comments.bean.MsgBean;

import java.util.ArrayList;

public interface MsgView extends BookContentView {

    void showList(ArrayList<MsgBean> msgBeanList);

    void refreshList(ArrayList<MsgBean> contentBeen);

    void loadMoreList(int currentPage, ArrayList<MsgBean> msgBeanList);

    void noPrompt(MsgBean bean, int status);//免打扰操作

    void noPromptDel(MsgBean bean, int position);
}
