package com.ixlara.lite.discovery.presenter;

/**
 * 发现：一个栏目的内容
 */
public interface DiscoveryItemPresenter {

    void firstLoad(int blockId, int pageId, String spm, String scm);

    void refreshData(int blockId, int pageId, String spm, String scm);

    void loadmoreData(int blockId, int pageId, int page, String spm, String scm);
}
