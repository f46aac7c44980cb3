/*
 * Contract for a screen that shows book content. It covers loading, error and empty states and a
 * trans loading dialog whose visibility isTransDialogShow reports. It also carries callbacks for
 * clicks on catalog chapters, style titles and items, deleted entries identified by uuid, and
 * custom clicks and long clicks that carry an extra string.
 */
package com.ixlara.lite.base;

import android.view.View;

import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.bean.ContentEntity;

public interface BookContentView {

    boolean isTransDialogShow();

    void showTransLoadingDialog();

    void hideTransLoadingDialog();

    void showLoading(String msg);

    void showError();

    void showEmpty(String content, String actionName);

    void showEmpty(int resId, String content, String actionName);

    void hideLoading();

    void onDeleteItemClick(String uuid);

    void onChapterItemClick(CatalogEntity catalogEntity);

    void onStyleTitleClick(int offset, BlockEntity block);

    void onStyleItemClick(int styleType, int styleValue, int offset, ContentEntity content, View lastInvisibleChild);

    void onCustomLongClick(String extra);

    void onCustomClick(String extra);
}
