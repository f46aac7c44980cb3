/*
 * Delivers a catalog page to a CatalogCallback on the Handler's thread, reading the chapter list
 * and total size from the CatalogList that CatalogsTask filled before it sent its empty message.
 */
package com.ixlara.lite.util.booksync;

import android.os.Handler;
import android.os.Message;

import com.ixlara.lite.bean.CatalogList;

final class CatalogsHandler extends Handler {
    final CatalogCallback callback;
    final BookDataManager manager;
    final CatalogList catalogList;

    CatalogsHandler(BookDataManager manager, CatalogCallback callBack,
                    CatalogList catalogList) {
        this.manager = manager;
        this.callback = callBack;
        this.catalogList = catalogList;
    }

    /**
     * The message carries no data; the result comes from the shared catalogList.
     */
    public final void handleMessage(Message msg) {
        callback.callBack(catalogList.getChapterList(),
                catalogList.getTotalSize());
    }
}
