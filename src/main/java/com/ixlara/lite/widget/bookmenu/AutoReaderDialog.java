/*
 * Builds a dialog pinned to the bottom of the screen that lets the reader choose between two
 * automatic-reading modes and set the speed for each one on a single seek bar. The constructor
 * reads saved speeds from preferences and builds every view at once. The `mode` field decides
 * which value the seek bar's range and position show, so `updateSeekBar` must run after each mode
 * change. A click on a mode label swaps the label colors and rescales the seek bar, and every
 * click then reports the scroll value, the page-turn seconds and the mode through
 * `AutoReadListener`.
 */
package com.ixlara.lite.widget.bookmenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.widget.seekbar.SeekBarCompat;
import com.ixlara.lite.R;

/**
 * 自动阅读提示
 */
public final class AutoReaderDialog implements View.OnClickListener {

    /**
     * 0 selects the first label (scrolling, per the click comments) and 1 the second (page
     * turning); the caller sets the starting value and onClick toggles it.
     */
    int mode;
    int pageIndex;
    int maxProgress;
    int pageTurning;
    int rollingScreen;
    final int minSpeed = 3;
    final int maxSpeed = 60;
    final int defaultSpeed = 1;
    Activity activity;
    Dialog dialog;
    TextView modelOneView;
    TextView modelTwoView;
    SeekBarCompat seekBar;
    TextView seekBarLabel;
    TextView speedValueText;
    RelativeLayout quitView;
    RelativeLayout speedView;
    Display display;

    AutoReadListener listener;

    public AutoReaderDialog(Activity activity, int pageIndex, int rollingScreen, int mode, AutoReadListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.pageIndex = pageIndex;
        this.mode = mode;
        // The range comes from the caller's argument, before the saved preference replaces
        // rollingScreen on the next lines; an argument of 10 gives 30, so the seek bar spans
        // 0..29.
        maxProgress = rollingScreen * 3;
        // Defaults to 30 when nothing is saved, which puts the seek bar at 27 in page-turn mode.
        pageTurning = PreferenceUtils.getInt("PAGE_TURNING", 30);
        this.rollingScreen = PreferenceUtils.getInt("ROLLING_SCREEN", rollingScreen);
        initViews();
    }

    private void initViews() {
        display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        View containerView = LayoutInflater.from(activity).inflate(R.layout.layout_autoreader_dialog, null);
        // Setting the minimum width to the display width makes the sheet span the full screen
        // width.
        containerView.setMinimumWidth(width);

        // 自动阅读模式

        modelOneView = (TextView) containerView.findViewById(R.id.autoreader_model_one);
        modelTwoView = (TextView) containerView.findViewById(R.id.autoreader_model_two);
        speedValueText = (TextView) containerView.findViewById(R.id.model_two_speed_value);
        seekBarLabel = (TextView) containerView.findViewById(R.id.model_seekbar_text);
        seekBar = (SeekBarCompat) containerView.findViewById(R.id.autoreader_seekbar);
        quitView = (RelativeLayout) containerView.findViewById(R.id.quit_autoreader);
        speedView = (RelativeLayout) containerView.findViewById(R.id.model_two_speed_view);
        modelOneView.setOnClickListener(this);
        modelTwoView.setOnClickListener(this);
        quitView.setOnClickListener(this);
        // Below API 21 a custom thumb drawable is installed and then tinted; on API 21 and above
        // only the color is set.
        if (Build.VERSION.SDK_INT >= 21) {
            seekBar.setThumbColor(BookMenuUtils.getBlueColor());
        } else {
            seekBar.setThumb(BookMenuShapes.getSeekBarThumb_autoreader(activity, BookMenuUtils.getBlueColor()));
            seekBar.setThumbColor(BookMenuUtils.getBlueColor());
        }
        seekBar.setProgressColor(BookMenuUtils.getBlueColor());
        seekBar.setProgressBackgroundColor(BookMenuUtils.getBlueLightColor());
        seekBar.setOnSeekBarChangeListener(new AutoReadSeekBarListener(this));

        // The starting state mirrors the two mode branches in onClick, so the dialog opens showing
        // the caller's mode.
        if (mode == 1) {
            modelTwoView.setTextColor(activity.getResources().getColor(R.color.auto_reader_selected_color));
            modelOneView.setTextColor(activity.getResources().getColor(R.color.auto_reader_un_selected_color));
            updateSeekBar(activity.getResources().getString(R.string.autoreader_daojishi), View.VISIBLE);
            speedValueText.setText(pageTurning + activity.getResources().getString(R.string.autoreader_second));
        } else {
            modelOneView.setTextColor(activity.getResources().getColor(R.color.auto_reader_selected_color));
            modelTwoView.setTextColor(activity.getResources().getColor(R.color.auto_reader_un_selected_color));
            updateSeekBar(activity.getResources().getString(R.string.autoreader_speed), View.INVISIBLE);
        }


        dialog = new Dialog(activity, R.style.ActionSheetDialogStyleTrans);
        dialog.setContentView(containerView);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets anchors the dialog to the screen's bottom edge.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.setOnDismissListener(new AutoReadDismissListener(this));
    }

    /**
     * Reads mode, so callers must assign mode before calling this or the range will match the
     * wrong mode.
     */
    private void updateSeekBar(String seekBarLabelValue, int visibility) {
        // Mode 0 maps the scroll value to progress minus one (5 becomes 4). Mode 1 subtracts
        // minSpeed so that 3..60 seconds map to 0..57 (30 becomes 27). A stored value of 1 maps to
        // 0 in both modes.
        if (mode == 0) {
            seekBar.setMax(maxProgress - 1);
            seekBar.setProgress(rollingScreen == 1 ? 0 : rollingScreen - 1);
        } else {
            seekBar.setMax(maxSpeed - minSpeed);
            seekBar.setProgress(pageTurning == 1 ? 0 : pageTurning - 3);
        }
        seekBarLabel.setText(seekBarLabelValue);
        // The seconds readout is visible only in page-turn mode.
        this.speedView.setVisibility(visibility);
    }


    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.autoreader_model_one:
                if (mode == 1) { //从页面翻动到滚屏
                    mode = 0;
                    modelOneView.setTextColor(activity.getResources().getColor(R.color.auto_reader_selected_color));
                    modelTwoView.setTextColor(activity.getResources().getColor(R.color.auto_reader_un_selected_color));
                    updateSeekBar(activity.getResources().getString(R.string.autoreader_speed), View.INVISIBLE);
                }
                break;
            case R.id.autoreader_model_two:
                if (mode == 0) { // 从 滚屏 到 页面翻动
                    mode = 1;
                    modelTwoView.setTextColor(activity.getResources().getColor(R.color.auto_reader_selected_color));
                    modelOneView.setTextColor(activity.getResources().getColor(R.color.auto_reader_un_selected_color));
                    updateSeekBar(activity.getResources().getString(R.string.autoreader_daojishi), View.VISIBLE);
                    speedValueText.setText(pageTurning + activity.getResources().getString(R.string.autoreader_second));
                }
                break;
            case R.id.quit_autoreader:
                // The listener hears about the quit before the dialog closes, and onValueChange
                // below still fires afterwards.
                listener.onQuitAuto();
                dialog.dismiss();
                break;
            default:
                break;
        }
        // Runs after every click, including ones that change nothing, so the listener always
        // receives the current scroll value, seconds and mode.
        if (listener != null) {
            listener.onValueChange(rollingScreen, pageTurning, mode);
        }
    }

    public final void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
