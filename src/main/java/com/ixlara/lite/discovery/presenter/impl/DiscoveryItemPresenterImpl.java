package com.ixlara.lite.discovery.presenter.impl;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.discovery.presenter.DiscoveryItemPresenter;
import com.ixlara.lite.discovery.view.DiscoveryPagedListView;
import com.ixlara.lite.util.ApiUrls;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 发现栏目的内容：首次加载 0，刷新 1，加载更多 2
 */
public class DiscoveryItemPresenterImpl implements DiscoveryItemPresenter {

    DiscoveryPagedListView view;
    private String tag;
    private int contents;

    public DiscoveryItemPresenterImpl(Context context, DiscoveryPagedListView view, String tag, int contents) {
        this.view = view;
        this.tag = tag;
        this.contents = contents;
    }

    private void load(final int blockId, int pageId, final int page, String spm, String scm, final int mode) {
        HttpFactory.getInstance().get(tag, ApiUrls.ContentUrl(blockId, pageId, contents, page, spm, scm), mode, null,
                ApiUrls.getMapHeaders(null), new JsonResultListener() {
                    @Override
                    public void onSuccess(int what, JSONObject result) {
                        ArrayList<ContentEntity> list = result.optJSONArray("contentlist") == null ? new ArrayList<ContentEntity>()
                                : JsonParser.getInstance().paserArrayObject(result.optJSONArray("contentlist"), ContentEntity.class);
                        switch (mode) {
                            case 0:
                                if (list.size() == 0) {
                                    view.showEmpty("数据为空", null);
                                } else {
                                    view.hideLoading();
                                    view.showList(blockId, list);
                                }
                                break;
                            case 1:
                                view.refreshList(blockId, list);
                                break;
                            default:
                                view.loadMoreList(page, blockId, list);
                                break;
                        }
                    }

                    @Override
                    public void onErrorMsg(int what, ErrorVo error) {
                        if (mode == 0) {
                            view.showError();
                        }
                    }

                    @Override
                    public void onNetError(int what, String msg) {
                        if (mode == 0) {
                            view.showError();
                        }
                    }

                    @Override
                    public void onJsonError(int what, Object json) {
                        if (mode == 0) {
                            view.showError();
                        }
                    }
                });
    }

    @Override
    public void firstLoad(int blockId, int pageId, String spm, String scm) {
        view.showLoading(null);
        load(blockId, pageId, 1, spm, scm, 0);
    }

    @Override
    public void refreshData(int blockId, int pageId, String spm, String scm) {
        load(blockId, pageId, 1, spm, scm, 1);
    }

    @Override
    public void loadmoreData(int blockId, int pageId, int page, String spm, String scm) {
        load(blockId, pageId, page, spm, scm, 2);
    }
}
