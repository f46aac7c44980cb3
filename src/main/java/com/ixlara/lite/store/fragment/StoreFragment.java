/*
 * Hosts the store screen: a view pager with one store item fragment per page entity, plus a tab
 * strip placed in the main activity's app bar. A presenter is created and started in onCreate and
 * reports back through the pager view methods. initData passes the page list to the presenter, and
 * initPagerViews builds the pager adapter and, for more than one page, the tab strip. Theme
 * changes recolour the strip, and tab events move the pager and close the activity's floating
 * menu.
 */
package com.ixlara.lite.store.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.netstatus.NetStateReceiver;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseFragment;
import com.ixlara.lite.bean.PageEntity;
import com.ixlara.lite.main.MainActivity;
import com.ixlara.lite.store.presenter.StorePresenter;
import com.ixlara.lite.store.presenter.impl.StoreListPresenter;
import com.ixlara.lite.store.adapter.StoreListPagerAdapter;
import com.ixlara.lite.store.view.PagerView;

import java.util.ArrayList;

public class StoreFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, LoadingViewCallBack, PagerView {
    /**
     * Bound by ButterKnife; initData binds it again when the pager is empty and no tab strip
     * exists yet.
     */
    @Bind(R.id.store_view_pager)
    ViewPager storeViewPager;

    /**
     * Inflated on each addTabLayout call and added to the activity's app bar, not to this
     * fragment's layout, so it stays null when the host is not MainActivity.
     */
    private TabLayout tabLayout;
    private StorePresenter presenter = null;
    private StoreListPagerAdapter adapter;
    /**
     * Holds the last list passed to initData so onErrorCallBack can retry with it.
     */
    private ArrayList<PageEntity> pageList=new ArrayList<>();

    @Override
    protected final LoadingViewCallBack lazyLoad() {
        // Returning this makes the fragment its own loading callback, so error retries reach
        // onErrorCallBack.
        return this;
    }

    @Override
    protected final void onRefreshEvent(int requestCode) {
    }

    @Override
    protected final void onThemeChange(boolean isChange) {
        updateTabLayout();
    }

    @Override
    protected final SwipeToLoadLayout getSwipeToLoadLayout() {
        return null;
    }

    @Override
    protected final String getRequestTag() {
        // The canonical class name gives this fragment class one fixed request tag.
        return this.getClass().getCanonicalName();
    }

    @Override
    protected final void loadData() {
        Logger.e("StoreFragment onFirstUserVisible");
    }


    @Override
    protected final void onFragmentVisible() {
        Logger.e("StoreFragment onUserVisible");
        // A presenter is made only when none exists, so the one created in onCreate is kept.
        if(presenter == null){
            presenter = new StoreListPresenter(getContext(), this);
        }
    }

    @Override
    protected final void onFragmentInvisible() {
        Logger.e("StoreFragment onUserInvisible");
    }

    @Override
    protected final View getLoadingTargetView() {
        // Loading, error and empty states are shown over the pager.
        return storeViewPager;
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.fragment_store;
    }


    public void initData(ArrayList<PageEntity> pages) {
        Logger.e("list:"+pages.size()+"    storeViewPager:"+storeViewPager+"    tabLayout:"+tabLayout);
        pageList=pages;
        // There are three cases: a non-empty list with an empty pager goes to the presenter; a
        // filled pager with an existing tab strip only rebuilds the strip; every other case binds
        // the views again and still passes the list to the presenter, even when it is null or
        // empty.
        if (pages != null && pages.size() > 0 && storeViewPager.getChildCount() == 0) {
            presenter.initData(pages);
        } else if (storeViewPager.getChildCount() != 0 && tabLayout != null) {
            addTabLayout();
        }else{
            ButterKnife.bind(this,getView());
            presenter.initData(pages);
        }
        // reload once when the application flag asks for it
        if (IMReadApplication.needReloadStore && pages != null && pages.size() > 0){
            IMReadApplication.needReloadStore = false;
            presenter.initData(pages);
        }

    }

    @Override
    public void initPagerViews(ArrayList<PageEntity> list) {
        Logger.e("initPagerViews");
        if (list == null || list.size() == 0) {
            return;
        } else {
            if(getChildFragmentManager().getFragments()!=null){
                getChildFragmentManager().getFragments().clear();
            }
            ArrayList<String> titles = new ArrayList<>();
            ArrayList<Fragment> fragments = new ArrayList<>();
            // Titles and fragments are added in the same order, so with entities A and B, tab 0
            // reads A over page A and tab 1 reads B over page B.
            for (int i = 0; i < list.size(); i++) {
                Logger.e("initPagerViews %s", list.get(i).getName());
                titles.add(list.get(i).getName());
                fragments.add(StoreItemFragment.newInstance(list.get(i)));
            }
            adapter = new StoreListPagerAdapter(getChildFragmentManager(), fragments, titles);
            storeViewPager.setAdapter(adapter);
        }

        // A single page gets no tab strip; two or more pages do.
        if (list.size() > 1) {
            addTabLayout();
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.e("StoreFragment onCreate");
        // Registers for network state changes against the host activity when the fragment is
        // created.
        NetStateReceiver.registerNetworkStateReceiver(getActivity());
        presenter = new StoreListPresenter(getContext(), this);
        presenter.start();
    }

    /**
     * Retries with the page list last given to initData.
     */
    @Override
    public void onErrorCallBack() {
        presenter.initData(pageList);
    }

    @Override
    public void onEmptyCallBack() {

    }


    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            presenter = new StoreListPresenter(getContext(), this);
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every tab event closes the floating menu; a selection also scrolls the pager smoothly to
        // that tab's page.
        closeFabMenu();
        storeViewPager.setCurrentItem(tab.getPosition(), true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        closeFabMenu();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        closeFabMenu();
    }


    private void addTabLayout() {
        // No tab strip is made outside MainActivity. Any old strip is removed from the app bar
        // first, so repeated calls never stack strips.
        if (getActivity() instanceof MainActivity) {
            if (tabLayout != null) {
                ((MainActivity) getActivity()).getAppBarLayout().removeView(tabLayout);
            }
            // Colours are set before setupWithViewPager, which builds the tabs from the adapter's
            // page titles.
            tabLayout = (TabLayout) LayoutInflater.from(getContext()).inflate(R.layout.lt_tab_layout, null, false);
            updateTabLayout();
            tabLayout.setupWithViewPager(storeViewPager);
            ((MainActivity) getActivity()).getAppBarLayout().addView(tabLayout);
            tabLayout.addOnTabSelectedListener(this);
        }
    }

    private void closeFabMenu() {
        if (((MainActivity) getActivity()).getFabMenu() != null) {
            ((MainActivity) getActivity()).getFabMenu().close();
        }
    }

    public void updateTabLayout() {
        if (tabLayout != null) {
            // The dark theme uses a blue indicator and blue selected text over a muted tip colour;
            // the light theme uses white over half-transparent white.
            if (IMReadApplication.isDarkTheme) {
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.base_dark_blue));
                tabLayout.setTabTextColors(getResources().getColor(R.color.font_tip_color_dark),
                        getResources().getColor(R.color.base_dark_blue));
            }else{
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.base_white));
                tabLayout.setTabTextColors(getResources().getColor(R.color.im_half_trans_white),
                        getResources().getColor(R.color.base_white));
            }
        }
    }


}
