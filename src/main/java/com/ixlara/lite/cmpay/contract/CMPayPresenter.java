/*
 * Contract for the bound-account pay screen: open, load pay data, pay a chapter, and log out.
 */
package com.ixlara.lite.cmpay.contract;

import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;

public interface CMPayPresenter {
    void initCMPayMent(CMIntentInfoEntity cmInfo);

    void getPayVo();

    void payChapter(CMPayEntity vo, String chapterSn, int isBuy);

    void QuitCMLogin();
}
