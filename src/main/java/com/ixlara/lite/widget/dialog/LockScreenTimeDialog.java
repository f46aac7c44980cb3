/*
 * Shows a dialog for choosing how long the screen stays lit while reading, and records the choice.
 * show() builds and shows the dialog, binds the four option images, attaches a click listener to
 * each option row and to confirm, then marks the saved type. initLockScreenTime is the shared
 * update path: it stores the type, pushes its text to the presenter, optionally notifies the
 * listener, and selects the matching image.
 */
package com.ixlara.lite.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.widget.ImageView;
import com.ixlara.lite.R;
import com.ixlara.lite.personaldata.presenter.CountdownPresenter;
import com.ixlara.lite.util.AdHelper;

/**
 * lock screen dialog
 **/
public final class LockScreenTimeDialog {
    /**
     * Bound only in show() and null before that, which is why initLockScreenTime checks each one
     * before use.
     */
    ImageView systemCheckBox;
    ImageView fiveMinuteCheckBox;
    ImageView tenMinuteCheckBox;
    ImageView longTimeCheckBox;
    private Context context;
    private CountdownPresenter presenter;
    private OnScreenLockListener listener;
    /**
     * screen keep light type: -1 system, 5 and 10 minutes, 0 long time
     */
    int screenKeepType = -1;
    /**
     * Created in show(), so dismiss() does nothing until the dialog has been shown once.
     */
    private CustomDialog dialog;

    public LockScreenTimeDialog(Context context, CountdownPresenter presenter, OnScreenLockListener listener) {
        this.context = context;
        this.presenter = presenter;
        this.listener = listener;
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * init screen keep light data
     * type:screen keep light type
     * isConfig:if isConfig is true,notify the listener
     **/
    public final void initLockScreenTime(int type, boolean isConfig) {
        Logger.e("type:" + type);
        screenKeepType = type;
        if (presenter != null) {
            presenter.showTime(type, AdHelper.getScreenKeepString(type));
        }
        // A false isConfig skips the listener, as when show() only restores the saved type; true
        // reports the choice outward.
        if (listener != null && isConfig) {
            listener.onScreenLockClick(type);
        }
        // Only 0, 5 and 10 have their own image; -1 and any other value fall to the system option,
        // so type 3 selects systemCheckBox.
        switch (type) {
            case 0:
                if (longTimeCheckBox != null) {
                    longTimeCheckBox.setSelected(true);
                }
                break;
            case 5:
                if (fiveMinuteCheckBox != null) {
                    fiveMinuteCheckBox.setSelected(true);
                }
                break;
            case 10:
                if (tenMinuteCheckBox != null) {
                    tenMinuteCheckBox.setSelected(true);
                }
                break;
            default:
                if (systemCheckBox != null) {
                    systemCheckBox.setSelected(true);
                }
                break;
        }
    }

    /**
     * init view
     **/
    public final void show() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_lock_screen_time, null);
        // The confirm listener gets this instance so it can reach the dialog's state; cancel has
        // no listener.
        dialog = new CustomDialog.Builder(context).setView(rootView).setTitle("设定阅读时的锁屏时间").setPositiveButton("确定", new ConfirmLockTimeClickListener(this)).setNegativeButton("取消", null).create();
        dialog.show();
        // If any of these ids is missing from the layout, the lookup returns null and the
        // setImageDrawable calls below fail.
        systemCheckBox = (ImageView) rootView.findViewById(R.id.system_checkbox);
        fiveMinuteCheckBox = (ImageView) rootView.findViewById(R.id.five_checkbox);
        tenMinuteCheckBox = (ImageView) rootView.findViewById(R.id.ten_checkbox);
        longTimeCheckBox = (ImageView) rootView.findViewById(R.id.long_checkbox);
        // Each image gets its own drawable from a separate call rather than one shared among the
        // four.
        Drawable drawable = AdHelper.getCheckBoxDrawable(context);
        systemCheckBox.setImageDrawable(drawable);
        Drawable drawable2 = AdHelper.getCheckBoxDrawable(context);
        fiveMinuteCheckBox.setImageDrawable(drawable2);
        Drawable drawable3 = AdHelper.getCheckBoxDrawable(context);
        tenMinuteCheckBox.setImageDrawable(drawable3);
        Drawable drawable4 = AdHelper.getCheckBoxDrawable(context);
        longTimeCheckBox.setImageDrawable(drawable4);
        // Click targets are the row containers, and each row listener is handed this instance.
        rootView.findViewById(R.id.system_ll).setOnClickListener(new SystemTimeClickListener(this));
        rootView.findViewById(R.id.five_ll).setOnClickListener(new FiveMinuteClickListener(this));
        rootView.findViewById(R.id.ten_ll).setOnClickListener(new TenMinuteClickListener(this));
        rootView.findViewById(R.id.long_time_ll).setOnClickListener(new LongTimeClickListener(this));
        // The saved type is applied with isConfig false, so opening marks the current choice
        // without notifying the listener.
        int type = AdHelper.getScreenKeepType();
        initLockScreenTime(type, false);
    }
}
