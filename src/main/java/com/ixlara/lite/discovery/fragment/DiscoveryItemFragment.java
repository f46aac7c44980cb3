/*
 * Shows one content block as a pull-to-refresh, load-more recycler list, configured by the
 * arguments that newInstance stores and onCreate reads back. loadData wires the swipe listeners,
 * picks a two-column grid for style 13 or a linear list otherwise, and asks the presenter for the
 * first page. The presenter answers through showList, loadMoreList, refreshList and showEmpty.
 * pageNumber is shared paging state: loadData and onRefresh reset it to 1, each load-more
 * increments it, and an empty load-more result decrements it again.
 */
package com.ixlara.lite.discovery.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.SkinManager;
import com.ixlara.corelibrary.skin.SkinStyle;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseFragment;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.discovery.presenter.DiscoveryItemPresenter;
import com.ixlara.lite.discovery.presenter.impl.DiscoveryItemPresenterImpl;
import com.ixlara.lite.discovery.adapter.DiscoveryAdapter;
import com.ixlara.lite.discovery.view.DiscoveryPagedListView;
import com.ixlara.lite.personaldata.IMreadLoginActivity;
import com.ixlara.lite.personaldata.MyTagActivity;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.RecyclerLoadMoreUtil;

import java.util.ArrayList;

public class DiscoveryItemFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, DiscoveryPagedListView, LoadingViewCallBack {
    private int blockId;
    private int pageId;
    private String spm;
    private String scm;
    private int style;

    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;


    private DiscoveryItemPresenter presenter;

    private DiscoveryAdapter discoveryAdapter;
    /**
     * Index of the last page requested. It starts at 1 because the first load covers page 1, so
     * the first load-more asks for page 2.
     */
    private int pageNumber = 1;

    /**
     * Needs no fragment arguments, so onCreate can call it before reading them. loadData calls it
     * again only if the presenter is still null.
     */
    private void initPresenter() {
        presenter = new DiscoveryItemPresenterImpl(getContext(), this, "DiscoveryItemFragment", 10);
    }

    /**
     * The bundle keys written here must match the ones onCreate reads, or the fields keep their
     * default of 0 or null.
     */
    public static DiscoveryItemFragment newInstance(int blockId, int pageId, String spm, String scm, int style) {
        DiscoveryItemFragment fragment = new DiscoveryItemFragment();
        Bundle args = new Bundle();
        args.putInt("intent_block_id", blockId);
        args.putInt("intent_page_id", pageId);
        args.putString("intent_spm", spm);
        args.putString("intent_scm", scm);
        args.putInt("intent_style", style);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LoadingViewCallBack lazyLoad() {
        return this;
    }

    /**
     * Only type 1 is handled, by repeating the first load with the stored block and page ids. Any
     * other type is ignored.
     */
    @Override
    protected void onRefreshEvent(int type) {
        switch (type) {
            case 1:
                if (presenter != null) {
                    presenter.firstLoad(blockId, pageId, spm, scm);
                }
                break;
        }
    }

    @Override
    protected void onThemeChange(boolean dark) {
        updateWidgetView();
    }

    @Override
    protected SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeLayout;
    }

    @Override
    protected String getRequestTag() {
        return "DiscoveryItemFragment";
    }

    /**
     * The swipe layout and recycler view must already be bound, since both are used here without
     * null checks.
     */
    @Override
    protected void loadData() {
        if (presenter == null) {
            initPresenter();
        }
        swipeLayout.setLoadMoreEnabled(true);
        swipeLayout.setRefreshEnabled(true);
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        // Resets paging so that a reload followed by a load-more asks for page 2, not a later page
        // left over from before.
        pageNumber = 1;
        if(style == 13){
            swipeTarget.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }else{
            swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        presenter.firstLoad(blockId, pageId, spm, scm);
        updateWidgetView();
    }

    @Override
    protected void onFragmentVisible() {

    }

    @Override
    protected void onFragmentInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return swipeLayout;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_discovery_item;
    }

    /**
     * Builds a new adapter for each first-page result, so any earlier list and its scroll state
     * are replaced.
     */
    @Override
    public void showList(int blockId, ArrayList<ContentEntity> contentlist) {
        discoveryAdapter = new DiscoveryAdapter(blockId, style, this.blockId, contentlist, this);
        swipeTarget.setAdapter(discoveryAdapter);
    }

    /**
     * Clears the load-more spinner first, so it stops even when the page comes back empty.
     */
    @Override
    public void loadMoreList(int page, int blockId, ArrayList<ContentEntity> contentlist) {
        swipeLayout.setLoadingMore(false);
        if (contentlist.size() > 0) {
            // Relies on showList or refreshList having already created the adapter.
            discoveryAdapter.addData(contentlist);
            if(style == 13){
                RecyclerLoadMoreUtil.GridLoadMoreToScroll(swipeTarget, contentlist.size());
            }else {
                RecyclerLoadMoreUtil.ListLoadMoreToScroll(swipeTarget, contentlist.size());
            }
        } else {
            // Undoes the increment from onLoadMore so that the same page is requested again. For
            // example, page 1 is shown, onLoadMore asks for page 2 and gets nothing, and the
            // counter drops back to 1, so the next pull asks for page 2 again.
            pageNumber--;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        if (getArguments() != null) {
            blockId = getArguments().getInt("intent_block_id");
            pageId = getArguments().getInt("intent_page_id");
            spm = getArguments().getString("intent_spm");
            scm = getArguments().getString("intent_scm");
            style = getArguments().getInt("intent_style");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs when the user taps the empty view. Only style 15 reacts: without a login token it opens
     * the login screen, otherwise the tag screen.
     */
    @Override
    public void onEmptyCallBack() {
        if(style == 15) {
            if (TextUtils.isEmpty(IMReadApplication.currentUser.getToken())) {
                ActivityNavigator.readyGo(getActivity(), IMreadLoginActivity.class);
            } else {
                ActivityNavigator.readyGo(getActivity(), MyTagActivity.class);
            }
        }
    }

    /**
     * Tapping the error view retries the first page. It does not reset pageNumber.
     */
    @Override
    public void onErrorCallBack() {
        presenter.firstLoad(blockId, pageId, spm, scm);
    }

    /**
     * Increments before the request, so the page number sent is always one past the last page
     * shown.
     */
    @Override
    public void onLoadMore() {
        pageNumber++;
        presenter.loadmoreData(blockId, pageId, pageNumber, spm, scm);
    }


    /**
     * Paging restarts at 1 because refreshList replaces the whole list.
     */
    @Override
    public void onRefresh() {
        pageNumber = 1;
        presenter.refreshData(blockId, pageId, spm, scm);
    }

    /**
     * For style 15 only, requests the first page again on resume if no adapter exists yet, that
     * is, if no list has been shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.e("onRefresh:" + style);
        if(style == 15){
            Logger.e("onRefresh:");
            if(discoveryAdapter == null){
                presenter.firstLoad(blockId, pageId, spm, scm);
            }
        }
    }

    @Override
    public void onStyleItemClick(int blockId, int pageId, int cntpos, ContentEntity content, View view) {
        Logger.e("onStyleItemClick");
        ActivityNavigator.navigatorForContentView(getActivity(), blockId, pageId, cntpos, content,view);
    }

    /**
     * Stops the refresh spinner, then updates any existing adapter. A non-empty result also
     * installs a fresh adapter built from the new list.
     */
    @Override
    public void refreshList(int pageId, ArrayList<ContentEntity> contentlist) {
        swipeLayout.setRefreshing(false);
        if (discoveryAdapter != null) {
            discoveryAdapter.refreshData(contentlist);
        }
        if(contentlist.size() > 0){
            discoveryAdapter = new DiscoveryAdapter(pageId, style, this.blockId, contentlist, this);
            swipeTarget.setAdapter(discoveryAdapter);
        }
    }

    /**
     * 标签界面空白提示语
     */
    @Override
    public void showEmpty(String loadingMsg, String hint) {
        // For style 15 the messages passed in are replaced with the fixed tag prompts before the
        // base class shows them.
        if(style == 15) {
            loadingMsg = "未添加标签";
            hint = "去设置标签";
        }
        super.showEmpty(loadingMsg, hint);
    }

    /**
     * Sets the background to match the current skin and redraws any shown items, so it is called
     * both after loading and on each theme change.
     */
    public void updateWidgetView() {
        if (SkinManager.getSkinStyle(getActivity()) == SkinStyle.Dark) {
            swipeLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_white_dark));
        } else {
            swipeLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
        }
        if(discoveryAdapter != null){
            discoveryAdapter.notifyDataSetChanged();
        }
    }
}
