/*
 * Receiver bound to a single BaseActivity that converts app broadcast actions into calls on that
 * activity. A theme change reapplies the day or night style, then notifies the activity. Most
 * other actions become actionEventBroadCast calls with a numeric code and an optional string. A
 * progress action unpacks its extras into onWifiProgress. Unmatched actions are ignored.
 */
package com.ixlara.lite.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.util.BaseTopADUtils;

public class ReceiveBroadCast extends BroadcastReceiver {

    /**
     * The activity receiving every dispatch; it is fixed at construction.
     */
    final BaseActivity activity;

    public ReceiveBroadCast(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.ixlara.lite.update.theme.change")) { // 主题
            // The theme and dark background are set before onThemeChange so the activity sees the
            // new style when it reacts.
            if (IMReadApplication.isDarkTheme){
                activity.setTheme(R.style.nightToolBarTheme);
                activity.getWindow().setBackgroundDrawableResource(R.drawable.windows_bg_dark);
            }else{
                activity.setTheme(R.style.dayToolBarTheme);
            }
            activity.onThemeChange(IMReadApplication.isDarkTheme);
        } else if (action.equals("com.ixlara.lite.update.action.change")) { //非主题
            activity.actionEventBroadCast(0, null);
        } else if (action.equals("com.ixlara.lite.collection")) { // 收藏
            activity.actionEventBroadCast(2, null);
        } else if (action.equals("com.ixlara.lite.refresh.data")) { // 刷新数据
            // TextUtils.isEmpty treats both a null and an empty token as logged out. In that case
            // the shelf-request flag is stored before code 3 is dispatched.
            if (TextUtils.isEmpty(IMReadApplication.currentUser.getToken())) {
                PreferenceUtils.putBoolean("BOOK_SHELF_REQUEST_FLAG", true);
            }
            activity.actionEventBroadCast(3, null);
        } else if (action.equals("com.ixlara.lite.login.success")) { // 登陆成功
            activity.actionEventBroadCast(4, null);
        }else if (action.equals("com.ixlara.lite.broadcastrecevier_ads_push")){//广播接收者广告推送
            // A new BaseTopADUtils is built for every ad broadcast.
            BaseTopADUtils baseTopADUtils=new BaseTopADUtils(activity);
            baseTopADUtils.showView();
        } else if (action.equals("com.ixlara.lite.broadcastrecevier.zan")) { // 赞
            activity.actionEventBroadCast(5, null);
        } else if (action.equals("com.ixlara.lite.broadcastrecevier.pinlun.success")) { // 评论成功
            // The "achieve" extra is passed on as is and is null when absent.
            String str = intent.getStringExtra("achieve");
            activity.actionEventBroadCast(6, str);
        } else if (action.equals("com.ixlara.lite.broadcastrecevier.msg.login.success")) { // 登陆并更新消息未读数
            activity.actionEventBroadCast(7, null);
        }else if (action.equals("com.ixlara.lite.broadcast.wifi.progress")) { // wifi传书进度
            // Missing extras fall back to -1 for progress and success, 0 for size and null for the
            // strings, so the activity must handle these defaults.
            int progress=intent.getIntExtra("book_progress",-1);
            String bookName=intent.getStringExtra("book_name");
            String bookPath=intent.getStringExtra("book_path");
            int success=intent.getIntExtra("success",-1);
            long bookSize=intent.getLongExtra("book_size",0);
            activity.onWifiProgress(bookName,bookPath,bookSize,progress,success);
        }
    }
}
