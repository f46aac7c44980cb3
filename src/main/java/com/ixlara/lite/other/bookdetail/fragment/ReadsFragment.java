/*
 * Shows a list of recommended content entries that arrives as a parcelled list through
 * newInstance. onCreate restores that list. loadData3, run when the fragment becomes visible or
 * loads data, binds the views if needed and passes the list to a ReadsPresenterImpl. showReadList
 * then wraps a ReadsAdapter in a slide-in animator adapter. Tapping an entry opens it through
 * ActivityNavigator, and the error callback submits the same list again.
 */
package com.ixlara.lite.other.bookdetail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.widget.FrameLayout;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseFragment;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.other.bookdetail.adapter.ReadsAdapter;
import com.ixlara.lite.other.bookdetail.presenter.ReadsListPresenter;
import com.ixlara.lite.other.bookdetail.presenter2.ReadsPresenterImpl;
import com.ixlara.lite.other.bookdetail.view.ReadsView;
import com.ixlara.lite.util.ActivityNavigator;

import java.util.ArrayList;

public class ReadsFragment extends BaseFragment implements LoadingViewCallBack, ReadsView {

    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.content)
    FrameLayout content;

    private ReadsListPresenter presenter;
    private ReadsAdapter adapter;
    /**
     * Starts empty so the presenter still receives a list when no arguments were set; onCreate
     * replaces it with the parcelled list.
     */
    private ArrayList<ContentEntity> readList = new ArrayList<>();

    private void initPresenter() {
        presenter = new ReadsPresenterImpl(getContext(), this);
    }

    private void loadData3() {
        if (presenter == null) {
            initPresenter();
        }

        // A null swipeTarget means the views are unbound, as after unbind, so they are bound again
        // to the parent view.
        if (swipeTarget == null) {
            ButterKnife.unbind(this);
            ButterKnife.bind(this, this.getParentView());
        }

        if (presenter == null) {
            initPresenter();
        }
        // A non-empty adapter means the list is already shown, so later visits return without
        // loading again.
        if (adapter != null && adapter.getItemCount() != 0) {
            return;
        }
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter.initReadsList(readList);
    }

    public static ReadsFragment newInstance(ArrayList<ContentEntity> bookReadEntities) {
        ReadsFragment fragment = new ReadsFragment();
        Bundle args = new Bundle();
        // The entries are stored as a parcelable list under the key that onCreate reads back.
        args.putParcelableArrayList("intent_list", bookReadEntities);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected final void onFragmentVisible() {
        loadData3();
    }

    @Override
    protected final void onFragmentInvisible() {

    }

    @Override
    protected final String getRequestTag() {
        return null;
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.fragment_reads;
    }

    @Override
    protected final View getLoadingTargetView() {
        return swipeTarget;
    }

    @Override
    protected final SwipeToLoadLayout getSwipeToLoadLayout() {
        return null;
    }

    @Override
    public void showReadList(ArrayList<ContentEntity> bookReadEntities) {
        Logger.e("showReadList:" + bookReadEntities.size());
        // Each call builds a new adapter and replaces any earlier one.
        adapter = new ReadsAdapter(bookReadEntities, this);
        // The animator adapter wraps the ReadsAdapter, while the adapter field keeps the inner one
        // that loadData3 checks for items.
        swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter<>(adapter, swipeTarget));
    }

    @Override
    public void onStyleItemClick(int style, int source, int cagegory, ContentEntity bookEntity, View coverImage) {
        // Passes the style, source and category values on unchanged, together with the cover view.
        ActivityNavigator.navigatorForContentView(getActivity(), style, source, cagegory, bookEntity, coverImage);
    }

    @Override
    public void onEmptyCallBack() {

    }


    @Override
    public void onErrorCallBack() {
        // Retrying submits the stored list to the presenter again.
        presenter.initReadsList(readList);
    }

    @Override
    protected final void onThemeChange(boolean isDarkMode) {
        // Rebinding the rows lets them pick up the new theme, while the container background is
        // switched directly below.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (isDarkMode) {
            content.setBackgroundResource(R.color.base_bg_white_dark);
        } else {
            content.setBackgroundResource(R.color.base_bg_white);
        }
    }

    @Override
    protected final void onRefreshEvent(int event) {

    }

    @Override
    protected final LoadingViewCallBack lazyLoad() {
        return this;
    }

    @Override
    protected final void loadData() {
        loadData3();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        if (getArguments() != null) {
            // Replaces the default empty list with the parcelled one.
            readList = getArguments().getParcelableArrayList("intent_list");
            Logger.e("getArguments:" + readList.size());
        }
    }

}
