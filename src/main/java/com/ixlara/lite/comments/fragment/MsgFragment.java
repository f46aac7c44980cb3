/*
 * Shows a paged, pull-to-refresh list of MsgBean items, with a MsgPresenter fetching pages and
 * this fragment acting as its view. onViewCreated sets up the list, registers this fragment for
 * refresh and load-more gestures, creates the presenter and asks it for the first load. The page
 * field is shared state across the gestures: onRefresh resets it to 1, onLoadMore raises it before
 * each request, and loadMoreList steps it back when a page comes back empty. showList and
 * refreshList install a fresh adapter for a whole list, while loadMoreList appends to the current
 * adapter.
 */
package com.ixlara.lite.comments.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.widget.common.FragmentWidget;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.GoogleCircleProgressView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseFragment;
import com.ixlara.lite.comments.presenter.MsgListView;
import com.ixlara.lite.comments.presenter2.MsgPresenter;
import com.ixlara.lite.comments.adapter.MsgAdapter;
import com.ixlara.lite.comments.view.MsgView;
import com.ixlara.lite.comments.bean.MsgBean;
import com.ixlara.lite.util.RecycleViewDivider;
import com.ixlara.lite.util.EmptyType;
import com.ixlara.lite.util.RecyclerLoadMoreUtil;

import java.util.ArrayList;

public class MsgFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, MsgView {
    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.googleProgress)
    GoogleCircleProgressView googleProgress;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;
    private MsgAdapter adapter;

    /**
     * Number of the last page requested, starting at 1; after a refresh and two load-mores it is
     * 3, and if page 3 comes back empty it drops to 2 so the next load-more asks for 3 again.
     */
    private int page = 1;

    private MsgListView presenter;

    @Override
    protected final FragmentWidget lazyLoad() {
        return null;
    }

    @Override
    protected final void onRefreshEvent(int eventFlag) {
        // Only flag 8 triggers a fresh first load; every other flag is ignored.
        if (8 == eventFlag) {
            //刷新
             presenter.firstLoadData();
        }
    }

    @Override
    protected final void onThemeChange(boolean isDarkTheme) {
    }

    @Override
    protected final SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeLayout;
    }

    @Override
    protected final String getRequestTag() {
        return null;
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void onFragmentVisible() {

    }

    @Override
    protected final void onFragmentInvisible() {

    }

    @Override
    protected final View getLoadingTargetView() {
        // The same swipe layout serves as the loading target, so loading states cover the whole
        // list area.
        return swipeLayout;
    }

    @Override
    protected final int getContentLayoutId() {
        // This layout must contain the swipe_target, googleProgress and swipe_layout ids bound
        // above.
        return R.layout.layout_recyclerview;
    }




    @Override
    public void loadMoreList(int currentPage, ArrayList<MsgBean> list) {
        // The load-more indicator is stopped first, whether or not the page had items.
        swipeLayout.setLoadingMore(false);
        if (list.size() == 0) {
            // nothing more to load: step the page counter back
            page--;
            DialogUtils.showToast("暂无更多");
        } else {
            // An adapter exists only after showList or refreshList has received a non-empty list.
            if (adapter != null) {
                adapter.addData(list);
                // Scrolls the list using the count of newly appended items.
                RecyclerLoadMoreUtil.ListLoadMoreToScroll(swipeTarget, list.size());
            }
        }
    }

    @Override
    public void noPrompt(MsgBean bean, int readOrDel) {
        // Forwards the bean and readOrDel to the presenter unchanged.
        presenter.noPrompt(bean, readOrDel);
    }

    @Override
    public void noPromptDel(MsgBean bean, int position) {
        // Removal from the adapter is keyed by the bean's id.
        adapter.removeData(bean.getId());
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so starting from 1 the first load-more asks for page 2.
        page++;
        presenter.loadMoreData(page);
    }

    @Override
    public void onRefresh() {
        // Reset before refreshing, so the next load-more continues from page 2.
        page = 1;
        presenter.refreshData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider colour is picked once from the dark or light resource; onThemeChange does
        // nothing, so it keeps that colour.
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1,
                IMReadApplication.isDarkTheme ? getResources().getColor(R.color.base_dark_line_divider) : getResources().getColor(R.color.base_light_line_divider)
        ));
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        presenter = new MsgPresenter(getActivity(), this);
         presenter.firstLoadData();
    }

    @Override
    public void refreshList(ArrayList<MsgBean> list) {
        swipeLayout.setRefreshing(false);
        if (list.size() > 0) {
            // Each non-empty refresh replaces the adapter, wrapped in a slide-in animator; an
            // empty result shows the empty state instead.
            adapter = new MsgAdapter(getActivity(), list, true, this);
            SlideInBottomAnimatorAdapter slideInBottomAnimatorAdapter = new SlideInBottomAnimatorAdapter
                    (adapter, swipeTarget);
            swipeTarget.setAdapter(slideInBottomAnimatorAdapter);
        } else {
            showEmpty(EmptyType.NO_DATA, "暂无回复或赞", "");
        }
    }

    @Override
    public void showList(ArrayList<MsgBean> list) {
        Logger.i("alex===size=" + list.size());
        // Both indicators are checked because showList may answer either a refresh or a load-more.
        if (swipeLayout.isLoadingMore()) {
            swipeLayout.setLoadingMore(false);
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // An empty list leaves the current adapter in place and shows no empty state.
        if (list.size() > 0) {
            adapter = new MsgAdapter(getActivity(), list, true, this);
            SlideInBottomAnimatorAdapter slideInBottomAnimatorAdapter = new SlideInBottomAnimatorAdapter
                    (adapter, swipeTarget);
            swipeTarget.setAdapter(slideInBottomAnimatorAdapter);
        }
    }
}
