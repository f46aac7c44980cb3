package com.ixlara.lite.util;

import android.app.Dialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseActivity;
import com.ixlara.lite.bean.PollingADEntity;

/**
 * 顶部推送广告：显示保存的 PollingADEntity，点一下打开，上滑或 5 秒后收起
 */
public final class BaseTopADUtils {

    private static final long SHOW_MILLIS = 5000;

    final BaseActivity activity;
    Dialog dialog;
    float downX;
    float downY;
    float moveX;
    float moveY;

    public BaseTopADUtils(BaseActivity activity) {
        this.activity = activity;
    }

    public void showView() {
        PollingADEntity ad = PollingADEntity.getLocal();
        if (ad == null || activity.isFinishing()) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundResource(R.color.base_bg_white);
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.dimen_8dp);
        layout.setPadding(padding, padding, padding, padding);
        ImageView image = new ImageView(activity);
        int size = activity.getResources().getDimensionPixelSize(R.dimen.dimen_48dp);
        layout.addView(image, new LinearLayout.LayoutParams(size, size));
        HttpFactory.getInstance().loadImg(ad.getImage_url(), image);
        TextView text = new TextView(activity);
        text.setPadding(padding, 0, 0, 0);
        text.setText(ad.getName());
        layout.addView(text);
        layout.setOnClickListener(new TopAdClickListener(this, ad));
        layout.setOnTouchListener(new TopAdTouchListener(this, ad));

        dialog = new Dialog(activity, R.style.ActionSheetDialogStyleTrans);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        PollingADEntity.saveShowTime(System.currentTimeMillis());
        new Handler().postDelayed(new TopAdDismissTask(this), SHOW_MILLIS);
    }

    public void dismissView() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
