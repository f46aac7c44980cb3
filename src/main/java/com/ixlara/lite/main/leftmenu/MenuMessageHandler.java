package com.ixlara.lite.main.leftmenu;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;

/**
 * 抽屉关上后，按被点的视图 id 执行菜单动作
 */
final class MenuMessageHandler extends Handler {

    final LeftMenuView menuView;

    MenuMessageHandler(LeftMenuView menuView) {
        super(Looper.getMainLooper());
        this.menuView = menuView;
    }

    @Override
    public void handleMessage(Message msg) {
        LeftMenuListener listener = menuView.onMenuClickListener;
        if (listener == null) {
            return;
        }
        switch (msg.what) {
            case R.id.fast_login:
            case R.id.grade_layt:
                listener.userLogin(!TextUtils.isEmpty(IMReadApplication.currentUser.getToken()));
                break;
            case R.id.theme_img:
                listener.controllerTheme();
                break;
            case R.id.book_shelf_ll:
                listener.onItemClick(Action.ACTION_SHELF);
                break;
            case R.id.book_store_ll:
                listener.onItemClick(Action.ACTION_STORE);
                break;
            case R.id.btn_menu_read:
                listener.onItemClick(Action.ACTION_NEAREST);
                break;
            case R.id.btn_menu_mark:
                listener.onItemClick(Action.ACTION_BOOKMARK);
                break;
            case R.id.btn_menu_aidou:
                listener.onItemClick(Action.ACTION_AIDOU);
                break;
            case R.id.btn_menu_buy:
                listener.onItemClick(Action.ACTION_BOUGTH);
                break;
            case R.id.btn_menu_setting:
                listener.onItemClick(Action.ACTION_SET);
                break;
            default:
                break;
        }
    }
}
