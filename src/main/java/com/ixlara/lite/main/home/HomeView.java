/*
 * Contract that a home-screen view implements on top of BookContentView: it switches among store,
 * shelf and discovery pages, sets toolbar title and icon, and shows or dismisses a dialog.
 */
package com.ixlara.lite.main.home;

import com.ixlara.lite.base.BookContentView;
import com.ixlara.lite.bean.GroupEntity;

public interface HomeView extends BookContentView {

    void showStoreView(int action, GroupEntity groupEntity);


    void showShelfView(int action, GroupEntity groupEntity);

    void showDiscovery(int action, GroupEntity groupEntity);

    void showToolBarMenu(String title, int resId);

    void showAdsSpringDialog();

    void dismissAdsSpringDialog();
}
