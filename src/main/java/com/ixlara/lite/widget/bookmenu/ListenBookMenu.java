/*
 * Shows a full-screen, bottom-anchored dialog of listening controls, themed by reading mode, and
 * turns its clicks into action strings for a ListenControlListener. The constructor only records
 * state and builds a private theme. initMenu must run before the other methods are useful, because
 * it inflates the layout, binds the views through ButterKnife and shows the dialog. Callers then
 * push changes in through setPalyPasueButton and upTimer, and the bound views reflect them.
 */
package com.ixlara.lite.widget.bookmenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixlara.corelibrary.tts.TTSUtils;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.R;
import com.ixlara.lite.personaldata.TtsSetActivity;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.widget.bookmenu.playpauseview.PlayPauseView;

public class ListenBookMenu {

    Activity activity;
    Dialog dialog;
    ListenControlListener controller;
    Display display;


    @Bind(R.id.img_listen_tip)
    ImageView imgListenTip;
    @Bind(R.id.img_listen_exit)
    ImageView imgListenExit;
    @Bind(R.id.img_listen_lock)
    ImageView imgListenLock;
    @Bind(R.id.txt_countdown)
    TextView txtCountdown;
    @Bind(R.id.btn_time)
    RelativeLayout btnTime;
    @Bind(R.id.img_speaking_person)
    ImageView imgSpeakingPerson;
    @Bind(R.id.txt_speaking_person)
    TextView txtSpeakingPerson;
    @Bind(R.id.img_listen_set)
    ImageView imgListenSet;
    @Bind(R.id.btn_listen_set)
    FrameLayout btnListenSet;
    @Bind(R.id.lt_bg_card)
    LinearLayout ltBgCard;
    @Bind(R.id.main_layout)
    LinearLayout mainLayout;
    @Bind(R.id.btn_speaking_person)
    RelativeLayout btnSpeakingPerson;
    @Bind(R.id.btn_play_pause)
    PlayPauseView btnPlayPause;
    @Bind(R.id.btn_listen_tip)
    LinearLayout btnListenTip;
    @Bind(R.id.btn_listen_exit)
    LinearLayout btnListenExit;

    /**
     * Reading mode from the caller; it picks the theme and text color and is passed on to both
     * popups.
     */
    private int mode;
    private int textColor;
    private boolean playing;
    /**
     * Seconds or units as given by the caller; it is handed to the time popup and reset to 0 when
     * upTimer receives an empty string.
     */
    int timeLeft;
    private Resources.Theme theme;


    /**
     * The theme is built from the activity's resources but kept separate from it, so the vector
     * icons can be tinted per mode without changing the activity's own theme.
     */
    public ListenBookMenu(Activity activity, int mode,  boolean playing, int timeLeft, ListenControlListener controller) {
        this.activity = activity;
        this.controller = controller;
        this.mode = mode;
        this.playing = playing;
        this.timeLeft = timeLeft;
        textColor = BookMenuUtils.getGrayColor(mode);
        theme = activity.getResources().newTheme();

        switch (mode) {
            // 夜间模式
            case 4:
                theme.applyStyle(R.style.BookMenuNight,false);
                break;
            default:
                theme.applyStyle(R.style.BookMenuDefault,false);
                break;
        }

    }

    /**
     * The null check allows dismiss to be called before initMenu has created the dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * This relies on initMenu having bound txtCountdown, which is null before then.
     */
    public String getTimeTxt() {
        return txtCountdown.getText().toString();
    }

    public void initMenu() {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        View view = LayoutInflater.from(activity).inflate(
                R.layout.layout_listenbook_dialog, null);
        ButterKnife.bind(this, view);
        // Setting the minimum size to the display's width and height makes the dialog content
        // cover the whole screen.
        view.setMinimumWidth(display.getWidth());
        view.setMinimumHeight(display.getHeight());
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyleTrans);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        // Anchoring at the left and bottom with zero x and y offsets pins the window to the
        // bottom-left corner.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.setOnDismissListener(new ListenMenuDismissListener(this));
        // The initial play state comes from the constructor argument. Later changes arrive through
        // setPalyPasueButton.
        btnPlayPause.setPaly(playing);

        // Each icon is inflated against the mode theme, so the night style and the default style
        // give different tints.
        VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_listen_lock, theme);
        imgListenLock.setImageDrawable(vectorDrawable);
        vectorDrawable = VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_listen_set, theme);
        imgListenSet.setImageDrawable(vectorDrawable);
        vectorDrawable = VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_listen_person, theme);
        imgSpeakingPerson.setImageDrawable(vectorDrawable);
        vectorDrawable = VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_listen_tip, theme);
        imgListenTip.setImageDrawable(vectorDrawable);
        vectorDrawable = VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_listen_exit, theme);
        imgListenExit.setImageDrawable(vectorDrawable);

        dialog.show();
        // The touch listener is attached only after show.
        mainLayout.setOnTouchListener(new ListenMenuTouchDismissListener(this));


        txtCountdown.setTextColor(textColor);
        txtSpeakingPerson.setTextColor(textColor);

        // When isIfly_support returns 0, the saved RADIOER_SELECT preference replaces the default
        // label, and the default string is used if nothing is saved.
        String radioer = activity.getResources().getString(R.string.listenbook_default);
        if(TTSUtils.getInstance().isIfly_support()==0){
            radioer =  PreferenceUtils.getString("RADIOER_SELECT", activity.getResources().getString(R.string.listenbook_default));
        }
        txtSpeakingPerson.setText(radioer);
    }


    @OnClick({R.id.img_listen_tip, R.id.btn_listen_set, R.id.img_listen_set, R.id.btn_time, R.id.btn_listen_tip, R.id.btn_listen_exit, R.id.btn_speaking_person, R.id.btn_play_pause,R.id.img_listen_exit})
    public void onClick(View view) {
       switch (view.getId()) {

           case R.id.btn_listen_tip:
               // The dialog is closed before the settings activity is opened.
               dialog.dismiss();
               ActivityNavigator.readyGo(activity,TtsSetActivity.class);
               break;

            // 开始/暂停 播放
            case R.id.btn_play_pause:
                // The action is chosen from the button's current state. The click itself does not
                // toggle the button.
                if (btnPlayPause.isPlay()) {
                    controller.onControl("ACTION_STOP");
                } else {
                    controller.onControl("ACTION_START");
                }
                break;
            // 退出听书
            case R.id.btn_listen_exit:
            // Both exit views share one path: close the menu, then send ACTION_QUIT.
            case R.id.img_listen_exit:
                dialog.dismiss();
                controller.onControl("ACTION_QUIT");
                break;

           case R.id.img_listen_tip:
               dialog.dismiss();
               controller.onControl("ACTION_GUIDE");
               break;
            case R.id.btn_listen_set:
                break;
            case R.id.btn_speaking_person:
                // The popup is anchored to btnSpeakingPerson and receives a RadioerNameListener
                // bound to this menu.
                ListenBookRadioerPpupWindow radioerPpupWindow = new ListenBookRadioerPpupWindow(activity, btnSpeakingPerson,mode, new RadioerNameListener(this));
                break;
            case R.id.btn_time:

                // The current timeLeft is passed in. After upTimer("") has reset it, the next
                // popup opens with 0.
                ListenBookTimePpupWindow timePpupWindow = new ListenBookTimePpupWindow(activity, btnTime,mode, timeLeft, new TimeControlAdapter(this));

                break;
        }
    }

    /**
     * The null check covers calls made before initMenu. The button is only set when the requested
     * state differs from the shown one, so repeated calls with the same value do nothing.
     */
    public void setPalyPasueButton(boolean play) {
        if (btnPlayPause != null)
            if (btnPlayPause.isPlay() != play) {
                btnPlayPause.setPaly(play);
            }
    }


    /**
     * A null argument is ignored. Any other value is shown, and the hidden countdown is made
     * visible on its first update. For example, upTimer("") shows empty text and sets timeLeft to
     * 0, while upTimer("05:00") shows the text and leaves timeLeft unchanged.
     */
    public void upTimer(String downTimerTxt) {

        if (downTimerTxt != null) {
            if (txtCountdown != null) {
                if (txtCountdown.getVisibility() == View.INVISIBLE)
                    txtCountdown.setVisibility(View.VISIBLE);
                txtCountdown.setText(downTimerTxt);
            }

            if (TextUtils.isEmpty(downTimerTxt)) {
                timeLeft = 0;
            }
        }
    }


}
