/*
 * Callback that receives a list of catalog entries together with a total count.
 */
package com.ixlara.lite.util.booksync;

import com.ixlara.lite.bean.CatalogEntity;

import java.util.ArrayList;

public interface CatalogCallback {
    void callBack(ArrayList<CatalogEntity> chapters, int total);
}
