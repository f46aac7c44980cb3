package com.ixlara.lite.other.sdcard.local;

import com.ixlara.lite.bean.AiLocalEntity;

import java.util.List;

/**
 * 本地书籍（SD卡扫描和搜索）的View
 */
public interface LocalFileView {
    void showList(List<AiLocalEntity> list);

    void addItem(AiLocalEntity entity);

    void changeOrderBy(String orderBy);

    void delAllItem();

    void itemCheck();

    void itemCancelCheck();

    void showEmptyFile();
}
