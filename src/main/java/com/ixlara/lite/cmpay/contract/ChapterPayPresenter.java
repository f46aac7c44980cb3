/*
 * Contract for single-chapter payment: load pay data, then pay.
 */
package com.ixlara.lite.cmpay.contract;

import com.ixlara.lite.bean.cm.CMPayEntity;

public interface ChapterPayPresenter {
    void getPayVo();

    void payChapter(CMPayEntity vo, String chapterSn, int isBuy);
}
