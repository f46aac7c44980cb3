package com.ixlara.lite.store.presenter;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.bean.PageEntity;

import java.util.ArrayList;

/**
 * 书城：分组中的页签
 */
public interface StorePresenter extends Startable {

    void initData(ArrayList<PageEntity> pages);
}
