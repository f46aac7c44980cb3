package com.ixlara.lite.store.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.BlockEntity;

import org.json.JSONObject;

import java.util.ArrayList;

final class BlockListCallback implements JsonResultListener {
    final StoreItemPresenter presenter;
    final int pageId;
    final int page;

    BlockListCallback(StoreItemPresenter presenter, int pageId, int page) {
        this.presenter = presenter;
        this.pageId = pageId;
        this.page = page;
    }

    @Override
    public final void onErrorMsg(int loadType, ErrorVo envelop) {
        if (loadType == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public final void onJsonError(int loadType, Object object) {
        if (loadType == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public final void onNetError(int loadType, String msg) {
        if (loadType == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public final void onSuccess(int loadType, JSONObject response) {
        ArrayList<BlockEntity> blocks = response.optJSONArray("blocklist") == null ? new ArrayList<BlockEntity>()
                : JsonParser.getInstance().paserArrayObject(response.optJSONArray("blocklist"), BlockEntity.class);
        switch (loadType) {
            case 0:
                if (blocks.size() == 0) {
                    presenter.view.showEmpty("数据为空", null);
                } else {
                    presenter.view.hideLoading();
                    presenter.view.showList(pageId, blocks);
                }
                break;
            case 1:
                presenter.view.refreshList(pageId, blocks);
                break;
            default:
                presenter.view.loadMoreList(page, pageId, blocks);
                break;
        }
    }
}
