package com.ixlara.lite.discovery.presenter.impl;

import android.content.Context;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.PageEntity;
import com.ixlara.lite.discovery.presenter.DiscoveryPresenter;
import com.ixlara.lite.discovery.view.DiscoveryPagerView;
import com.ixlara.lite.util.ApiUrls;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 发现页面的栏目，每个栏目一个页签
 */
public class DiscoveryFragmentPresenter implements DiscoveryPresenter {

    private String tag;
    DiscoveryPagerView view;

    public DiscoveryFragmentPresenter(Context context, String tag, DiscoveryPagerView view) {
        this.tag = tag;
        this.view = view;
    }

    @Override
    public void initData(final PageEntity pageEntity) {
        view.showLoading(null);
        HttpFactory.getInstance().get(tag, ApiUrls.PageUrl(pageEntity.getPgid(), pageEntity.getBlocks(), 1), 0, null,
                ApiUrls.getMapHeaders(null), new JsonResultListener() {
                    @Override
                    public void onSuccess(int what, JSONObject result) {
                        ArrayList<BlockEntity> blocks = result.optJSONArray("blocklist") == null ? new ArrayList<BlockEntity>()
                                : JsonParser.getInstance().paserArrayObject(result.optJSONArray("blocklist"), BlockEntity.class);
                        view.hideLoading();
                        view.initPagerViews(pageEntity.getPgid(), blocks);
                    }

                    @Override
                    public void onErrorMsg(int what, ErrorVo error) {
                        view.showError();
                    }

                    @Override
                    public void onNetError(int what, String msg) {
                        view.showError();
                    }

                    @Override
                    public void onJsonError(int what, Object json) {
                        view.showError();
                    }
                });
    }
}
