/*
 * Shows one store page as a list of blocks in a swipe-to-refresh, load-more recycler view, for the
 * PageEntity passed in through newInstance arguments. onCreate reads that entity and creates a
 * StoreItemPresenter. loadData, called from the base fragment, asks the presenter for the first 10
 * items and wires the refresh and load-more listeners. The presenter answers through the
 * BlockListView callbacks: showList and refreshList build a fresh StoreStyleAdapter, while
 * loadMoreList appends to the current one. pageIndex is shared by onLoadMore, onRefresh and
 * loadMoreList to track the page last requested.
 */
package com.ixlara.lite.store.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseFragment;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.PageEntity;
import com.ixlara.lite.store.presenter.ItemPresenter;
import com.ixlara.lite.store.presenter.impl.StoreItemPresenter;
import com.ixlara.lite.store.adapter.StoreStyleAdapter;
import com.ixlara.lite.store.view.BlockListView;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.RecyclerLoadMoreUtil;

import java.util.ArrayList;

public class StoreItemFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, LoadingViewCallBack, BlockListView {
    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;
    /**
     * Created in onCreate, and again in loadData if still null; the listener and retry methods
     * below call it directly.
     */
    private ItemPresenter presenter = null;
    private StoreStyleAdapter adapter;
    /**
     * 1-based number of the page last requested: set to 1 on load and refresh, raised before each
     * load-more request and lowered again when that page comes back empty. For example, if page 3
     * is empty it drops back to 2, so the next load-more asks for page 3 again.
     */
    public int pageIndex = 1;
    /**
     * Read from the "intent_entity" argument in onCreate; its getPgid() identifies the page in
     * every presenter request.
     */
    private PageEntity pageEntity;


    private void initPresenter() {
        // The canonical class name is the request tag, the same value getRequestTag returns.
        presenter = new StoreItemPresenter(getContext(), this, this.getClass().getCanonicalName());
        presenter.start();
    }

    public static StoreItemFragment newInstance(PageEntity entity) {
        StoreItemFragment fragment = new StoreItemFragment();
        Bundle bundle = new Bundle();
        // The entity travels in the arguments Bundle, so it is read back in onCreate when the
        // fragment is recreated.
        bundle.putParcelable("intent_entity", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returning itself makes this fragment the handler for the empty and error retry callbacks.
     */
    @Override
    protected final LoadingViewCallBack lazyLoad() {
        return this;
    }


    @Override
    protected final void onRefreshEvent(int requestCode) {
        Logger.e("sun" + requestCode);
    }

    @Override
    protected final void onThemeChange(boolean isChange) {
        Logger.e("onThemeChange onThemeChange onThemeChange");
        updateWidgetView();
    }

    @Override
    protected final SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeLayout;
    }

    @Override
    protected final String getRequestTag() {
        return this.getClass().getCanonicalName();
    }


    @Override
    protected final void loadData() {
        if (presenter == null) {
            initPresenter();
        }

        if (pageEntity != null) {
            Logger.e("onUserVisible:" + pageEntity.getName());

            // Requests the first page with 10 items per page.
            presenter.firstLoad(pageEntity.getPgid(), 10);
        }

        // If the bound views are gone, rebinds them to the base fragment's parent view so the
        // setup below has views to configure.
        if (swipeTarget == null) {
            ButterKnife.unbind(this);
            ButterKnife.bind(this, getParentView());
        }

        swipeTarget.setLayoutManager(new LinearLayoutManager(this.getContext()));
        swipeLayout.setLoadMoreEnabled(true);
        swipeLayout.setRefreshEnabled(true);
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        // A fresh load restarts paging, so the next load-more asks for page 2.
        pageIndex = 1;
        updateWidgetView();
    }


    @Override
    protected final void onFragmentVisible() {
    }

    @Override
    protected final void onFragmentInvisible() {
    }

    @Override
    protected final View getLoadingTargetView() {
        return swipeLayout;
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.fragment_store_item;
    }

    @Override
    public void loadMoreList(int style, int columnNum, ArrayList<BlockEntity> recommendEntityArrayList) {
        // Stops the load-more indicator whether or not the page brought any items.
        swipeLayout.setLoadingMore(false);

        if (recommendEntityArrayList.size() == 0) {
            pageIndex--;
        } else {
            if (adapter != null) {
                adapter.loadMore(recommendEntityArrayList);
                // Passes the number of appended items to RecyclerLoadMoreUtil, which scrolls the
                // list after the append.
                RecyclerLoadMoreUtil.ListLoadMoreToScroll(swipeTarget,recommendEntityArrayList.size());
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        if (getArguments() != null) {
            // Stays null when no arguments were set; loadData then skips the first request.
            pageEntity = getArguments().getParcelable("intent_entity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View parent = super.onCreateView(inflater, container, savedInstanceState);
        // Binds swipeTarget and swipeLayout to the parent view built by the base fragment.
        ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references; loadData rebinds them if swipeTarget is found null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onEmptyCallBack() {
        // Retry from the empty state repeats the first-page request.
        presenter.firstLoad(pageEntity.getPgid(), 10);
    }

    @Override
    public void onErrorCallBack() {
        presenter.firstLoad(pageEntity.getPgid(), 10);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        // After the first page, pageIndex becomes 2 and the presenter is asked for page 2 with 10
        // items.
        presenter.loadmoreData(pageEntity.getPgid(), pageIndex, 10);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.refreshData(pageEntity.getPgid(), 10);
    }


    @Override
    public void onStyleItemClick(int unitIndex, int unitStyle, int unitItem, ContentEntity recommendEntity, View imageView) {
        ActivityNavigator.navigatorForContentView(getActivity(), unitIndex, unitStyle, unitItem, recommendEntity, imageView);
    }


    @Override
    public void onStyleTitleClick(int unitIndex, BlockEntity recommendListEntity) {
        ActivityNavigator.navigatorForTitleView(getActivity(), unitIndex, recommendListEntity);

    }


    @Override
    public void refreshList(int columnNum, ArrayList<BlockEntity> recommendEntityArrayList) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        // An empty refresh result shows the empty view, whose retry goes to onEmptyCallBack.
        if (recommendEntityArrayList.size() == 0) {
            showEmpty("数据为空", null);
        } else {
            // Replaces the adapter, so later load-more results append to this new list.
            adapter = new StoreStyleAdapter(getContext(), recommendEntityArrayList, columnNum, this);
            swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter<>(adapter, swipeTarget));

        }
    }

    @Override
    public void showList(int columnNum, ArrayList<BlockEntity> recommendEntityArrayList) {
        Logger.e("list size:" + recommendEntityArrayList.size());
        // The new adapter is wrapped in a SlideInBottomAnimatorAdapter before being set on the
        // list.
        adapter = new StoreStyleAdapter(getContext(), recommendEntityArrayList, columnNum, this);
        if (swipeLayout != null) {
            swipeTarget.setAdapter((new SlideInBottomAnimatorAdapter<>(adapter, swipeTarget)));
        }


    }


    /**
     * Sets the list background for the current theme flag and redraws all rows through the
     * adapter; called on theme change and at the end of loadData.
     */
    public void updateWidgetView() {
        if (swipeLayout != null) {
            if (IMReadApplication.isDarkTheme) {
                swipeLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_white_dark));
            }else{
                swipeLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
            }
        }
        if(adapter!=null){
            Logger.e("notifyDataSetChanged notifyDataSetChanged ");
            adapter.notifyDataSetChanged();
        }

    }

}
