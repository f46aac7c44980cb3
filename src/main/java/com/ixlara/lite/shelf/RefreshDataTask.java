/*
 * Runnable that ShelfFragment.onRefreshEvent posts with a 500 ms delay to re-read the shelf in the
 * stored sort order. A non-empty result hides loading, saves local books when any qualify, then
 * builds or refreshes the list and starts a local-file scan.
 */
package com.ixlara.lite.shelf;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.util.AdHelper;

import java.util.ArrayList;
import java.util.List;

final class RefreshDataTask implements Runnable {

    final ShelfFragment fragment;

    RefreshDataTask(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.presenter != null) {
            Logger.i("onRefreshData changeSort");
            ArrayList<BookShelfEntity> mList = fragment.presenter.changeSort(PreferenceUtils.getInt("BOOK_SHELF_SORTING_TYPE", 23));
            // An empty result changes nothing on screen; the empty view is not shown from here.
            if (mList.size() != 0) {
                fragment.hideLoading();
                List<BookShelfEntity> localList = new ArrayList<>();
                for (BookShelfEntity entity : mList) {
                    // Only entries with isLocal 1 and a nonzero isTemp count, but a single match
                    // is enough to pass the full list to saveLocalBooks.
                    if (entity.getIsLocal() == 1 && entity.getIsTemp() != 0) {
                        localList.add(entity);
                    }
                }
                if (localList.size() > 0) {
                    AdHelper.saveLocalBooks(mList);
                }

                // A null adapter means no non-empty list has been shown yet, so showList builds
                // the adapter and layout manager.
                if (fragment.adapter == null) {
                    Logger.i("onRefreshData init");
                    fragment.showList(mList);
                } else {
                    Logger.i("onRefreshData notifyDataChanged");
                    fragment.adapter.refreshData(mList);
                }
                AdHelper.FindLocalFileInThread(null);
            }
        }

    }
}
