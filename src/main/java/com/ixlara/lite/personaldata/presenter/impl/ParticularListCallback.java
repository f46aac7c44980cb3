package com.ixlara.lite.personaldata.presenter.impl;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.ParticularEntity;

import org.json.JSONObject;

import java.util.ArrayList;

final class ParticularListCallback implements JsonResultListener {
    final ParticularPresenterImpl presenter;
    final int page;

    ParticularListCallback(ParticularPresenterImpl presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onErrorMsg(int mode, ErrorVo error) {
        presenter.view.showError();
    }

    @Override
    public void onJsonError(int mode, Object result) {
        presenter.view.showError();
    }

    @Override
    public void onNetError(int mode, String msg) {
        presenter.view.showError();
    }

    @Override
    public void onSuccess(int mode, JSONObject response) {
        ArrayList<ParticularEntity> list = response.optJSONArray("content") == null ? new ArrayList<ParticularEntity>()
                : JsonParser.getInstance().paserArrayObject(response.optJSONArray("content"), ParticularEntity.class);
        for (ParticularEntity entity : list) {
            entity.setView_type(1);
        }
        switch (mode) {
            case 0:
                if (list.size() == 0) {
                    presenter.view.showEmpty(presenter.activity.getResources().getString(R.string.no_data_record),
                            presenter.activity.getResources().getString(R.string.goto_bookStore));
                } else {
                    presenter.view.hideLoading();
                    presenter.view.showList(list);
                }
                break;
            case 1:
                presenter.view.refreshList(list);
                break;
            default:
                presenter.view.loadMoreList(page, list);
                break;
        }
    }
}
