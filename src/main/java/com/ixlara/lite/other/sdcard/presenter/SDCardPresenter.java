/*
 * Contract for the local-file screen's presenter: it loads and searches stored file entries, saves
 * checked files, and shows the scan and sort dialogs.
 */
package com.ixlara.lite.other.sdcard.presenter;

import com.ixlara.lite.base.Startable;
import com.ixlara.lite.other.sdcard.adapter.SDCardAdapter;

public interface SDCardPresenter extends Startable {

    void initData(String orderBy);

    void saveToShelf(SDCardAdapter adapter);

    void searchLocalFile(String key);

    void showReloadDialog(String orderBy);

    void showSortDialog(String orderBy);

}
