/*
 * Gives the base activity and the BookContentView callbacks default, mostly empty implementations,
 * so subclasses override only what they need. It also adds shared handling for loading, empty and
 * error states, a single translucent loading dialog, runtime permission prompts and window
 * transitions. The state methods only act when a subclass returns a non-null getLoadingTargetView,
 * and swipe spinners are reset only when setSwipeToLoadLayout returns a layout. The permission
 * path runs in this order: checkPermissions asks for phone state with request code 1,
 * onRequestPermissionsResult inspects the answer, showExitOrCheck builds the prompt, and
 * gotoPermissionSetting picks a settings screen. transDialog is owned here and dismissed in
 * onPause and onDestroy.
 */
package com.ixlara.lite.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.transition.Fade;
import android.transition.Slide;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.widget.LoadingDialog;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipebacklayout.SwipeBackConstants;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.bean.ContentEntity;

public abstract class IMreadActivity extends BasePermissionActivity implements BookContentView{
    /**
     * Holds at most one dialog at a time; showTransLoadingDialog replaces it and
     * hideTransLoadingDialog dismisses it without clearing the reference.
     */
    private LoadingDialog transDialog;

    /**
     * Millisecond timestamp compared with System.currentTimeMillis in onRequestPermissionsResult.
     * At the default 0 the difference is far above 500, so the settings prompt only appears after
     * a caller stores the current time here.
     */
    public long permission_click_time=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCustomClick(String value) {

    }

    @Override
    public void onCustomLongClick(String value) {

    }

    @Override
    public void onDeleteItemClick(String CatalogId) {

    }

    @Override
    public void OnEditorActionEnter(TextView v, int actionId, KeyEvent event) {

    }

    @Override
    public void onSystemBrightness(int progress) {

    }

    @Override
    public void onChapterItemClick(CatalogEntity chapterItem) {

    }

    @Override
    public void onStyleTitleClick(int blockIndex, BlockEntity blockItem) {

    }

    @Override
    public void onStyleItemClick(int blockIndex, int styleIndex, int operaIndex, ContentEntity styleItem, View view) {

    }

    @Override
    public void actionEventBroadCast(int action, String data) {
        Logger.i("tom---actionEvent=" + action);
    }

    @Override
    protected boolean checkPermission() {
        return false;
    }

    @Override
    protected void onThemeChange(boolean isDarkTheme) {

    }

    @Override
    protected void onSystemSettingCheck(boolean b) {

    }

    @Override
    protected void onWifiProgress(String mUrlWifi, String TAG, long downloadCompletedly, int downloadState, int progress) {

    }
    
    @Override
    protected int setMenuResId() {
        return 0;
    }

    @Override
    protected void onNetworkConnected(int connectType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * 判断是否开启全屏
     *
     * @return 默认return false;
     */
    @Override
    protected boolean isFullScreen() {
        return false;
    };

    @Override
    public int swipeBackType() {
        // By default, swipe-back starts from the left edge.
        return SwipeBackConstants.SWIP_LEFT;
    }

    @Override
    public void showEmpty(String emptyMessage, String hintMessage) {
        if (getLoadingTargetView() != null) {
            // The empty view is shown only when a target view exists, and the click listener is
            // bound to this activity.
            toggleShowEmpty(emptyMessage, hintMessage, new ActivityEmptyClickListener(this));
        }
        // This runs outside the target-view check, so a refresh or load-more spinner stops even
        // when no empty view can be shown.
        hideSwipeLayout(setSwipeToLoadLayout());
    }

    @Override
    public void showEmpty(int type, String emptyMessage, String hintMessage) {
        if (getLoadingTargetView() != null) {
            // The typed variant passes the type through and uses an action listener instead of a
            // click listener.
            toggleShowEmpty(type, emptyMessage, hintMessage, new ActivityEmptyActionListener(this));
        }
        hideSwipeLayout(setSwipeToLoadLayout());
    }

    @Override
    public void showLoading(String loadingMessage) {
        if (getLoadingTargetView() != null) {
            toggleShowLoading(loadingMessage);
        }
    }

    @Override
    public void showError() {
        if (getLoadingTargetView() != null) {
            toggleNetworkError(new ActivityErrorClickListener(this));
        }
        // As in showEmpty, swipe spinners are stopped whether or not the error view could be
        // shown.
        hideSwipeLayout(setSwipeToLoadLayout());
    }

    @Override
    public void hideLoading() {
        if (getLoadingTargetView() != null) {
            toggleHideLoading();
        }
    }

    @Override
    public void showTransLoadingDialog() {
        // isDestroyed exists only from API 17, so below that the destroyed check is skipped and
        // the dialog is always attempted.
        if (Build.VERSION.SDK_INT < 17 || !isDestroyed()) {
            // An already visible dialog is left as is, so repeated calls never stack dialogs. A
            // kept but hidden instance is dismissed and replaced by a new one.
            if (!isTransDialogShow()) {
                if (transDialog != null) {
                    transDialog.dismiss();
                    transDialog = null;
                }
                transDialog = new LoadingDialog(this);
                transDialog.show();
            }
        }
    }

    @Override
    public void hideTransLoadingDialog() {
        if (transDialog != null)
            transDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Both overlays are torn down before super.onDestroy, while the activity and its window
        // still exist.
        hideLoading();
        hideTransLoadingDialog();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The activity whose fully qualified class name matches the login screen keeps its dialog
        // across a pause; every other subclass dismisses it here.
        if (!this.getClass().getName().equals("com.ixlara.lite.personaldata.IMreadLoginActivity"))
            hideTransLoadingDialog();
        super.onPause();
    }

    @Override
    protected View getLoadingTargetView() {
        // Returning null by default makes showLoading, showEmpty, showError and hideLoading skip
        // their overlay step.
        return null;
    }

    @Override
    public boolean isTransDialogShow() {
        return transDialog != null && transDialog.isShowing();
    }

    @Override
    protected LoadingViewCallBack getLoadingViewCallBack() {
        return null;
    }

    @Override
    protected SwipeToLoadLayout setSwipeToLoadLayout() {
        return null;
    }

    /**
     * Clears the refreshing and loading-more states independently, so either, both or neither may
     * be stopped; a null layout does nothing.
     */
    private void hideSwipeLayout(SwipeToLoadLayout loadLayout) {
        if (loadLayout != null) {
            if (loadLayout.isRefreshing()) {
                loadLayout.setRefreshing(false);
            }
            if (loadLayout.isLoadingMore()) {
                loadLayout.setLoadingMore(false);
            }
        }
    }

    @Override
    protected boolean isSetupWindowAnimations() {
        return true;
    }

    @Override
    protected int setToolBarDayIcon() {
        return 0;
    }

    @Override
    protected int setToolBarNightIcon() {
        return 0;
    }

    // 判断是否有权限操作
    @Override
    protected void onPermissionGranted(boolean hasPermission) {

    }

    // 判断是否有权限操作
    @Override
    protected void onPermissionSDCardGranted(boolean hasPermission) {

    }

    /**
     * The callback received when the user answers the request permission dialog.
     *
     * @param requestCode int.
     * @param permissions String[].
     * @param grantResults int[].
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts as true, so an empty grantResults array leaves it true and no prompt is shown.
        boolean hasPermission = true;
        Logger.e("PermissionsResult requestCode:" + requestCode);
        for(int i=0;i<permissions.length;i++) {
            Logger.e("PermissionsResult permission:" + permissions[i]);
        }
        // Stops at the first result that is not granted. For example, results [GRANTED, DENIED]
        // set hasPermission to false at index 1.
        for (int i=0;i<grantResults.length;i++) {
            Logger.e("PermissionsResult grantResult:" + grantResults[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                hasPermission = false;
                break;
            }
        }

        // Only a denial that arrives less than 500 ms after permission_click_time opens the
        // prompt. A click at t with the answer at t+300 shows it; an answer at t+800 does not.
        if (!hasPermission && System.currentTimeMillis()-permission_click_time<500){
            Logger.e("goto setting view");
            showExitOrCheck(requestCode);
        }
    }

    public void checkPermissions() {
        Logger.e("checkSelfPermission init");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
            Logger.e("start get requestPermissions");
            // Request code 1 comes back as the type passed to showExitOrCheck, which selects the
            // phone-state text.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        }
    }


    public void showExitOrCheck(int type) {
        // Type 2 selects the storage wording; any other code keeps the phone-state wording.
        String hit = getResources().getString(R.string.access_phone_state);
        if(type == 2){
            hit = getResources().getString(R.string.read_phone_storage);
        }

        // The dialog cannot be cancelled, so the user must press a button. The negative button
        // carries the go-to-settings label, and the positive button carries the cancel label and
        // goes to ExitDialogListener.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.permission_apply))
                .setMessage(getResources().getString(R.string.permission_set_ok) + hit + getResources().getString(R.string.permission_set))
                .setCancelable(false)
                .setNegativeButton(getResources().getString(R.string.goto_set),
                        new PermissionDialogListener(this))
                .setPositiveButton(getResources().getString(R.string.cancel), new ExitDialogListener(this))
                .create().show();
    }

    /**
     * 跳转到权限设置界面
     */
    final void gotoPermissionSetting(){
        // Build.MANUFACTURER is matched exactly and case-sensitively against three vendor strings.
        // Each vendor route falls back to gotoAppDetailSetting if its launch throws. Only the
        // default route is wrapped here, and on failure it shows a toast.
        String manufacturer = Build.MANUFACTURER;
        Logger.i("manufacturer:"+manufacturer);
        if(manufacturer.equals("Xiaomi")) {
            gotoMiuiPermission();
        }else if(manufacturer.equals("HUAWEI")){
            gotoHuaweiPermission();
        }else if(manufacturer.equals("Meizu")){
            gotoMeizuPermission();
        }else{
            try {
                gotoAppDetailSetting();
            }catch (Exception e){
                DialogUtils.showToast(R.string.goto_set_view);
            }

        }
    }

    //华为手机
    private void gotoHuaweiPermission() {
        try {
            Intent intent = new Intent();
            // NEW_TASK is set so the external permission-manager activity is launched as its own
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoAppDetailSetting();
        }
    }

    //魅族手机
    private void gotoMeizuPermission() {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package extra is a literal string, unlike the other vendor route, which uses
        // getPackageName.
        intent.putExtra("packageName", "com.ixlara.lite");
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoAppDetailSetting();
        }
    }

    //小米手机
    private void gotoMiuiPermission() {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.setComponent(componentName);
        // The extra names this app through getPackageName, so the editor opens on the running
        // package.
        intent.putExtra("extra_pkgname", getPackageName());
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            gotoAppDetailSetting();
        }
    }

    /**
     * 跳到应用的设置界面
     */
    private void gotoAppDetailSetting() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The two branches cover every SDK value. API 9 and above use the standard
        // application-details action with a package: URI; older versions name the settings
        // activity directly and pass the package as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }
    /**
     * 窗口进入和返回的动画效果
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setupWindowAnimations() {
        // The enter transition slides in from the right edge with the default Slide duration. The
        // return transition fades over 250 ms. Both need API 21, hence TargetApi.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.RIGHT);

        Fade fade = new Fade();
        fade.setDuration(250);
        getWindow().setEnterTransition(slide);
        getWindow().setReturnTransition(fade);
    }

    @TargetApi(21)
    public void slideInBottom(){
        // Enters from the bottom edge, with both enter and return lasting 250 ms. Calling this
        // after setupWindowAnimations replaces the transitions that method set on the window.
        Slide slide = new Slide();
        slide.setSlideEdge(Gravity.BOTTOM); // 从底部进入
        slide.setDuration(250); //动画持续间
        this.getWindow().setEnterTransition(slide);



        Fade returnFade = new Fade();
        returnFade.setDuration(250);
        this.getWindow().setReturnTransition(returnFade);
    }
}
