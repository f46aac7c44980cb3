package com.ixlara.lite.util;

import com.ixlara.corelibrary.http.JsonResultListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.bean.CatalogList;

import org.json.JSONObject;

/**
 * 买下的章节列表：逐章记为已解锁
 */
final class ChapterUnlockCallback implements JsonResultListener {

    final String bookId;

    ChapterUnlockCallback(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public void onNetError(int requestId, String message) {
        Logger.e("unLockBook %s: %s", bookId, message);
    }

    @Override
    public void onJsonError(int requestId, Object error) {
        Logger.e("unLockBook %s: %s", bookId, error);
    }

    @Override
    public void onErrorMsg(int requestId, ErrorVo errorVo) {
        Logger.e("unLockBook %s: %s", bookId, errorVo);
    }

    @Override
    public void onSuccess(int requestId, JSONObject data) {
        CatalogList list = JsonParser.getInstance().paserObjcet(data, CatalogList.class);
        if (list != null && list.getChapterList() != null) {
            for (CatalogEntity chapter : list.getChapterList()) {
                AdHelper.unLockCatalog(chapter.getCid(), bookId);
            }
        }
    }
}
