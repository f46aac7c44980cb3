package com.ixlara.lite.discovery.presenter;

import com.ixlara.lite.bean.PageEntity;

/**
 * 发现：一个页面的栏目
 */
public interface DiscoveryPresenter {

    void initData(PageEntity pageEntity);
}
