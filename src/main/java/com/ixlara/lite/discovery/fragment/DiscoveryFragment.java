/*
 * Shows a discovery page as a ViewPager with one child fragment per block. initData hands the
 * first page entity to the presenter, which is created with this fragment as its
 * DiscoveryPagerView. initPagerViews turns each block into a DiscoveryItemFragment with a title
 * and stat codes, and installs them through StoreListPagerAdapter. With more than one block, a
 * TabLayout is inflated into MainActivity's app bar and linked to the pager. Tab events close the
 * activity's fab menu and switch pages, and the error callback retries with the stored page.
 */
package com.ixlara.lite.discovery.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseFragment;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.PageEntity;
import com.ixlara.lite.discovery.presenter.DiscoveryPresenter;
import com.ixlara.lite.discovery.presenter.impl.DiscoveryFragmentPresenter;
import com.ixlara.lite.discovery.view.DiscoveryPagerView;
import com.ixlara.lite.main.MainActivity;
import com.ixlara.lite.store.adapter.StoreListPagerAdapter;
import com.ixlara.lite.util.StatCodeUtil;

import java.util.ArrayList;

public class DiscoveryFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, LoadingViewCallBack,DiscoveryPagerView {
    /**
     * Holds the first entry of the last non-empty list given to initData, so onErrorCallBack can
     * retry the same page.
     */
    private PageEntity pageEntity;

    @Bind(R.id.store_view_pager)
    ViewPager storeViewPager;

    private StoreListPagerAdapter pagerAdapter;

    private DiscoveryPresenter presenter;

    /**
     * Stays null until initTabLayout runs under a MainActivity host; it lives in the activity's
     * app bar, not in this fragment's layout.
     */
    private TabLayout tabLayout;

    /**
     * Removes any earlier tab layout from the app bar before adding a new one, so repeated calls
     * never stack tab rows. Does nothing unless the host is MainActivity.
     */
    private void initTabLayout() {
        if (getActivity() instanceof MainActivity) {

            if (tabLayout != null) {
                ((MainActivity) getActivity()).getAppBarLayout().removeView(tabLayout);
            }
            // Inflated without a parent so it can be added to the app bar afterwards.
            tabLayout = (TabLayout) LayoutInflater.from(getContext()).inflate(R.layout.lt_tab_layout, null, false);
            updateTabLayout();
            tabLayout.setupWithViewPager(storeViewPager);
            ((MainActivity) getActivity()).getAppBarLayout().addView(tabLayout);
            tabLayout.setOnTabSelectedListener(this);
        }
    }

    @Override
    protected LoadingViewCallBack lazyLoad() {
        return this;
    }

    @Override
    protected void onRefreshEvent(int type) {
    }

    /**
     * Only the first page is used. If the pager has no child views yet, it loads through the
     * presenter. If it has children and a tab layout exists, it only rebuilds the tabs and
     * returns. Otherwise it re-binds views and reloads. A null or empty list shows the empty
     * state.
     */
    public void initData(ArrayList<PageEntity> pageEntityArrayList) {
        if (pageEntityArrayList != null && pageEntityArrayList.size() > 0) {
            this.pageEntity = pageEntityArrayList.get(0);
            if (storeViewPager.getChildCount() == 0) {
                presenter.initData(pageEntity);
            } else {
                if (storeViewPager.getChildCount() != 0 && tabLayout != null) {
                    initTabLayout();
                    return;
                }
                // Binds against getView(), so this path expects the fragment's view to exist.
                ButterKnife.bind(this, getView());
                presenter.initData(pageEntity);
            }
        } else {
            showEmpty("数据为空", null);
        }
    }

    @Override
    protected void onThemeChange(boolean dark) {
        // Recolors the current tabs for the new theme; without a tab layout nothing changes.
        updateTabLayout();
    }

    @Override
    protected SwipeToLoadLayout getSwipeToLoadLayout() {
        return null;
    }

    @Override
    protected String getRequestTag() {
        return "DiscoveryFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData and onErrorCallBack call the presenter, so it has to exist from onCreate
        // onward.
        presenter = new DiscoveryFragmentPresenter(getContext(), "DiscoveryFragment", this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onFragmentVisible() {
        if (presenter != null) {
            // Only an existing presenter is swapped for a fresh one bound to the current context;
            // a null presenter stays null.
            presenter = new DiscoveryFragmentPresenter(getContext(), "DiscoveryFragment", this);
        }
    }

    @Override
    protected void onFragmentInvisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, empty and error states are placed over the pager.
        return storeViewPager;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void onEmptyCallBack() {
    }

    @Override
    public void onErrorCallBack() {
        // Retries only when initData has stored a page.
        if (pageEntity != null)
            presenter.initData(pageEntity);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter = new DiscoveryFragmentPresenter(getContext(), "DiscoveryFragment", this);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        closeFabMenu();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        closeFabMenu();
        storeViewPager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        closeFabMenu();
    }

    /**
     * Casts the host to MainActivity without a check. Tab callbacks only come from the tab layout,
     * which initTabLayout creates only under a MainActivity host.
     */
    private void closeFabMenu() {
        if (((MainActivity) getActivity()).getFabMenu() != null) {
            ((MainActivity) getActivity()).getFabMenu().close();
        }
    }

    public void updateTabLayout() {
        if (tabLayout != null) {
            // Dark theme uses blue for the indicator and selected text with a dim tip color for
            // the other tabs; light theme uses white with half-transparent white.
            if (IMReadApplication.isDarkTheme) {
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.base_dark_blue));
                tabLayout.setTabTextColors(getResources().getColor(R.color.font_tip_color_dark), getResources().getColor(R.color.base_dark_blue));
            } else {
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.base_white));
                tabLayout.setTabTextColors(getResources().getColor(R.color.im_half_trans_white), getResources().getColor(R.color.base_white));
            }
        }
    }

    @Override
    public void initPagerViews(int pageId, ArrayList<BlockEntity> blockEntityArrayList) {
        Logger.w("discovery:" + blockEntityArrayList.size());
        ArrayList<String> arrayList = new ArrayList<String>();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // An empty block list leaves the adapter and tabs untouched and only shows the empty
        // state.
        if (blockEntityArrayList.size() == 0) {
            showEmpty("数据为空", null);
        } else {
            for (int i = 0; i < blockEntityArrayList.size(); i++) {
                BlockEntity block = blockEntityArrayList.get(i);
                arrayList.add(block.getName());
                // The stat codes combine the page id, the block id, the block's index and its
                // location (SPM), and the page id with the block's category (SCM).
                String spm = StatCodeUtil.getSPM(String.valueOf(pageId), block.getId() + "", i, block.getLocation());
                String scm = StatCodeUtil.getSCM(pageId, block.getCategory_id());
                Fragment fragment = DiscoveryItemFragment.newInstance(block.getId(), pageId, spm, scm, block.getStyle());
                fragmentList.add(fragment);
            }
            // Uses the child fragment manager because the pages are nested inside this fragment.
            pagerAdapter = new StoreListPagerAdapter(getChildFragmentManager(), fragmentList, arrayList);
            storeViewPager.setAdapter(pagerAdapter);
            // Tabs appear only for several blocks: for example, 3 blocks give 3 pages with tabs
            // titled by block names, while 1 block shows its page with no tab row.
            if (blockEntityArrayList.size() > 1) {
                initTabLayout();
            }

        }
    }
}
