/*
 * Turns a comments response into one flat list, hot comments first and then all comments, and
 * hands it to the presenter's view. Each item is tagged as top-level (type 1) or reply (type 2).
 * Section header titles are written into the presenter's shared sectionTitles map, keyed by the
 * list position where each section starts. A parsed own review is stored in presenter.ownComment
 * and moved to the front of the all-comments part. Network and server errors show the error view,
 * while onJsonError does nothing.
 */
package com.ixlara.lite.comments.presenter2;

import android.text.TextUtils;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;
import com.ixlara.lite.comments.bean.CommentsBean;
import com.ixlara.lite.util.EmptyType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class CommentsListCallback implements JsonResultListener {
    final CommentsListPresenter presenter;
    /**
     * Only checked on first load, to decide whether the hot-section count is passed to showList or
     * replaced by 0.
     */
    final String resourceName;

    CommentsListCallback(CommentsListPresenter presenter, String resourceName) {
        this.presenter = presenter;
        this.resourceName = resourceName;
    }

    @Override
    public final void onNetError(int requestType, String error) {
        presenter.view.showError();
    }

    @Override
    public final void onErrorMsg(int requestType, ErrorVo error) {
        presenter.view.showError();
    }

    @Override
    public final void onSuccess(int requestType, JSONObject cacheModel) {
        List<CommentsBean.ContentBean> allCommentsList;
        List<CommentsBean.ContentBean> hotList;
        Logger.i("CommentsListPresenterImpl=" + cacheModel);
        // Cleared on every success so headers from an earlier response are not kept; on load-more
        // only the all-comments header is added back.
        presenter.sectionTitles.clear();
        // A null or absent content field means no view method is called at all, so any loading
        // state stays as it was.
        if (!cacheModel.isNull("content")) {
            try {
                CommentsBean listBean = JsonParser.getInstance().paserObjcet(cacheModel.getJSONObject("content"), CommentsBean.class);
                hotList = listBean.getHotList();
                // 0：首次加载，1：刷新，2：加载更多
                if (requestType == 0 || requestType == 1) {
                    // The hot header sits at position 0 only on first load or refresh, and only
                    // when the hot list has at least one item.
                    if (hotList != null && hotList.size() > 0) {
                        presenter.sectionTitles.put(0, presenter.context.getString(R.string.hot_comments));
                    }
                }
                // The same content object is read again as raw JSON because own_review is taken
                // from it as a string, not from the parsed bean.
                JSONObject json = cacheModel.getJSONObject("content");
                String own_review = json.optString("own_review", "");
                allCommentsList = listBean.getContent();
                if (!TextUtils.isEmpty(own_review)) {
                    presenter.ownComment = JsonParser.getInstance().paserObjcet(json.optString("own_review", ""), CommentsBean.ContentBean.class);
                    // A review with an id is moved to the front of the all-comments part, for
                    // example [A, B, C] with own review B gives [B, A, C].
                    if (presenter.ownComment != null && !TextUtils.isEmpty(presenter.ownComment.getId())) {
                        // Creates an empty list when the response has no content list, so the own
                        // review can still be shown alone.
                        if (allCommentsList == null) {
                            allCommentsList = new ArrayList<>();
                        }
                        for (int i = 0; i < allCommentsList.size(); i++) {
                            if (allCommentsList.get(i).getId().equals(presenter.ownComment.getId())) {
                                allCommentsList.remove(i);
                            }
                        }
                        allCommentsList.add(0, presenter.ownComment);
                    }
                }
                // Combined list order: hot items first, then all-comments items; an item with an
                // empty reply_id is type 1, otherwise type 2.
                ArrayList<CommentsBean.ContentBean> mlist = new ArrayList<>();
                if (hotList != null) {
                    for (int j = 0; j < hotList.size(); j++) {
                        if (TextUtils.isEmpty(hotList.get(j).getReply_id())) {
                            hotList.get(j).setType(1);
                        } else {
                            hotList.get(j).setType(2);
                        }
                        mlist.add(hotList.get(j));
                    }
                }
                if (allCommentsList != null) {
                    for (int k = 0; k < allCommentsList.size(); k++) {
                        if (TextUtils.isEmpty(allCommentsList.get(k).getReply_id())) {
                            allCommentsList.get(k).setType(1);
                        } else {
                            allCommentsList.get(k).setType(2);
                        }
                        mlist.add(allCommentsList.get(k));
                    }
                }
                // The all-comments header goes at the index equal to the hot count, where the
                // first all-comments item lands; for example 3 hot comments put it at 3, and a
                // null or empty hot list puts it at 0.
                if (hotList == null) {
                    presenter.sectionTitles.put(0, presenter.context.getResources().getString(R.string.all_comments));
                } else {
                    presenter.sectionTitles.put(hotList.size(), presenter.context.getResources().getString(R.string.all_comments));
                }
                switch (requestType) {
                    case 0:
                        if (mlist.size() == 0) {
                            // An empty first load shows the empty state instead of a list;
                            // hideLoading is only called on the non-empty branch.
                            presenter.view.showEmpty(EmptyType.DEFAULT, presenter.context.getResources().getString(R.string.no_data_comments),
                                    presenter.context.getResources().getString(R.string.rob_sofa));
                        } else {
                            if (hotList != null && hotList.size() > 0 && !TextUtils.isEmpty(resourceName)) {
                                presenter.view.showList(listBean.getTotal(), mlist, hotList.size(), presenter.sectionTitles);
                            } else {
                                presenter.view.showList(listBean.getTotal(), mlist, 0, presenter.sectionTitles);
                            }
                            presenter.view.hideLoading();
                        }

                        Logger.i("dev-first=" + cacheModel);
                        break;
                    case 1:
                        presenter.view.hideLoading();
                        // Refresh always replaces the list, even when mlist is empty.
                        presenter.view.refreshList(listBean.getTotal(), mlist, presenter.sectionTitles);
                        Logger.i("dev-refresh=" + cacheModel);
                        break;
                    case 2:
                        presenter.view.hideLoading();
                        // Load-more passes the presenter's page size, not the total, and no
                        // section titles.
                        presenter.view.loadMoreList(presenter.pageSize, mlist);
                        Logger.i("dev-more=" + cacheModel);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onJsonError(int requestType, Object error) {
    }
}
