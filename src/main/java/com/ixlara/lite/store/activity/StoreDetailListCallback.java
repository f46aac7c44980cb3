package com.ixlara.lite.store.activity;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.LongRecommendEntity;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 栏目书籍列表的回调：contentlist 和栏目的推荐语
 */
final class StoreDetailListCallback implements JsonResultListener {
    final StoreDetailListActivity activity;
    final int page;

    StoreDetailListCallback(StoreDetailListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final void onErrorMsg(int loadType, ErrorVo envelop) {
        loadFailed(loadType);
    }

    @Override
    public final void onJsonError(int loadType, Object object) {
        loadFailed(loadType);
    }

    @Override
    public final void onNetError(int loadType, String msg) {
        loadFailed(loadType);
    }

    /**
     * 首次加载失败显示错误页；刷新或加载更多失败时停下转圈，加载更多的页码退回
     */
    private void loadFailed(int loadType) {
        if (loadType == 0) {
            activity.showError();
        } else if (loadType == 1) {
            activity.swipeLayout.setRefreshing(false);
        } else {
            activity.loadMoreList(page, activity.pageId, null, new ArrayList<ContentEntity>());
        }
    }

    @Override
    public final void onSuccess(int loadType, JSONObject response) {
        ArrayList<ContentEntity> list = response.optJSONArray("contentlist") == null ? new ArrayList<ContentEntity>()
                : JsonParser.getInstance().paserArrayObject(response.optJSONArray("contentlist"), ContentEntity.class);
        LongRecommendEntity longRecommend = null;
        if (response.has("long_recommend_words")) {
            longRecommend = JsonParser.getInstance().paserObjcet(response, LongRecommendEntity.class);
        }
        switch (loadType) {
            case 0:
                if (list.size() == 0) {
                    activity.showEmpty("数据为空", null);
                } else {
                    activity.hideLoading();
                    activity.showList(page, longRecommend, list);
                }
                break;
            case 1:
                activity.refreshList(page, longRecommend, list);
                break;
            default:
                activity.loadMoreList(page, activity.pageId, longRecommend, list);
                break;
        }
    }
}
