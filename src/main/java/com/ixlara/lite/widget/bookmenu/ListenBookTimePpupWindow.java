/*
 * Shows a small listening-timer menu offering 15, 30 and 60 minutes plus an off choice. The
 * constructor stores the activity, theme, current choice and listener, builds the content view and
 * shows it at once near the bottom-left of the window. A tap sends the chosen minutes (0 for off)
 * to the listener, recolors the rows and dismisses the popup.
 */
package com.ixlara.lite.widget.bookmenu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.lite.R;

/**
 * ListenBookTimePpupWindow
 * <p>
 * 听书的定时的PopupWindow
 */
public class ListenBookTimePpupWindow extends PopupWindow {

    @Bind(R.id.time_ten_text)
    TextView timeTenText;
    @Bind(R.id.time_ten)
    RelativeLayout timeTen;
    @Bind(R.id.time_thirty_text)
    TextView timeThirtyText;
    @Bind(R.id.time_thirty)
    RelativeLayout timeThirty;
    @Bind(R.id.time_sixty_text)
    TextView timeSixtyText;
    @Bind(R.id.time_sixty)
    RelativeLayout timeSixty;
    @Bind(R.id.time_pup_close)
    RelativeLayout timePupClose;
    @Bind(R.id.time_sixty_close)
    TextView timeClose;
    @Bind(R.id.pop_card_view)
    CardView popCardView;
    @Bind(R.id.pop_layout)
    LinearLayout popLayout;

    Activity activity;
    //当前选中的定时
    int selectedTime;
    //当前主题类型
    int themeMode;
    //监听
    TimeControlListener listener;

    /**
     * isSelected is the minutes value currently in effect. Only 15, 30, 60 or 0 highlights a row;
     * any other value leaves every row in the theme's normal color.
     */
    public ListenBookTimePpupWindow(Activity activity, View anchorView, int themeMode, int isSelected, TimeControlListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.selectedTime = isSelected;
        this.themeMode = themeMode;
        initPupwindow();
        showAtAnchor(anchorView);
    }

    @SuppressWarnings("deprecation")
    private void showAtAnchor(View anchorView) {

        int menuWidth = (int) activity.getResources().getDimension(R.dimen.shelf_menu_width);
        // x is measured from the window's left edge. For example, a 1080px anchor and a 300px menu
        // width give 780, and on API 21 and above a further 8dp is subtracted; the popup sits 8px
        // above the bottom.
        int xPos = anchorView.getWidth() - menuWidth;
        if (Build.VERSION.SDK_INT >= 21) {
            xPos -= (int) activity.getResources().getDimension(R.dimen.dimen_8dp);
        }
        Logger.e(anchorView.getHeight() + " show");
        showAtLocation(anchorView, Gravity.BOTTOM | Gravity.LEFT, xPos, 8);

    }

    public void initPupwindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.lt_listenbook_time_menu_detail, null, false);
        // Binding has to come before setRepleaseColor below, which reads the bound text views and
        // would fail on null fields.
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);

        setAnimationStyle(android.R.style.Animation_Dialog);

        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));


        // Below API 21 the card's margins are set to zero and its layout is requested again. This
        // matches showAtAnchor, which subtracts the extra 8dp only on API 21 and above. The cast
        // assumes the card's parent is a LinearLayout.
        if (Build.VERSION.SDK_INT < 21) {
            CardView cardView = (CardView) view.findViewById(R.id.pop_card_view);
            ((LinearLayout.LayoutParams) cardView.getLayoutParams()).setMargins(0, 0, 0, 0);
            cardView.requestLayout();
        }


        setRepleaseColor(selectedTime);


    }

    /**
     * Each row sends its minutes to the listener, then recolors and dismisses, so the listener
     * must not be null. The time_ten row stands for 15 minutes and the close row for 0.
     */
    @OnClick({R.id.time_ten, R.id.time_thirty, R.id.time_sixty, R.id.time_pup_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_ten:
                listener.ControlTime(15);
                setRepleaseColor(15);
                dismiss();
                break;
            case R.id.time_thirty:
                listener.ControlTime(30);
                setRepleaseColor(30);
                dismiss();
                break;
            case R.id.time_sixty:
                listener.ControlTime(60);
                setRepleaseColor(60);
                dismiss();
                break;
            case R.id.time_pup_close:
                listener.ControlTime(0);
                setRepleaseColor(0);
                dismiss();
                break;
        }
    }

    /**
     * The parameter is a minutes value, not a color. All four labels are first reset to the
     * theme's black, and then only the label matching 15, 30, 60 or 0 turns blue; any other value
     * leaves none highlighted.
     */
    public void setRepleaseColor(int color) {

        timeTenText.setTextColor(BookMenuUtils.getBlackColor(themeMode));
        timeThirtyText.setTextColor(BookMenuUtils.getBlackColor(themeMode));
        timeSixtyText.setTextColor(BookMenuUtils.getBlackColor(themeMode));
        timeClose.setTextColor(BookMenuUtils.getBlackColor(themeMode));

        switch (color) {
            case 15:
                timeTenText.setTextColor(BookMenuUtils.getBlueColor());
                break;
            case 30:
                timeThirtyText.setTextColor(BookMenuUtils.getBlueColor());
                break;
            case 60:
                timeSixtyText.setTextColor(BookMenuUtils.getBlueColor());
                break;
            case 0:
                timeClose.setTextColor(BookMenuUtils.getBlueColor());
                break;
        }
    }

}
