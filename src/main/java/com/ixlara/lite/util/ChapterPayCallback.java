/*
 * Handles the outcome of a chapter content request made for a ChapterListCallback, reaching the
 * host screen through parent.owner and the book through parent.bookDetail. A chapter result
 * restarts the download. A login or pay result picks its flow from the book source's PAY_TYPE
 * setting: 1 selects the CM flows, 2 the app's own login or payment, and any other value does
 * nothing. Every callback ends by hiding the translucent loading dialog.
 */
package com.ixlara.lite.util;

import android.os.Bundle;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.bean.CMChapterEntity;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.bean.cm.CMLoginEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.cmpay.CMWebViewActivity;
import com.ixlara.lite.util.booksync.ContentCallback;

import java.util.ArrayList;

final class ChapterPayCallback implements ContentCallback {
    final ChapterListCallback parent;
    /**
     * Raw list whose element at chapterPosition must be a CatalogEntity, because the login and pay
     * branches cast it; the position must also be in range.
     */
    final ArrayList chapters;
    final int chapterPosition;

    ChapterPayCallback(ChapterListCallback parent, ArrayList chapters, int chapterPosition) {
        this.parent = parent;
        this.chapters = chapters;
        this.chapterPosition = chapterPosition;
    }

    @Override
    public final void callBackWithChapter(CMChapterEntity chapterEntity, String sourceId, String cid) {
        Logger.e("response:" + chapterEntity.getContent());
        // Restarts the download with the parent's stored source id, start index and progress
        // listener; the returned chapter content is only logged.
        parent.owner.downloadBook2(parent.bookDetail.getSource_id(), parent.sourceId, parent.startIndex, parent.progressListener);
        parent.owner.baseView.hideTransLoadingDialog();
    }

    @Override
    public final void callBackWithLogin(CMLoginEntity loginEntity) {
        Logger.e("response:" + loginEntity.getLoginSubmitUrl());
        // Any parsed value other than 1 or 2 falls to default, where only the dialog is hidden.
        int number = NumberUtils.parseInt(ConfigManager.getInstence().getProperty(parent.bookDetail.getSource_id(), ConfigManager.PAY_TYPE));
        switch (number) {
            case 1:
                parent.owner.goCMLogin((CatalogEntity) chapters.get(chapterPosition));
                break;
            case 2:
                parent.owner.goLogin();
                break;
            default:
                break;
        }
        parent.owner.baseView.hideTransLoadingDialog();
    }

    @Override
    public final void callBackWithPay(CMPayEntity payEntity) {
        Logger.e("response:" + payEntity.getOrderMsg());
        int paykey = NumberUtils.parseInt(ConfigManager.getInstence().getProperty(parent.bookDetail.getSource_id(), ConfigManager.PAY_TYPE));

        switch (paykey) {
            case 1:
                // A cmccNewType of 1 sends the user to an order web page instead of the CM pay
                // screen.
                boolean hasSAppOrder = payEntity.getCmccNewType() == 1;
                if (hasSAppOrder) {
                    String url = ConfigManager.getInstence().getProperty("1", ConfigManager.CM_ORDER_URL);
                    String paramsProperty = ConfigManager.getInstence().getProperty("1", ConfigManager.CM_ORDER_PARAMS);
                    // Every occurrence of each placeholder is replaced literally: with bid 12 and
                    // cid "a7", a template ending "?b=$bid&c=$cid&m=$cm" becomes "?b=12&c=a7&m="
                    // followed by the CM_VALUE setting. These settings are read under source key
                    // "1", not the book's own source id.
                    String replaceAll = (url + paramsProperty).replace("$bid", parent.bookDetail.getSource_bid() + "").replace("$cid",
                            ((CatalogEntity) chapters.get(chapterPosition)).getCid());
                    Bundle bundle = new Bundle();
                    replaceAll = replaceAll.replace("$cm", ConfigManager.getInstence().getProperty("1", ConfigManager.CM_VALUE));
                    bundle.putString("intent_url", replaceAll);
                    // The page is started for a result with request code 1020, so the owner
                    // activity receives the outcome under that code.
                    ActivityNavigator.readyGoForResult(parent.owner.activity, CMWebViewActivity.class, 1020, bundle);
                } else {
                    parent.owner.goCMPay((CatalogEntity) chapters.get(chapterPosition));

                }
                break;

            case 2:
                parent.owner.goIMPay((CatalogEntity) chapters.get(chapterPosition));
                break;
            default:

                break;
        }
        parent.owner.baseView.hideTransLoadingDialog();
    }

    @Override
    public final void callError(ErrorVo error) {
        // Errors and a missing file end the wait silently; only callUnKnow also shows a failure
        // toast.
        parent.owner.baseView.hideTransLoadingDialog();
    }

    @Override
    public final void callFileNoExist() {
        parent.owner.baseView.hideTransLoadingDialog();
    }

    @Override
    public final void callUnKnow() {
        Logger.e("response:");
        parent.owner.baseView.hideTransLoadingDialog();
        DialogUtils.showToast("加载失败");
    }
}
