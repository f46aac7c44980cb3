/*
 * Presents a dialog with a color picker that edits either the reader's background color or its
 * text color, switched by two buttons colored as selected and unselected. The constructor stores
 * the activity, listener and starting mode and builds the dialog once in initView; show and
 * dismiss only act on that dialog. onClick flips mode and reloads the picker from the matching
 * ReaderUtils value. Picker changes and dismissal are handed to ColorPickerChangeListener and
 * ColorPickerDismissListener, each of which is given this menu.
 */
package com.ixlara.lite.widget.bookmenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.lite.R;
import com.ixlara.lite.widget.colorpicker.UniversalColorView;
import com.ixlara.reader.ReaderUtils;

public class ColorPickerMenu implements View.OnClickListener {
    Activity activity;

    @Bind(R.id.btn_set_bg)
    TextView btnSetBg;
    @Bind(R.id.btn_set_txt)
    TextView btnSetTxt;
    @Bind(R.id.color_picker_view)
    UniversalColorView colorPickerView;
    @Bind(R.id.lt_bg_card)
    LinearLayout ltBgCard;
    /**
     * 显示动作布局
     */
    Dialog dialog;
    Display display;
    // 0: background color, 1: text color
    int mode;
    ColorChangeListener listener;

    /**
     * Pass 0 or 1. initView treats any non-zero value as text color, but onClick switches only
     * away from exactly 0 or exactly 1, so with any other value neither button changes anything.
     */
    public ColorPickerMenu(Activity activity, int mode,
                           ColorChangeListener listener) {
        super();
        this.activity = activity;
        this.listener = listener;
        this.mode = mode;
        initView();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        // 获取屏幕宽高
        display = ((WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // 获取自定义Dialog布局
        View view = LayoutInflater.from(activity).inflate(
                R.layout.layout_color_picker, null);
        // 设置Dialog最小宽度为手机屏幕宽度
        view.setMinimumWidth(display.getWidth());
        ButterKnife.bind(this, view);
        btnSetBg.setOnClickListener(this);
        btnSetTxt.setOnClickListener(this);

        colorPickerView.addListener(new ColorPickerChangeListener(this));
        // The starting mode decides which button gets the selected color and which ReaderUtils
        // value the picker shows first.
        if (mode != 0) {
            btnSetTxt.setTextColor(activity.getResources().getColor(R.color
                    .auto_reader_selected_color));
            btnSetBg.setTextColor(activity.getResources().getColor(R.color
                    .auto_reader_un_selected_color));
            colorPickerView.setColor(ReaderUtils.getUserDefinedContentColor());
        } else {
            btnSetBg.setTextColor(activity.getResources().getColor(R.color
                    .auto_reader_selected_color));
            btnSetTxt.setTextColor(activity.getResources().getColor(R.color
                    .auto_reader_un_selected_color));
            colorPickerView.setColor(ReaderUtils.getUserDefinedBackroungColor
                    ());
        }

        // 定义Dialog布局和参数
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyleTrans);
        dialog.setContentView(view);
        // Anchors the dialog to the bottom-left of the window.
        dialog.getWindow().setGravity(Gravity.LEFT | Gravity.BOTTOM);
        // Dialog invokes this listener on every dismissal, whether it comes from dismiss below or
        // from the user.
        dialog.setOnDismissListener(new ColorPickerDismissListener(this));
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_set_txt:
                // Each button acts only when switching away from the other mode, so tapping the
                // active one neither repaints the buttons nor reloads the picker. Example: in mode
                // 0, a tap on btn_set_txt sets mode 1, marks btnSetTxt as selected and loads
                // getUserDefinedContentColor.
                if (mode == 0) {
                    mode = 1;
                    btnSetTxt.setTextColor(activity.getResources().getColor(R
                            .color.auto_reader_selected_color));
                    btnSetBg.setTextColor(activity.getResources().getColor(R
                            .color.auto_reader_un_selected_color));
                    colorPickerView.setColor(ReaderUtils
                            .getUserDefinedContentColor());
                }
                break;
            case R.id.btn_set_bg:
                if (mode == 1) {
                    mode = 0;
                    btnSetBg.setTextColor(activity.getResources().getColor(R
                            .color.auto_reader_selected_color));
                    btnSetTxt.setTextColor(activity.getResources().getColor(R
                            .color.auto_reader_un_selected_color));
                    colorPickerView.setColor(ReaderUtils
                            .getUserDefinedBackroungColor());
                }
                break;

            default:
                break;
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

}
