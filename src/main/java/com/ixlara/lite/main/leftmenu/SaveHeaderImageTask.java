package com.ixlara.lite.main.leftmenu;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.util.BitmapLoader;

/**
 * 下载头像保存到本地，之后用本地文件
 */
final class SaveHeaderImageTask implements Runnable {

    final LeftMenuView menuView;
    final String url;

    SaveHeaderImageTask(LeftMenuView menuView, String url) {
        this.menuView = menuView;
        this.url = url;
    }

    @Override
    public void run() {
        if (HttpFactory.getInstance().getBitmapSync(url, null, BitmapLoader.HeaderimgPath(null)) != null) {
            PreferenceUtils.putBoolean("bitmap_over", true);
        }
    }
}
