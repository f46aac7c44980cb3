/*
 * Hosts the main screen: a drawer menu, a toolbar and two stacked fragments, one for the shelf and
 * one for the store, with only one shown at a time. initView wires the toolbar, the drawer toggle,
 * the two presenters and the fragment array, then picks the starting tab from the intent. Drawer
 * clicks go through onItemClick, which either swaps the visible fragment and asks MainPresenter
 * for data, or starts an activity whose result onActivityResult handles. The view callbacks
 * showShelfView, showStoreView and showToolBarMenu fill the fragments and rebuild the toolbar
 * menu. Menu choice and back-key behaviour read and write static state in IMReadApplication:
 * channel, readStyle, isDarkTheme and isOffline.
 */
package com.ixlara.lite.main;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.SkinManager;
import com.ixlara.corelibrary.skin.SkinStyle;
import com.ixlara.corelibrary.skin.helper.SkinHelper;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipebacklayout.SwipeBackConstants;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.GroupEntity;
import com.ixlara.lite.config.AppConfig;
import com.ixlara.lite.main.presenter.MainPresenter;
import com.ixlara.lite.main.presenter.impl.MainPresenterImpl;
import com.ixlara.lite.main.home.HomeView;
import com.ixlara.lite.main.leftmenu.Action;
import com.ixlara.lite.main.leftmenu.LeftMenuListener;
import com.ixlara.lite.main.leftmenu.LeftMenuView;
import com.ixlara.lite.main.leftmenu.presenter.LeftMenuUi;
import com.ixlara.lite.main.leftmenu.presenter.impl.LeftMenuUiImpl;
import com.ixlara.lite.other.search.SearchActivity;
import com.ixlara.lite.personaldata.AiDouActivity;
import com.ixlara.lite.personaldata.BookmarkActivity;
import com.ixlara.lite.personaldata.BoughtActivity;
import com.ixlara.lite.personaldata.IMreadLoginActivity;
import com.ixlara.lite.personaldata.NearestReadActivity;
import com.ixlara.lite.personaldata.PersonalDataActivity;
import com.ixlara.lite.personaldata.SetActivity;
import com.ixlara.lite.shelf.ShelfFragment;
import com.ixlara.lite.store.fragment.StoreFragment;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.ConfigManager;
import com.ixlara.lite.util.TokenHelper;
import com.ixlara.lite.util.UpdateChecker;
import com.ixlara.lite.util.logininterceptor.LoginInterceptor;
import com.ixlara.lite.widget.FABMenu;
import com.ixlara.lite.main.FabMenuListener;
import com.ixlara.lite.widget.ShelfMenuListener;
import com.ixlara.lite.widget.StoreMenuListener;
import com.ixlara.lite.widget.bookmenu.BookMenuUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 首页
 */

public class MainActivity extends IMreadActivity implements LoadingViewCallBack, HomeView, LeftMenuListener {

    /**
     * fragments数组
     */
    Fragment[] fragments;
    /**
     * toolBar
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 带有toggle的DrawerLayout
     */
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * DrawerLayout初始化用
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * 左侧item view
     */
    @Bind(R.id.left_menu)
    LeftMenuView leftMenu;

    /**
     * 内容布局
     */
    @Bind(R.id.content_main_layout)
    FrameLayout contentMainLayout;
    /**
     * AppBarLayout
     */
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * fab菜单
     */
    @Bind(R.id.fab_menu)
    FABMenu fabMenu;
    /**
     * fab菜单中间层点击监听
     */
    private FabMenuListener fabMenuListener = new FabMenuHandler(this);
    /**
     * 展示动画用
     */
    @Bind(R.id.content_view)
    ImageView contentView;
    /**
     * 左侧侧滑布局Presenter
     */
    LeftMenuUi leftMenuPresenter;
    /**
     * 主页面Presenter
     */
    MainPresenter mainPresenter;

    /**
     * Left empty, so this screen does nothing when a discovery display is requested.
     */
    @Override
    public void showDiscovery(int type, GroupEntity reObj) {

    }

    @Override
    protected View getLoadingTargetView() {
        // The content frame holding both fragments is given as the target for the loading view.
        return contentMainLayout;
    }

    @Override
    protected boolean isSetupWindowAnimations() {
        return false;
    }

    /**
     * 隐藏所有fragment
     */
    private void hideAllFragments() {
        // Each non-null fragment is hidden in its own transaction. commitAllowingStateLoss lets
        // the switch run even after the activity state is saved, though such a change may be lost
        // on restore.
        for (Fragment fragment : fragments) {
            if (fragment != null)
                getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 显示指定位置的fragment
     *
     * @param index
     */
    private void showFragment(int index) {
        // Hiding everything first leaves only the chosen fragment visible. Index 0 is the shelf
        // and 1 is the store, as filled in initView.
        hideAllFragments();
        getSupportFragmentManager().beginTransaction().show(fragments[index]).commitAllowingStateLoss();
    }


    /**
     * 用给定的View执行动画
     *
     * @param animateToView
     */
    private void animateContentReveal(View animateToView) {
        // Turning the drawing cache off and then on discards any old snapshot, so getDrawingCache
        // renders the current content rather than a stale bitmap.
        contentMainLayout.setDrawingCacheEnabled(false);
        contentMainLayout.setDrawingCacheEnabled(true);
        // The snapshot is laid fully opaque over the content in the image view, so the old look
        // stays on screen while the content beneath is restyled. Updating and ending the
        // one-second animation is left to the two listeners added below.
        contentView.setImageBitmap(contentMainLayout.getDrawingCache());
        contentView.setAlpha(1f);
        contentView.setVisibility(View.VISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f).setDuration(1000);
        valueAnimator.addUpdateListener(new ContentRevealUpdateListener(this, animateToView));
        valueAnimator.addListener(new ContentRevealAnimatorListener(this));
        valueAnimator.start();
    }

    /**
     * 书架fragment回调
     */
    ShelfMenuListener fabMenuItemListener = new FabMenuItemListenerImpl(this);

    /**
     * 书城菜单监听
     */
    StoreMenuListener storeMenuListener = new StoreMenuHandler(this);


    /**
     * 显示书架主菜单
     *
     * @param showStyle
     */
    public void showShelfMainMenu(int showStyle) {
        // Clearing isOffline ends shelf edit mode for the back key, which otherwise calls this
        // method instead of moving toward exit.
        IMReadApplication.isOffline = false;
        // A fresh toggle is built and synced because showShelfFabAndMenu replaced the toolbar
        // navigation icon and click listener with a close button. syncState puts the drawer
        // indicator back.
        drawerToggle = createDrawerToggle();
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // Style 3 is not 1, so showToolBarMenu takes its shelf branch and rebuilds the shelf menu
        // for the stored channel.
        showToolBarMenu(IMReadApplication.channel, 3);
        ShelfFragment shelfFragment = getShelfFragment();
        if (shelfFragment != null) {
            shelfFragment.changeShowStyle(showStyle);
        }
    }

    /**
     * 初始化书城menu
     *
     * @param channel
     */
    private void initStoreMenu(String channel) {
        clearToolbarMenu();
        Logger.e("initStoreMenu");
        // An empty or null channel picks a menu without search, and the theme flag picks the dark
        // or light variant, giving four possible resources.
        int resId = TextUtils.isEmpty(channel) ?
                (IMReadApplication.isDarkTheme ? R.menu.menu_store_no_search_dark : R.menu.menu_store_no_search) :
                (IMReadApplication.isDarkTheme ? R.menu.menu_store_dark : R.menu.menu_store);
        toolbar.inflateMenu(resId);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
    }


    /**
     * 通过资源id获取fragment
     *
     * @param id
     * @return
     */
    private Fragment findFragmentById2(int id) {
        return this.getSupportFragmentManager().findFragmentById(id);
    }


    /**
     * Shared by the shelf and store menus. It closes the fab menu on any item and starts search
     * only for action_search.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            fabMenu.close();
            if (item.getItemId() == R.id.action_search) {
                // 工具栏的搜索频道为书城分组的搜索页 id
                startActivity(new Intent(MainActivity.this, SearchActivity.class)
                        .putExtra("intent_page_id", NumberUtils.parseInt(IMReadApplication.channel)));
            }
            // Returning true for every item, search or not, marks the click as consumed.
            return true;
        }
    };


    /**
     * 清除toolbar中menu
     */
    private void clearToolbarMenu() {
        // Guards against a null toolbar or menu so callers can clear before every inflate. Without
        // clearing, inflateMenu would add items on top of the previous menu.
        if (toolbar != null && toolbar.getMenu() != null)
            toolbar.getMenu().clear();
    }


    /**
     * 初始化书架Menu
     *
     * @param channel
     */
    private void initShelfMenu(String channel) {
        clearToolbarMenu();
        Logger.e("initShelfMenu");
        // Same four-way choice as initStoreMenu, but over the shelf menu resources.
        int resId = TextUtils.isEmpty(channel) ?
                (IMReadApplication.isDarkTheme ? R.menu.menu_shelf_no_search_dark : R.menu.menu_shelf_no_search) :
                (IMReadApplication.isDarkTheme ? R.menu.menu_shelf_dark : R.menu.menu_shelf);
        toolbar.inflateMenu(resId);
        toolbar.setOnMenuItemClickListener(menuItemClickListener);
        // Unlike the store menu, the shelf menu also shows the fab menu, initialises it with 1019
        // and reattaches fabMenuListener.
        fabMenu.setVisibility(View.VISIBLE);
        fabMenu.initData(1019);
        fabMenu.setOnFabMenuListener(fabMenuListener);
    }

    /**
     * 显示书架底部菜单
     *
     * @param menu
     * @param isShowFab
     */
    public void showShelfFabAndMenu(final int menu, boolean isShowFab) {
        // Enters edit mode. While isOffline is true, the back key returns to the main shelf menu
        // through showShelfMainMenu instead of counting toward exit.
        IMReadApplication.isOffline = true;
        clearToolbarMenu();
        //确定按钮
        toolbar.inflateMenu(menu);
        // Only action_done is handled: it passes show style 27 to the shelf fragment when the
        // inflated menu is menu_shelf_choose_all, and 28 for any other menu. The final parameter
        // menu is captured for that comparison.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                fabMenu.close();
                switch (item.getItemId()) {
                    case R.id.action_done:
                        ShelfFragment fm = getShelfFragment();
                        if (null != fm)
                            fm.changeShowStyle(menu == R.menu.menu_shelf_choose_all ? 27 : 28);
                        break;
                }
                return true;
            }
        });

        if (IMReadApplication.isDarkTheme) {
            toolbar.setNavigationIcon(R.drawable.icon_toolbar_close_dark);
        } else {
            toolbar.setNavigationIcon(R.drawable.icon_toolbar_close_light);
        }
        //关闭按钮
        toolbar.setNavigationOnClickListener(new ShelfEditCloseListener(this));
        // The title is blanked while editing. showToolBarMenu sets it again when the main menu
        // returns.
        getSupportActionBar().setTitle("");

        // The fab is re-initialised with 1020 and shown as a floating toolbar only when asked. The
        // listener is attached either way.
        if (isShowFab) {
            fabMenu.initData(1020);
            fabMenu.onFloatToolBarShow();
        }
        fabMenu.setOnFabMenuListener(fabMenuListener);
    }


    @Override
    protected void initView() {
        // A missing intent or extra gives 0, which opens the shelf. Any other value opens the
        // store.
        int intent_type = getIntent() != null ? getIntent().getIntExtra("intent_type", 0) : 0;
        //toolbar
        setSupportActionBar(toolbar);
        //drawerLayout
        drawerToggle = createDrawerToggle();
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        //left menu
        leftMenu.setOnMenuClickListener(this, drawerLayout);

        // The array must be filled before the onItemClick call below, because showFragment indexes
        // it. Slot 0 holds the layout's shelf fragment and slot 1 its store fragment.
        fragments = new Fragment[2];
        fragments[0] = getSupportFragmentManager().findFragmentById(R.id.fragment_shelf);
        fragments[1] = getSupportFragmentManager().findFragmentById(R.id.fragment_store);

        //leftPresenter
        leftMenuPresenter = new LeftMenuUiImpl(this, leftMenu);
        leftMenuPresenter.initLeftMenuView();
        //mainPresenter
        mainPresenter = new MainPresenterImpl(this, this);
        // The main presenter is created and started before the first onItemClick, which calls its
        // loadData4Shelf or loadData4Store.
        mainPresenter.start();

        if (intent_type == 0) //如果从外界跳转进来的至指定界面
            onItemClick(Action.ACTION_SHELF);
        else
            onItemClick(Action.ACTION_STORE);

        //版本更新
        UpdateChecker updateHandler = new UpdateChecker(this, null);
        updateHandler.checkUpdate(this);


        // The drawer background is set here and again by onThemeChange(false) right after. That
        // call also colours the app bar, the toolbar and the fab menu from the same isDarkTheme
        // flag.
        if (IMReadApplication.isDarkTheme)
            leftMenu.setBackgroundColor(getResources().getColor(R.color.base_bg_white_dark));
        else
            leftMenu.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
        onThemeChange(false);


        //处理其他应用通过view跳转进入的情况
        handleViewIntent();
        TokenHelper.upToken(this);

        //查找本地文件
        AdHelper.FindLocalFileInThread(null);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.mipmap.icon_back_light_no_red;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.mipmap.icon_back_dark_no_red;
    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the menu-key branch sets this to true. The back-key branches run their action but
        // still return false.
        boolean isConsumeEvent = false;
        //按返回键，关闭侧滑菜单、退出编辑或退出应用；按菜单键，开关侧滑菜单
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                // In shelf edit mode, back leaves edit mode with show style 26 instead of counting
                // toward exit.
                if (IMReadApplication.isOffline) {
                    showShelfMainMenu(26);
                } else {
                    // Two presses within 2000 ms exit. A press at t shows the toast and stores t.
                    // A second press at t+1500 finishes and clears config, while one at t+2500
                    // shows the toast again and restarts the window.
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        DialogUtils.showToast(R.string.exitApp);
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        finishActivity();
                        ConfigManager.toClear();
                    }
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
            isConsumeEvent = true;
        }
        return isConsumeEvent;
    }

    @Override
    protected void onResume() {
        // Both presenters are assigned only in initView, so this expects initView to have run.
        // Each resume refreshes the drawer header and asks the presenter for ads.
        super.onResume();
        //更新左侧侧滑数据
        leftMenuPresenter.updateHeaderView();
        //弹广告
        mainPresenter.springAds(this);
    }


    /**
     * 创建DrawerToggle
     *
     * @return DrawerToggle
     */
    private ActionBarDrawerToggle createDrawerToggle() {
        return new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Below half open, the toolbar fades with the drawer: offset 0.2 gives alpha 0.8.
                // From 0.5 upward alpha keeps the last value set, and closing back to 0 restores
                // alpha 1.
                if (slideOffset < 0.5)
                    toolbar.setAlpha(1 - slideOffset);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
            }
        };
    }


    /**
     * 获取当前显示书城，书架的Type
     *
     * @return
     */
    private int getCurrentMenuEvent() {
        // Without a left menu the shelf is assumed, so an error retry then loads the shelf.
        return leftMenu != null ? leftMenu.getMenuEvent() : Action.ACTION_SHELF;
    }


    /**
     * 获取书架fragment
     *
     * @return
     */
    final ShelfFragment getShelfFragment() {
        // Returns null when the layout has no fragment with that id or the fragment is another
        // type. Callers check for null before use.
        ShelfFragment fragment = null;
        Fragment f = findFragmentById2(R.id.fragment_shelf);
        if (f != null && f instanceof ShelfFragment)
            fragment = (ShelfFragment) f;
        return fragment;
    }


    /**
     * 获取商城fragment
     *
     * @return
     */
    private StoreFragment getStoreFragment() {
        StoreFragment fragment = null;
        Fragment f = findFragmentById2(R.id.fragment_store);
        if (f != null && f instanceof StoreFragment)
            fragment = (StoreFragment) f;
        return fragment;
    }

    //监听主题切换
    @Override
    protected void onThemeChange(boolean isDarkTheme) {
        // Branches on the application-wide isDarkTheme flag; the argument is not read.
        // invalidateOptionsMenu asks the framework to rebuild the options menu.
        invalidateOptionsMenu();
        if (IMReadApplication.isDarkTheme) {
            appBarLayout.setBackgroundResource(R.color.color_primary);
            toolbar.setBackgroundResource(R.color.color_primary);
            leftMenu.setBackgroundColor(getResources().getColor(R.color.base_bg_white_dark));
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));
        } else {
            appBarLayout.setBackgroundResource(R.color.colorPrimary);
            toolbar.setBackgroundResource(R.color.colorPrimary);
            leftMenu.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));
        }
        if (fabMenu != null)
            fabMenu.refreshView();
    }


    @Override
    public void actionEventBroadCast(int type, String event) {
        Logger.i("sun-actionEvent" + type);
        // Base handling runs first. Type 0 additionally switches to the shelf tab.
        super.actionEventBroadCast(type, event);
        if (type == 0) {
            onItemClick(Action.ACTION_SHELF);
        }
    }

    /**
     * 切换皮肤
     */
    @Override
    public void controllerTheme() {
        // Flips the saved skin: a dark skin becomes light and any other skin becomes dark. Colours
        // are applied directly, then the global flag and the book menu theme (0 or 4) are updated
        // before the style is saved.
        drawerLayout.closeDrawers();
        boolean isDarkTheme = false;
        SkinStyle currentStyle;
        if (SkinManager.getSkinStyle(MainActivity.this) == SkinStyle.Dark) {
            currentStyle = SkinStyle.Light;
            appBarLayout.setBackgroundResource(R.color.colorPrimary);
            toolbar.setBackgroundResource(R.color.colorPrimary);
            leftMenu.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));
            IMReadApplication.isDarkTheme = isDarkTheme;
            BookMenuUtils.setTheme(0);
        } else {
            currentStyle = SkinStyle.Dark;
            appBarLayout.setBackgroundResource(R.color.color_primary);
            toolbar.setBackgroundResource(R.color.color_primary);
            leftMenu.setBackgroundColor(getResources().getColor(R.color.base_bg_white_dark));
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));
            isDarkTheme = true;
            IMReadApplication.isDarkTheme = isDarkTheme;
            BookMenuUtils.setTheme(4);
        }
        SkinHelper.setSkinStyle(MainActivity.this, currentStyle, null);
        // The broadcast announces the change to receivers of that action. The snapshot reveal then
        // covers the switch, the drawer header is refreshed, and the toolbar menu is rebuilt from
        // the stored channel and readStyle so the matching dark or light resource is picked.
        sendBroadcast(new Intent("com.ixlara.lite.update.theme.change"));
        animateContentReveal(contentView);
        leftMenuPresenter.updateHeaderView();
        showToolBarMenu(IMReadApplication.channel, IMReadApplication.readStyle);
    }


    @Override
    public void showAdsSpringDialog() {
        // Closes the drawer if it is open when the ad dialog is shown.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void dismissAdsSpringDialog() {
        // Refreshes the drawer header once the ad dialog is dismissed.
        leftMenuPresenter.updateHeaderView();
    }

    @Override
    public void userLogin(boolean isLogin) {
        // Logged-in users open personal data under request 422. Others open login under 1002,
        // whose result onActivityResult handles.
        drawerLayout.closeDrawers();
        if (isLogin) {
            ActivityNavigator.readyGoForResult(this, PersonalDataActivity.class, 422);
        } else {
            ActivityNavigator.readyGoForResult(this, IMreadLoginActivity.class, 1002);
        }
    }

    /**
     * 左侧侧滑item被点击
     *
     * @param action
     */
    @Override
    public void onItemClick(int action) {
        // The drawer is closed for every action, including unknown ones, which otherwise do
        // nothing.
        if (drawerLayout != null)
            drawerLayout.closeDrawers();
        Bundle bundle = new Bundle();
        switch (action) {
            // Tab actions swap the visible fragment and ask the presenter for that tab's data. The
            // other actions start activities for results, and onActivityResult matches their
            // request codes.
            case Action.ACTION_SHELF:
                showFragment(0);
                mainPresenter.loadData4Shelf();
                break;
            case Action.ACTION_STORE:
                showFragment(1);
                mainPresenter.loadData4Store();
                break;
            case Action.ACTION_NEAREST:
                ActivityNavigator.readyGoForResult(this, NearestReadActivity.class, 415);
                break;
            case Action.ACTION_BOOKMARK:
                ActivityNavigator.readyGoForResult(this, BookmarkActivity.class, 414);
                break;
            // These two go through LoginInterceptor, with the request code also stored in the
            // bundle under loginBundleKey. What opens when the user is logged out is decided
            // there.
            case Action.ACTION_AIDOU:
                bundle.putInt(AppConfig.loginBundleKey, 432);
                LoginInterceptor.interceptor(this, AiDouActivity.class.getName(), bundle, 432);
                break;
            case Action.ACTION_BOUGTH:
                bundle.putInt(AppConfig.loginBundleKey, 434);
                LoginInterceptor.interceptor(this, BoughtActivity.class.getName(), bundle, 434);
                break;
            case Action.ACTION_SET:
                ActivityNavigator.readyGoForResult(this, SetActivity.class, 426);
                break;
        }
    }


    /**
     * 显示书架UI
     *
     * @param reObj
     */
    @Override
    public void showShelfView(int action, GroupEntity reObj) {
        // Extra app bar children are removed first. The fab is re-initialised only when the shelf
        // fragment exists, and the drawer records the shelf tab so getCurrentMenuEvent and
        // setMenuResId see it.
        removeViewOfAppbarLayout();
        ShelfFragment shelfFragment = getShelfFragment();
        if (shelfFragment != null) {
            fabMenu.initData(1019);
            shelfFragment.initData();
        }
        if (leftMenu != null)
            leftMenu.setMenuEvent(Action.ACTION_SHELF);
    }

    /**
     * 显示书城
     *
     * @param reObj
     */
    @Override
    public void showStoreView(int action, GroupEntity reObj) {
        removeViewOfAppbarLayout();
        StoreFragment storeFragment = getStoreFragment();
        if (storeFragment != null) {
            // reObj must be non-null here, because its page list is read whenever the store
            // fragment exists. The fab gets -1 on the store tab.
            fabMenu.initData(-1);
            //赋值数据
            storeFragment.initData(reObj.getPagelist());
        }
        if (leftMenu != null)
            leftMenu.setMenuEvent(Action.ACTION_STORE);
    }

    /**
     * 移除多余的View
     */
    public void removeViewOfAppbarLayout() {
        // Keeps only the child at index 0 and removes the rest from the end backwards, so a
        // removal never shifts an index still to visit. With 3 children it removes index 2 then 1;
        // with 0 or 1 child it does nothing.
        if (appBarLayout != null && appBarLayout.getChildCount() >= 2) {
            for (int i = appBarLayout.getChildCount() - 1; i >= 1; i--) {
                appBarLayout.removeViewAt(i);
            }
        }
    }

    @Override
    protected int setMenuResId() {
        // Same four-way choice as initShelfMenu and initStoreMenu, picked by the drawer's current
        // tab. Any tab other than the shelf gets a store menu, and 0 is returned when there is no
        // left menu.
        return leftMenu != null ? leftMenu.getMenuEvent() == Action.ACTION_SHELF ?
                (TextUtils.isEmpty(IMReadApplication.channel) ? (IMReadApplication.isDarkTheme ? R.menu.menu_shelf_no_search_dark : R.menu.menu_shelf_no_search) :
                        (IMReadApplication.isDarkTheme ? R.menu.menu_shelf_dark : R.menu.menu_shelf)) :
                (TextUtils.isEmpty(IMReadApplication.channel) ? (IMReadApplication.isDarkTheme ? R.menu.menu_store_no_search_dark : R.menu.menu_store_no_search) :
                        (IMReadApplication.isDarkTheme ? R.menu.menu_store_dark : R.menu.menu_store)) : 0;
    }

    @Override
    public int swipeBackType() {
        return SwipeBackConstants.SWIP_NULL;
    }

    @Override
    public void onEmptyCallBack() {
        // An empty result only clears the extra app bar views.
        removeViewOfAppbarLayout();
    }

    @Override
    public void onErrorCallBack() {
        // On error the current tab's data is requested again: the shelf when the drawer says
        // shelf, otherwise the store.
        removeViewOfAppbarLayout();
        if (mainPresenter != null) {
            if (getCurrentMenuEvent() == Action.ACTION_SHELF)
                mainPresenter.loadData4Shelf();
            else
                mainPresenter.loadData4Store();
        }
    }


    @Override
    public void showToolBarMenu(String channel, int style) {
        if (toolbar != null) {
            // Channel and style are stored globally before the menu is built. That lets the init
            // methods read the channel, and lets controllerTheme rebuild the same menu later.
            IMReadApplication.channel = channel;
            IMReadApplication.readStyle = style;
            if (IMReadApplication.isDarkTheme)
                toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));
            else
                toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));
            // Only style 1 shows the store title and menu. Every other value, such as 3 from
            // showShelfMainMenu, shows the shelf.
            if (style == 1) {
                getSupportActionBar().setTitle(R.string.bookStore);
                initStoreMenu(channel);
            } else {
                getSupportActionBar().setTitle(R.string.bookShelf);
                initShelfMenu(channel);
            }
        }
    }

    /**
     * 获取应用内AppbarLayout
     *
     * @return
     */
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * 获取fab菜单
     *
     * @return
     */
    public FABMenu getFabMenu() {
        return fabMenu;
    }


    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("sun-requestCode:" + requestCode + "      resultCode:" + resultCode);
        // Request codes match those passed by onItemClick and userLogin. 414 and 415 act only when
        // the result carries intent_back equal to 436.
        switch (requestCode) {
            case 414://我的书签
                if (resultCode == RESULT_OK && data != null && data.getIntExtra("intent_back", -1) == 436) {
                    onItemClick(Action.ACTION_SHELF);
                }
                break;
            case 415://最近阅读
                if (resultCode == RESULT_OK && data != null && data.getIntExtra("intent_back", -1) == 436) {
                    onItemClick(Action.ACTION_STORE);
                }
                break;
            case 427://分类频道管理
                // After a channel change the store reloads and the drawer list is refreshed.
                if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("intent_channel", false)) {
                    onItemClick(Action.ACTION_STORE);
                    leftMenuPresenter.updateLeftView();
                }
                break;
            case 428:
                if (resultCode == RESULT_OK) {
                    onItemClick(Action.ACTION_STORE);
                }
                break;
            case 435:
                if (resultCode == RESULT_OK) {
                    onItemClick(Action.ACTION_SHELF);
                }
                break;
            case 436:
                if (resultCode == RESULT_OK) {
                    onItemClick(Action.ACTION_SHELF);
                }
                break;
            case 437:
                if (resultCode == RESULT_OK) {
                    onItemClick(Action.ACTION_SHELF);
                }
                break;
            case 1002://用户登录成功
                // Reloads the store only if login succeeded while the store tab is showing.
                if (resultCode == RESULT_OK && mainPresenter != null && getCurrentMenuEvent() == Action.ACTION_STORE) {
                    IMReadApplication.debugMode = true;
                    mainPresenter.loadData4Store();
                }
                break;
            case 2000:
            case 2010: {
                // 2000 and 2010 call gotoRead(false) on the shelf fragment, and 2001 and 2011 call
                // gotoRead(true). Nothing happens when no shelf fragment is found.
                ShelfFragment fragment = getShelfFragment();
                if (fragment != null) {
                    fragment.gotoRead(false);
                }
                break;
            }
            case 2001:
            case 2011: {
                ShelfFragment fragment = getShelfFragment();
                if (fragment != null) {
                    fragment.gotoRead(true);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 处理View跳转
     */
    private void handleViewIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        // Acts only for VIEW intents. The whole URI is percent-decoded first; a null URI becomes
        // the string "null", which the length check below skips.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            try {
                // URLDecoder throws IllegalArgumentException for a malformed escape such as a lone
                // percent sign. Both exceptions are caught and only printed, so a bad link does
                // not stop initView.
                String url = URLDecoder.decode(String.valueOf(uri), "utf-8");//关键语句，处理特殊的url
                // Only strings longer than 20 characters are used. The regex captures the text
                // after the scheme's host and the following slash, and startSchemeActivity
                // receives that capture.
                if (url.length() > 20) {
                    ActivityNavigator.startSchemeActivity(this, NumberUtils.regexGetStr(url, "imread://[^/]+/(.+)", true));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onStyleItemClick(int type, int category, int pos, ContentEntity ce, View view) {
        // Passes content item clicks to ActivityNavigator with all arguments unchanged.
        ActivityNavigator.navigatorForContentView(this, type, category, pos, ce, view);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closes the fab menu on any options item before normal handling.
        fabMenu.close();
        return super.onOptionsItemSelected(item);
    }
}
