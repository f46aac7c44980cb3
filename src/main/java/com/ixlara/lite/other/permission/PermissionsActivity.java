/*
 * Full-screen screen that asks for three grants (reading phone state, writing system settings and
 * writing external storage) and moves to the main activity once all three hold. Starting flags
 * come from intent extras. Phone and storage results arrive through base-class callbacks, while
 * the settings result comes back through onActivityResult. Each path updates one of three flags,
 * toggles its row between a button and a success mark, and calls checkAllGranted, which plays a
 * tick animation whose end listener opens the main activity and finishes this one.
 */
package com.ixlara.lite.other.permission;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.rippleview.MaterialRippleLayout;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.main.MainActivity;
import com.ixlara.lite.widget.SuccessTickView;

public class PermissionsActivity extends IMreadActivity implements View.OnClickListener {
    /**
     * One flag per permission row; all three must be true before checkAllGranted switches to the
     * success view.
     */
    private boolean phoneStateGranted, systemSettingGranted, sdCardGranted;

    @Bind(R.id.btn_permission_system_setting)
    LinearLayout btnPermissionSystemSetting;
    @Bind(R.id.lt_system_setting_btn)
    MaterialRippleLayout ltSystemSettingBtn;
    @Bind(R.id.lt_system_setting_success)
    LinearLayout ltSystemSettingSuccess;
    @Bind(R.id.lt_phone_state_success)
    LinearLayout ltPhoneStateSuccess;
    @Bind(R.id.lt_permission_view)
    RelativeLayout ltPermissionView;
    @Bind(R.id.lt_success_view)
    RelativeLayout ltSuccessView;
    @Bind(R.id.img_hook_2)
    ImageView imgHook2;
    @Bind(R.id.img_hook_1)
    ImageView imgHook1;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.img_hand_2)
    ImageView imgHand2;
    @Bind(R.id.img_hand_1)
    ImageView imgHand1;
    @Bind(R.id.btn_permission_phone_state)
    LinearLayout btnPermissionPhoneState;
    @Bind(R.id.lt_phone_state_btn)
    MaterialRippleLayout ltPhoneStateBtn;
    @Bind(R.id.draw_hook_view)
    SuccessTickView drawHookView;
    @Bind(R.id.img_hand_3)
    ImageView imgHand3;
    @Bind(R.id.btn_permission_sd_card)
    LinearLayout btnPermissionSdCard;
    @Bind(R.id.lt_sd_card_btn)
    MaterialRippleLayout ltSdCardBtn;
    @Bind(R.id.img_hook_3)
    ImageView imgHook3;
    @Bind(R.id.lt_sd_card_success)
    LinearLayout ltSdCardSuccess;

    @Override
    protected void initView() {
        // One vector drawable instance is set on all three hook images, and another on all three
        // hand images.
        VectorDrawableCompat drawableCompat1 = VectorDrawableCompat.create(getResources(), R.drawable.ic_permission_hook, null);
        imgHook1.setImageDrawable(drawableCompat1);
        imgHook2.setImageDrawable(drawableCompat1);
        imgHook3.setImageDrawable(drawableCompat1);
        VectorDrawableCompat drawableCompat2 = VectorDrawableCompat.create(getResources(), R.drawable.ic_permission_hand, null);
        imgHand1.setImageDrawable(drawableCompat2);
        imgHand2.setImageDrawable(drawableCompat2);
        imgHand3.setImageDrawable(drawableCompat2);
        // Missing extras count as not granted, so a caller that passes nothing shows all three
        // request buttons.
        phoneStateGranted = getIntent().getBooleanExtra("PERMISSION_PHONE_STATE", false);
        systemSettingGranted = getIntent().getBooleanExtra("PERMISSION_SYSTEM_SETTING", false);
        sdCardGranted = getIntent().getBooleanExtra("PERMISSION_SD_CARD", false);
        // Each row shows either its success mark or its request button, never both, based on the
        // flag read above.
        if (phoneStateGranted) {
            ltPhoneStateSuccess.setVisibility(View.VISIBLE);
            ltPhoneStateBtn.setVisibility(View.GONE);
        } else {
            ltPhoneStateSuccess.setVisibility(View.GONE);
            ltPhoneStateBtn.setVisibility(View.VISIBLE);
        }

        if (systemSettingGranted) {
            ltSystemSettingSuccess.setVisibility(View.VISIBLE);
            ltSystemSettingBtn.setVisibility(View.GONE);
        } else {
            ltSystemSettingSuccess.setVisibility(View.GONE);
            ltSystemSettingBtn.setVisibility(View.VISIBLE);
        }

        if (sdCardGranted) {
            ltSdCardSuccess.setVisibility(View.VISIBLE);
            ltSdCardBtn.setVisibility(View.GONE);
        } else {
            ltSdCardSuccess.setVisibility(View.GONE);
            ltSdCardBtn.setVisibility(View.VISIBLE);
        }

        // The three row buttons share this activity as listener; onClick tells them apart by view
        // id.
        btnPermissionPhoneState.setOnClickListener(this);
        btnPermissionSystemSetting.setOnClickListener(this);
        btnPermissionSdCard.setOnClickListener(this);
    }


    /**
     * These overrides return null or fixed values for the swipe layout, layout id, loading view,
     * full-screen mode, title bar and app bar hooks; only the layout id and the full-screen flag
     * carry values.
     */
    @Override
    protected SwipeToLoadLayout setSwipeToLoadLayout() {
        return null;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_permissions;
    }

    @Override
    protected LoadingViewCallBack getLoadingViewCallBack() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return null;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return null;
    }

    /**
     * Treats isGrante as the phone-state result: the flag and row follow it, so a denial shows the
     * button again, and the full set is then rechecked.
     */
    @Override
    protected void onPermissionGranted(boolean isGrante) {
        super.onPermissionGranted(isGrante);
        phoneStateGranted = isGrante;
        if (phoneStateGranted) {
            ltPhoneStateSuccess.setVisibility(View.VISIBLE);
            ltPhoneStateBtn.setVisibility(View.GONE);
        } else {
            ltPhoneStateSuccess.setVisibility(View.GONE);
            ltPhoneStateBtn.setVisibility(View.VISIBLE);
        }
        checkAllGranted();
    }

    /**
     * Adds nothing to the base behaviour; the settings row is updated in onActivityResult instead.
     */
    @Override
    protected void onSystemSettingCheck(boolean isGrante) {
        super.onSystemSettingCheck(isGrante);

    }

    /**
     * Same pattern applied to storage: the flag and row follow isGrante, then the full set is
     * rechecked.
     */
    @Override
    protected void onPermissionSDCardGranted(boolean isGrante) {
        super.onPermissionSDCardGranted(isGrante);
        sdCardGranted = isGrante;
        if (sdCardGranted) {
            ltSdCardSuccess.setVisibility(View.VISIBLE);
            ltSdCardBtn.setVisibility(View.GONE);
        } else {
            ltSdCardSuccess.setVisibility(View.GONE);
            ltSdCardBtn.setVisibility(View.VISIBLE);
        }
        checkAllGranted();
    }

    @TargetApi(23)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9999 is the request code used when onClick opens the write-settings screen, so only that
        // return is handled here.
        if (requestCode == 9999) {
            // Settings.System.canWrite exists from API 23; below that, the flag keeps its earlier
            // value and checkAllGranted is not run from here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.System.canWrite(this)) {
                    ltSystemSettingSuccess.setVisibility(View.VISIBLE);
                    ltSystemSettingBtn.setVisibility(View.GONE);
                    systemSettingGranted = true;
                } else {
                    ltSystemSettingSuccess.setVisibility(View.GONE);
                    ltSystemSettingBtn.setVisibility(View.VISIBLE);
                    systemSettingGranted = false;
                }
                checkAllGranted();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_permission_system_setting:
                // Opens the system page for this package's write-settings grant; the outcome is
                // read back under request code 9999 through canWrite rather than from the returned
                // data.
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 9999);
                break;
            case R.id.btn_permission_phone_state:
                Logger.e("btn_permission_phone_state ");
                // Stamps the click time in the inherited field just before each runtime permission
                // request.
                permission_click_time = System.currentTimeMillis();
                // Request code 1 for phone state and 2 for storage identify the two runtime
                // requests when their results come back.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE"}, 1);
                break;
            case R.id.btn_permission_sd_card:
                Logger.e("btn_permission_sd_card ");
                permission_click_time = System.currentTimeMillis();
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                break;
            default:
                break;

        }
    }

    /**
     * Does nothing until all three flags are true; then it hides the permission rows, shows the
     * success view and starts the tick animation, whose end calls goToMain through
     * HookAnimationListener.
     */
    private void checkAllGranted() {
        if (phoneStateGranted && systemSettingGranted && sdCardGranted) {
            ltPermissionView.setVisibility(View.GONE);
            ltSuccessView.setVisibility(View.VISIBLE);
            drawHookView.setAnimationListener(new HookAnimationListener(this));
            // Any animation still attached to the tick view is cleared before the new one starts,
            // so a second call starts from a cleared view.
            drawHookView.clearAnimation();
            drawHookView.startAnim();
        }
    }

    /**
     * Package-private so HookAnimationListener can call it; opens MainActivity and then closes
     * this screen through the base class's finishActivity.
     */
    final void goToMain() {
        startActivity(new Intent(PermissionsActivity.this, MainActivity.class));
        finishActivity();

    }
}
