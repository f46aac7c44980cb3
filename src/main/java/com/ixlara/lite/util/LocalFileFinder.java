package com.ixlara.lite.util;

import android.os.Environment;
import android.os.Message;

import com.ixlara.lite.bean.HandlerEntity;

/**
 * 在存储卡上找 txt、epub 文件存入数据库，结束时发 FINISH
 */
final class LocalFileFinder implements Runnable {

    final HandlerEntity handlerEntity;

    LocalFileFinder(HandlerEntity handlerEntity) {
        this.handlerEntity = handlerEntity;
    }

    @Override
    public void run() {
        AdHelper.getEpubAndTxtFile(Environment.getExternalStorageDirectory(), handlerEntity);
        if (handlerEntity != null && handlerEntity.getHandler() != null) {
            Message message = new Message();
            message.what = HandlerEntity.FINISH;
            handlerEntity.getHandler().sendMessage(message);
        }
    }
}
