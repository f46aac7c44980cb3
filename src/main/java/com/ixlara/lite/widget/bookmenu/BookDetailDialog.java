package com.ixlara.lite.widget.bookmenu;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;

/**
 * 下载章节数的选择：免费章节之后的 20、40、60、80 章或全本
 */
public class BookDetailDialog {

    private final Activity activity;
    private Dialog dialog;

    public BookDetailDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param isBefore        从当前章之前算起
     * @param freeChapterSize 免费章节数，选项从它之后算起
     */
    public void show(boolean isBefore, int freeChapterSize, ItemClickListener listener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(IMReadApplication.isDarkTheme ? R.color.base_bg_white_dark : R.color.base_bg_white);
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        String direction = isBefore ? "前" : "后";
        addItem(layout, direction + "20章", new CatalogItemClickListener(this, listener, freeChapterSize));
        addItem(layout, direction + "40章", new BookDetailItemClick40(this, listener, freeChapterSize));
        addItem(layout, direction + "60章", new BookDetailItemClick60(this, listener, freeChapterSize));
        addItem(layout, direction + "80章", new BookDetailItemClick80(this, listener, freeChapterSize));
        addItem(layout, "全本", new CatalogItemClickListener(this, listener, Integer.MAX_VALUE - 20));
        addItem(layout, activity.getString(R.string.cancel), new BookDetailItemClick0(this, listener));
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void addItem(LinearLayout layout, String text, View.OnClickListener listener) {
        TextView item = new TextView(activity);
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.dimen_16dp);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        item.setTextColor(activity.getResources().getColor(IMReadApplication.isDarkTheme ? R.color.font_color_dark : R.color.font_color));
        item.setOnClickListener(listener);
        layout.addView(item);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
