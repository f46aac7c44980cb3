/*
 * Base fragment that satisfies the BookContentView callbacks with empty defaults and routes empty,
 * error and loading states to the inherited loading-target helpers. Each state call first checks
 * that a target view exists. The empty and error states then stop any running refresh or load-more
 * on the subclass's swipe layout. A translucent LoadingDialog is created on first use and reused.
 * Teardown hides the loading view and dialog before the view is destroyed.
 */
package com.ixlara.lite.base;

import android.view.View;

import com.ixlara.corelibrary.widget.LoadingDialog;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.bean.ContentEntity;

public abstract class BaseFragment extends LazyFragment implements BookContentView {

    protected abstract LoadingViewCallBack lazyLoad();

    /**
     * May return null; resetSwipeLayout tolerates that.
     */
    protected abstract SwipeToLoadLayout getSwipeToLoadLayout();


    /**
     * Stays null until showTransLoadingDialog first runs; after that the same instance is shown
     * and dismissed again.
     */
    private LoadingDialog loadingDialog;

    /**
     * Empty hook; subclasses override it to react to action codes with an optional string payload.
     */
    protected void actionEventBroadCast(int type, String data) {

    }

    /**
     * The click callbacks below do nothing unless a subclass overrides them.
     */
    @Override
    public void onChapterItemClick(CatalogEntity chapterEntity) {

    }

    @Override
    public void onStyleItemClick(int styleType, int contentType, int firstFocusType, ContentEntity entity, View view) {

    }

    @Override
    public void onStyleTitleClick(int styleType, BlockEntity blockEntity) {

    }

    @Override
    public void onDeleteItemClick(String entity) {

    }

    @Override
    public void onCustomClick(String type) {

    }
    /**
     * 长按数据
     */
    @Override
    public void onCustomLongClick(String type) {

    }
    /**
     * Clears each spinner only when it is active, so a finished refresh or load-more never leaves
     * the indicator stuck after an empty or error result.
     */
    private static void resetSwipeLayout(SwipeToLoadLayout swipeToLoadLayout) {
        if (swipeToLoadLayout != null) {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
        }
    }

    @Override
    public void showEmpty(String desc, String btnMsg) {
        if (getLoadingTargetView() != null) {
            showNoData(desc, btnMsg,new BaseFragmentEmptyClickListener(this));
        }
        resetSwipeLayout(getSwipeToLoadLayout());
    }

    @Override
    public void showEmpty(int emptyType, String desc, String btnMsg) {
        if (getLoadingTargetView() != null) {
            showErrorView(emptyType, desc, btnMsg,new BaseFragmentEmptyActionListener(this));
        }
        resetSwipeLayout(getSwipeToLoadLayout());
    }

    @Override
    public void showError() {
        if (getLoadingTargetView() != null) {
            showNetworkError(new BaseFragmentErrorClickListener(this));
        }
        resetSwipeLayout(getSwipeToLoadLayout());
    }

    /**
     * Unlike the empty and error states, loading leaves the swipe layout untouched because a
     * refresh may still be in progress.
     */
    @Override
    public void showLoading(String desc) {
        if (getLoadingTargetView() != null) {
            showLoadingView(desc);
        }
    }

    @Override
    public void hideLoading() {
        if (getLoadingTargetView() != null) {
            restoreLoadingView();
        }
    }

    @Override
    public void showTransLoadingDialog() {
        // The dialog is built from getActivity(), so this must run while the fragment is attached.
        if(loadingDialog==null){
            loadingDialog=new LoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public boolean isTransDialogShow() {
        return loadingDialog!=null&&loadingDialog.isShowing();
    }

    @Override
    public void hideTransLoadingDialog() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    /**
     * The loading view and dialog are cleared and the receiver unregistered before
     * super.onDestroyView, while the view and activity are still available.
     */
    @Override
    public void onDestroyView() {
        hideLoading();
        hideTransLoadingDialog();
        unRegisterBoardCastReceiver();
        super.onDestroyView();
    }


}
