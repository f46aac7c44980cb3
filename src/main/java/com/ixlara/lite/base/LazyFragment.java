/*
 * Defers a fragment's first data load until both its activity is created and it is first shown,
 * then reports later visibility changes through onFragmentVisible and onFragmentInvisible. The
 * inflated view is kept across view recreation, and a LoadingViewManager drives the loading, empty
 * and error overlays. A broadcast receiver is registered in onResume and removed in onDestroy,
 * where HTTP requests tagged with getRequestTag are also cancelled. Screen metrics are recorded in
 * onViewCreated.
 */
package com.ixlara.lite.base;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.widget.loading.LoadingViewManager;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.util.EmptyType;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public abstract class LazyFragment extends Fragment {
    protected int screenWidth = 0;
    protected int screenHeight = 0;
    protected float screenDensity = 0;
    /**
     * Static, so all instances share it; each onCreate overwrites it with the simple name of the
     * most recently created fragment.
     */
    protected static String className = null;
    protected Context context = null;
    /**
     * Skips the first onResume so it does not report visibility alongside the initial lazy load.
     */
    private boolean skipFirstResume = true;
    /**
     * Sends the first true visibility hint to lazyLoad instead of onFragmentVisible.
     */
    private boolean firstVisibleHint = true;
    /**
     * Ignores the first false visibility hint, so onFragmentInvisible fires only after that.
     */
    private boolean skipFirstHint = true;
    /**
     * Stays null until onViewCreated finds a non-null target view; while null, the show methods
     * throw IllegalArgumentException.
     */
    private LoadingViewManager loadingView = null;
    private View parentView;
    private LazyFragment$ReceiveBroadCast receiver;
    /**
     * Never reset, so after the first load every later call to lazyLoad, for example from a
     * repeated onActivityCreated, calls loadData again.
     */
    private boolean isLoaded;

    public View getParentView() {
        return parentView;
    }

    protected abstract void onFragmentVisible();

    protected abstract void onFragmentInvisible();

    protected abstract String getRequestTag();

    protected abstract void onRefreshEvent(int actionEvent);

    protected abstract View getLoadingTargetView();

    protected abstract void loadData();

    protected abstract int getContentLayoutId();

    protected abstract void onThemeChange(boolean isDarkTheme);

    // 本地书解析结果：只有书架处理
    protected void onBookAnalysis(int actionEvent,String contentId) {
    }

    // 第一次调用只做标记，第二次调用时才加载数据
    private synchronized void lazyLoad() {
        if (isLoaded) {
            loadData();
        } else {
            isLoaded = true;
        }
    }

    protected final void showNoData(String tips, String reasons, OnRetryListener onRetryListener) {
        if (loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        // The icon follows the global theme flag at call time, not at view creation.
        int iconResId = IMReadApplication.isDarkTheme ? R.mipmap.dark_no_data : R.mipmap.light_no_data;
        loadingView.showError(iconResId, tips, reasons, onRetryListener);
    }

    protected final void showNetworkError(OnRetryListener onRetryListener) {
        if (loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        int iconResId = IMReadApplication.isDarkTheme ? R.mipmap.dark_net_error : R.mipmap.light_net_error;
        loadingView.showError(iconResId, getResources().getString(R.string.expert_network_fail_again),
                getResources().getString(R.string.retry_loading), onRetryListener);
    }

    protected final void showLoadingView(String tips) {
        if (loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        loadingView.showLoading(tips);
    }

    protected final FragmentManager getActivityFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    protected final void restoreLoadingView() {
        loadingView.restore();
    }

    protected final void showErrorView(int type, String icon, String tips, OnRetryListener onRetryListener) {
        if (loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        // Types other than NO_MESSAGE and NO_WIFI pass -1 as the icon id unchanged.
        int iconId = -1;

        if (type == EmptyType.NO_MESSAGE) {
            iconId = IMReadApplication.isDarkTheme ? R.mipmap.msg_empty_dark : R.mipmap.msg_empty_light;
        } else if (type == EmptyType.NO_WIFI) {
            iconId = R.mipmap.img_no_wifi;
        }

        loadingView.showError(iconId, icon, tips, onRetryListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = this.getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only negative ids are rejected; 0 passes this check and reaches inflate.
        if (getContentLayoutId() < 0) {
            throw new RuntimeException("ContentViewLayoutID net be null");
        }
        // Inflation and ButterKnife binding happen once per fragment instance. A binding exception
        // is logged and not rethrown.
        if (parentView == null) {
            parentView = inflater.inflate(getContentLayoutId(), null);
            Logger.e("parentView:" + parentView);
            try {
                ButterKnife.bind(this, parentView);
            } catch (Exception e) {
                Logger.e("e:" + e.toString());
            }
        }
        // The kept view may still be attached to the previous container. It is detached first
        // because a view can have only one parent.
        ViewGroup parent = (ViewGroup) parentView.getParent();
        if (parent != null) {
            parent.removeView(parentView);
        }
        return parentView;
    }

    @Override
    public void onDestroy() {
        // The receiver is removed and tagged requests are cancelled before super.onDestroy; views
        // are unbound after it.
        unRegisterBoardCastReceiver();
        HttpFactory.getInstance().cancelRequest(getRequestTag());
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // 通过反射清空子FragmentManager
        try {
            // Uses reflection to set the private mChildFragmentManager field of the support
            // Fragment to null after detach. If the field is missing or inaccessible, a
            // RuntimeException is thrown.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page keyed by the hosting activity's canonical name, pairing with
        // onPageStart in onResume.
        MobclickAgent.onPageEnd(getActivity().getClass().getCanonicalName().toString());
        // Invisibility is reported only if this fragment is the currently visible page.
        if (getUserVisibleHint())
            onFragmentInvisible();
    }

    @Override
    public void onResume() {
        // Registration happens before super.onResume and is skipped when a receiver already
        // exists, so repeated resumes register once.
        registerBoardCastReceiver();
        super.onResume();
        MobclickAgent.onPageStart(getActivity().getClass().getCanonicalName().toString());
        // On the first resume, visibility is left to setUserVisibleHint and lazyLoad.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (getUserVisibleHint())
            onFragmentVisible();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The overlay manager is created only when a target view exists. Without one, the show
        // methods throw.
        if (null != getLoadingTargetView()) {
            loadingView = new LoadingViewManager(getLoadingTargetView());
        }
        // Width, height and density come from the default display, in pixels and as a scale
        // factor.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenDensity = dm.density;
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first true hint goes to lazyLoad and later ones report visible. The first false hint
        // is dropped and later ones report invisible.
        if (isVisibleToUser) {
            if (firstVisibleHint) {
                firstVisibleHint = false;
                lazyLoad();
            } else {
                onFragmentVisible();
            }
        } else {
            if (skipFirstHint) {
                skipFirstHint = false;
            } else {
                onFragmentInvisible();
            }
        }
    }

    public void registerBoardCastReceiver() {
        if(receiver == null)
        {
            // One receiver instance per fragment, created lazily and registered on the host
            // activity.
            receiver = new LazyFragment$ReceiveBroadCast(this);

            IntentFilter myIntentFilter = new IntentFilter();
            myIntentFilter.addAction("com.ixlara.lite.update.theme.change");
            myIntentFilter.addAction("com.ixlara.lite.refresh");
            myIntentFilter.addAction("com.ixlara.lite.login.success");
            myIntentFilter.addAction("com.ixlara.lite.broadcastrecevier.msg.Refresh.success");
            // The connectivity action is registered, but the receiver has no branch for it.
            myIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            myIntentFilter.addAction("com.ixlara.lite.broadcast.action.ACTION_ANALYSIS_BOOK");
            //注册广播
            getActivity().registerReceiver(receiver, myIntentFilter);
        }
    }


    public void unRegisterBoardCastReceiver() {
        if(receiver != null)
        {
            //销毁在onDestroy方法中
            getActivity().unregisterReceiver(receiver);
            // Clearing the reference lets a later registerBoardCastReceiver create and register a
            // fresh receiver.
            receiver = null;
        }
    }

}
