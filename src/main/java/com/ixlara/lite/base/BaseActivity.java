/*
 * Abstract base for the app's screens that sets up the shared window, theme, toolbar, loading
 * views and receivers, with subclasses supplying views, resource ids and callbacks through the
 * abstract hooks. In onCreate it picks the day or night theme from IMReadApplication.isDarkTheme,
 * locks portrait, adds itself to the application's activity list, inflates and binds the layout,
 * and styles the toolbar. onResume registers a broadcast receiver and a screen-brightness observer
 * and reapplies the stored brightness; onPause drops the observer, while the receiver and network
 * observer are released in onDestroy. The loading, empty and error helpers all go through one
 * LoadingViewManager built in onCreate.
 */
package com.ixlara.lite.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.MAppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.corelibrary.utils.BrightnessUtils;
import com.ixlara.corelibrary.utils.StatusBarUtils;
import com.ixlara.corelibrary.utils.netstatus.NetChangeObserver;
import com.ixlara.corelibrary.utils.netstatus.NetStateReceiver;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.loading.LoadingViewManager;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.util.EmptyType;
import com.ixlara.lite.widget.bookmenu.BookMenuUtils;

public abstract class BaseActivity extends MAppCompatActivity
        implements TextView.OnEditorActionListener {

    /**
     * Set in onCreate and set again lazily by getContext if still null.
     */
    private Context mContext;
    /**
     * Created only when getLoadingTargetView returned a view during onCreate; every toggle helper
     * below depends on it.
     */
    private LoadingViewManager mVaryViewHelperController = null;
    /**
     * Subclasses may assign this; onDestroy hands it to NetStateReceiver.removeRegisterObserver.
     */
    protected NetChangeObserver mNetChangeObserver = null;
    /**
     * Non-null only between registerBoardCastReceiver and unRegisterBoardCastReceiver, and used as
     * the guard against double registration.
     */
    private ReceiveBroadCast receiveBroadCast;

    protected abstract AppBarLayout setAppBarLayout();

    protected abstract Toolbar setFullTitleBar();

    protected abstract SwipeToLoadLayout setSwipeToLoadLayout();

    protected abstract LoadingViewCallBack getLoadingViewCallBack();

    protected abstract View getLoadingTargetView();

    protected abstract void initView();

    protected abstract void onThemeChange(boolean isDarkTheme);

    /**
     * Returning 0 skips setContentView, leaving the activity without an inflated layout.
     */
    protected abstract int setLayoutResId();

    /**
     * Any value above 0 makes onPrepareOptionsMenu rebuild the menu from this resource.
     */
    protected abstract int setMenuResId();

    /**
     * True sets the window fullscreen flag and skips StatusBarUtils.init in onCreate.
     */
    protected abstract boolean isFullScreen();

    public abstract int swipeBackType();

    /**
     * Receives every editor action forwarded by onEditorAction.
     */
    public abstract void OnEditorActionEnter(TextView v, int actionId, KeyEvent event);

    /**
     * 网络连接状态
     */
    protected abstract void onNetworkConnected(final int type);

    /**
     * 网络断开
     */
    protected abstract void onNetworkDisConnected();

    /**
     * 自动同步设置后系统亮度返回
     */
    public abstract void onSystemBrightness(int currentIndex);

    /**
     * wifi传书返回
     */
    protected abstract void onWifiProgress(String bookName, String bookPath, long bookSize, int percent, int success);

    /**
     * 是否支持另起一个动画
     */
    protected abstract boolean isSetupWindowAnimations();

    /**
     * Called only on Lollipop or later when isSetupWindowAnimations returns true; the same test
     * makes finishActivity use finishAfterTransition.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected abstract void setupWindowAnimations();

    /**
     * 广播触发的事件
     */
    abstract void actionEventBroadCast(int type, String imgPath);

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // The menu is cleared before inflating because this runs before each display of the menu,
        // and inflating again without clearing would duplicate the items.
        if (setMenuResId() > 0) {
            menu.clear();
            getMenuInflater().inflate(setMenuResId(), menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
    }

    /**
     * With isFollow true the window override is cleared so the system level applies. With false,
     * and only while the stored setting still follows the system, the current system level is
     * copied into the stored setting, applied as a fixed window brightness and reported through
     * onSystemBrightness, so manual control starts from the level the user already sees.
     */
    final void UpdateSystemBrightness(boolean isFollow) {
        if (isFollow) {
            BrightnessUtils.clearBrightness(this);
        } else {
            if (BookMenuUtils.getBright().isFollow_system()) {
                BookMenuUtils.setBright(BrightnessUtils.getSystemBrightness());
                BrightnessUtils.setBrightness(this, BrightnessUtils.getSystemBrightness());
                onSystemBrightness(BrightnessUtils.getSystemBrightness());
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //判断当前应用程序的主题，来设置ToolBar的主题
        if (IMReadApplication.isDarkTheme){
            setTheme(R.style.nightToolBarTheme);
            getWindow().setBackgroundDrawableResource(R.drawable.windows_bg_dark);
        }else{
            setTheme(R.style.dayToolBarTheme);
        }
        this.mContext = this;
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Paired with removeActivity in onDestroy.
        BaseApplication.getInstance().addActivity(this);
        if (setLayoutResId() != 0) {
            setContentView(setLayoutResId());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isSetupWindowAnimations()) {
            setupWindowAnimations();
        }
        // Bound after setContentView so the annotated views can be found; onDestroy unbinds.
        ButterKnife.bind(this);
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new LoadingViewManager(getLoadingTargetView());
        }
        // The toolbar passed here may be null when the subclass has none.
        if(!isFullScreen()){
            StatusBarUtils.init(this,setFullTitleBar());
        }
        if (setFullTitleBar() != null) {
            setSupportActionBar(setFullTitleBar());
        }
        // Colors are applied only when both the app bar and toolbar exist; a navigation icon is
        // set only when its resource id is non-zero.
        if(setAppBarLayout() != null && setFullTitleBar()!=null){
            if (IMReadApplication.isDarkTheme){
                setAppBarLayout().setBackgroundResource(R.color.color_primary);
                setFullTitleBar().setBackgroundResource(R.color.color_primary);
                if (setToolBarNightIcon() != 0) {
                    setFullTitleBar().setNavigationIcon(setToolBarNightIcon());
                }
                setFullTitleBar().setTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));
            }else{
                setAppBarLayout().setBackgroundResource(R.color.colorPrimary);
                setFullTitleBar().setBackgroundResource(R.color.colorPrimary);
                if (setToolBarDayIcon() != 0) {
                    setFullTitleBar().setNavigationIcon(setToolBarDayIcon());
                }
                setFullTitleBar().setTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));
            }
        }
        initView();
    }

    protected abstract int setToolBarDayIcon();

    protected abstract int setToolBarNightIcon();

    @Override
    protected void onDestroy() {
        // Observers and the receiver are released before super.onDestroy, and the view binding is
        // released after it.
        NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
        unRegisterBoardCastReceiver();
        super.onDestroy();
        ButterKnife.unbind(this);
        BaseApplication.getInstance().removeActivity(this);
    }

    public Context getContext() {
        if (mContext == null) {
            mContext = this;
        }
        return mContext;
    }

    /**
     * The image depends on the type: EMPTY_MESSAGE picks the dark or light message image by theme,
     * EMPTY_NO_WIFI always uses img_no_wifi, and any other type passes -1. Throws
     * IllegalArgumentException when no loading manager was created.
     */
    protected void toggleShowEmpty(final int emptyType, String message1, String message2,final OnRetryListener listener) {
        if (mVaryViewHelperController != null) {
            int resId=-1;
            if(emptyType== EmptyType.EMPTY_MESSAGE){
                resId=IMReadApplication.isDarkTheme?R.mipmap.msg_empty_dark:R.mipmap.msg_empty_light;
            }else if(emptyType== EmptyType.EMPTY_NO_WIFI){
                resId=R.mipmap.img_no_wifi;
            }
            mVaryViewHelperController.showError(resId, message1, message2, listener);
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    /**
     * Same as above but always uses the themed no-data image.
     */
    protected void toggleShowEmpty(String message1, String message2,final OnRetryListener listener) {
        if (mVaryViewHelperController != null) {
            int resId= IMReadApplication.isDarkTheme?R.mipmap.dark_no_data:R.mipmap.light_no_data;
            mVaryViewHelperController.showError(resId, message1, message2, listener);
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    /**
     * Requires that getLoadingTargetView returned a view in onCreate.
     */
    protected void toggleHideLoading() {
        mVaryViewHelperController.restore();
    }

    protected void toggleShowLoading(final String message) {
        if (mVaryViewHelperController != null) {
            mVaryViewHelperController.showLoading(message);
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    /**
     * Shows the themed network-error image with the retry strings from resources, calling the
     * listener on retry.
     */
    protected void toggleNetworkError(final OnRetryListener
                                             listener) {
        if (mVaryViewHelperController != null) {
            int resId= IMReadApplication.isDarkTheme?R.mipmap.dark_net_error:R.mipmap.light_net_error;
            mVaryViewHelperController.showError(resId,
                    getResources().getString(R.string.expert_network_fail_again),
                    getResources().getString(R.string.retry_loading), listener);
        } else {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        OnEditorActionEnter(v, actionId, event);
        return false;
    }

    /**
     * The brightness observer is unregistered here to balance its registration in onResume.
     */
    @Override protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
        getContentResolver().unregisterContentObserver(BrightnessMode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The null guard in registerBoardCastReceiver means repeated resumes register the receiver
     * only once; it stays registered until onDestroy.
     */
    @Override protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
        //注册广播
        registerBoardCastReceiver();
        // Following the system clears any window override; otherwise the stored level is
        // reapplied, so changes made elsewhere take effect on return.
        if (BookMenuUtils.getBright().isFollow_system()) {
            BrightnessUtils.clearBrightness(this);
        } else {
            BrightnessUtils.setBrightness(this, BookMenuUtils.getBright().getBright());
        }
        // The second argument true also reports changes on descendant URIs; callbacks arrive
        // through the Handler created with the observer field.
        getContentResolver().registerContentObserver(Settings.System.getUriFor
                (Settings.System.SCREEN_BRIGHTNESS), true, BrightnessMode);
    }

    public void registerBoardCastReceiver() {
        if (receiveBroadCast == null) {
            receiveBroadCast = new ReceiveBroadCast(this);
            // One filter covers the app's own actions, connectivity changes and wifi transfer
            // progress, all delivered to the same receiver.
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.ixlara.lite.update.theme.change");
            filter.addAction("com.ixlara.lite.update.action.change");
            filter.addAction("com.ixlara.lite.collection");
            filter.addAction("com.ixlara.lite.refresh.data");
            filter.addAction("com.ixlara.lite.login.success");
            //注册首页广告展示
            filter.addAction("com.ixlara.lite.broadcastrecevier_ads_push");
            filter.addAction("com.ixlara.lite.broadcastrecevier.zan");
            filter.addAction("com.ixlara.lite.broadcastrecevier.pinlun.success");
            filter.addAction("com.ixlara.lite.broadcastrecevier.msg.login.success");
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            filter.addAction("com.ixlara.lite.broadcast.wifi.progress");
            registerReceiver(receiveBroadCast, filter);
        }
    }

    public void unRegisterBoardCastReceiver() {
        if (receiveBroadCast != null) {
            // Clearing the field afterwards lets a later registerBoardCastReceiver call register
            // again.
            unregisterReceiver(receiveBroadCast);
            receiveBroadCast = null;
        }
    }


    /**
     * finish
     */
    public void finishActivity() {
        // Uses the same condition as onCreate, so the exit transition is used only when enter
        // animations were set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isSetupWindowAnimations()) {
            finishAfterTransition();
        } else {
            finish();
        }
    }


    public void hideInput() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // If nothing has focus, getCurrentFocus returns null and the resulting exception is
        // swallowed, so the call does nothing.
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            try {
                inputMethodManager
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (final Exception ignored) {
            }
        }
    }

    /**
     * Built during construction, before onCreate, with a Handler created on the thread
     * constructing the activity.
     */
    private ContentObserver BrightnessMode = new BrightnessObserver(this,new Handler());
}
