/*
 * Shows a paged, pull-to-refresh list of notices, with a NoticePresenter fetching pages and this
 * fragment acting as its view. onCreateView binds the annotated views to the inflated layout, then
 * onViewCreated configures the list, registers the swipe listeners, creates the presenter and
 * requests the first load. The page field tracks the last requested page across refresh and
 * load-more. Item taps open a content screen. Deletes go to the presenter first, and the row is
 * removed only when deleteItemSuccess is called.
 */
package com.ixlara.lite.comments.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.NumberUtils;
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
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.comments.presenter2.NoticePresenter;
import com.ixlara.lite.comments.presenter.NoticeListView;
import com.ixlara.lite.comments.adapter.NoticeAdapter;
import com.ixlara.lite.comments.view.NoticeView;
import com.ixlara.lite.comments.bean.NoticeBean;
import com.ixlara.lite.util.RecycleViewDivider;
import com.ixlara.lite.util.EmptyType;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.RecyclerLoadMoreUtil;

import java.util.ArrayList;

public class NoticeFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, NoticeView {
    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.googleProgress)
    GoogleCircleProgressView googleProgress;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;
    /**
     * Bound by id like the other views, and cleared by the view binder's unbind.
     */
    @Bind(R.id.content)
    FrameLayout content;
    private NoticeListView presenter;
    private NoticeAdapter adapter;
    /**
     * Number of the last page requested, starting at 1; an empty load-more result steps it back
     * one so the same page can be asked for again.
     */
    private int page = 1;

    @Override
    protected final FragmentWidget lazyLoad() {
        return null;
    }

    @Override
    protected final void onRefreshEvent(int eventFlag) {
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
    public void deleteItemSuccess(NoticeBean.ContentBean bean, int position) {
        // Removes the row by both bean and position once the presenter reports the delete
        // succeeded.
        adapter.removeData(bean, position);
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
        return R.layout.layout_recyclerview;
    }

    @Override
    public void loadMoreList(int currentPage, ArrayList<NoticeBean.ContentBean> list) {
        // The load-more indicator is stopped regardless of the result.
        swipeLayout.setLoadingMore(false);
        if (list.size() == 0) {
            // nothing more to load: step the page counter back
            page--;
            DialogUtils.showToast("暂无更多");
        } else {
            // The adapter exists only after a non-empty showList or refreshList.
            if (adapter != null) {
                adapter.addData(list);
                // Scrolls the list using the number of appended items.
                RecyclerLoadMoreUtil.ListLoadMoreToScroll(swipeTarget, list.size());
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound to the view that super returned, so the annotated fields are set
        // before onViewCreated uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDeleteItemClick(NoticeBean.ContentBean bean, int position) {
        // Only forwards the request; the list stays unchanged until deleteItemSuccess.
        presenter.deleteItem(bean, position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClicked(NoticeBean.ContentBean bean) {
        // Copies the bean's type, name, redirect URL and content id into a new entity for
        // navigation.
        ContentEntity entity = new ContentEntity();
        entity.setType(bean.getType());
        entity.setName(bean.getName());
        entity.setRedirect_url(bean.getRedirect_url());
        entity.setContent_id(bean.getContent_id());
        // The content id is parsed once for each of the first two int arguments, followed by 0 and
        // a null last argument.
        ActivityNavigator.navigatorForContentView(getActivity(), NumberUtils.parseInt(bean.getContent_id()), NumberUtils.parseInt(bean.getContent_id()), 0, entity, null);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so starting from 1 the first load-more asks for page 2.
        page++;
        presenter.loadMoreData(page);
    }

    @Override
    public void onRefresh() {
        // Reset before refreshing, so load-more starts again from page 2.
        page = 1;
        presenter.refreshData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider colour is picked once from the dark or light resource, depending on the theme
        // flag at view creation.
        swipeTarget.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL, 1,
                IMReadApplication.isDarkTheme ? getResources().getColor(R.color.base_dark_line_divider) : getResources().getColor(R.color.base_light_line_divider)
        ));
        swipeLayout.setOnLoadMoreListener(this);
        swipeLayout.setOnRefreshListener(this);
        presenter = new NoticePresenter(getActivity(), this);
        presenter.firstLoadData();
    }

    @Override
    public void refreshList(ArrayList<NoticeBean.ContentBean> list) {
        swipeLayout.setRefreshing(false);
        if (list.size() > 0) {
            // Each non-empty refresh builds a new adapter wrapped in a slide-in animator; an empty
            // result shows the empty state instead.
            adapter = new NoticeAdapter(list, true, this, getContext());
            SlideInBottomAnimatorAdapter slideInBottomAnimatorAdapter = new SlideInBottomAnimatorAdapter
                    (adapter, swipeTarget);
            swipeTarget.setAdapter(slideInBottomAnimatorAdapter);
        } else {
            showEmpty(EmptyType.NO_DATA, "暂无通知", "");
        }
    }

    @Override
    public void showList(ArrayList<NoticeBean.ContentBean> list) {
        Logger.i("alex===size=" + list.size());
        // Both indicators are checked because showList may answer either gesture.
        if (swipeLayout.isLoadingMore()) {
            swipeLayout.setLoadingMore(false);
        }
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        // An empty list keeps the current adapter and shows no empty state.
        if (list.size() > 0) {
            adapter = new NoticeAdapter(list, true, this, getContext());
            SlideInBottomAnimatorAdapter slideInBottomAnimatorAdapter = new SlideInBottomAnimatorAdapter
                    (adapter, swipeTarget);
            swipeTarget.setAdapter(slideInBottomAnimatorAdapter);
        }
    }
}
