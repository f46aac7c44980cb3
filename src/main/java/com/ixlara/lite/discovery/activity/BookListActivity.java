/*
 * Shows one book list: a collapsing header with cover, name, brief, collect count, book count and
 * modify time, a paged list of books, a collect button and a comments bar. initView reads the
 * intent extras, builds the presenter from the passed entity's content id and calls firstLoad. The
 * presenter then calls back through the DiscoveryListView methods: showHeaderView fills the
 * header, showList installs the adapter, loadMoreList appends pages, refreshList and setColl
 * update the list and the button. PAGE_INDEX is shared by onLoadMore, loadMoreList and onRefresh.
 * Back and home both return the presenter's sheet id as the result before finishing.
 */
package com.ixlara.lite.discovery.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.skin.widget.RelativeLayout;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.animrecyclerview.adapter.SlideInBottomAnimatorAdapter;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.BookListEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.discovery.presenter.BookListPresenter;
import com.ixlara.lite.discovery.presenter.impl.BookListPresenterImpl;
import com.ixlara.lite.discovery.adapter.BookListAdapter;
import com.ixlara.lite.discovery.view.DiscoveryListView;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.DateFormatUtil;
import com.ixlara.lite.util.RecyclerLoadMoreUtil;
import com.ixlara.lite.util.ShareHelper;
import com.ixlara.lite.widget.CommentsWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 书单页面Activity
 */

public class BookListActivity extends IMreadActivity implements Toolbar.OnMenuItemClickListener, LoadingViewCallBack, OnLoadMoreListener,
        OnRefreshListener, DiscoveryListView {

    /**
     * Used as the log prefix and also passed to the presenter's constructor.
     */
    private static final String TAG = "BookListActivity";
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.app_bar_layout) AppBarLayout appBarLayout;
    @Bind(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
    @Bind(R.id.swipe_target) SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout) SwipeToLoadLayout swipeLayout;
    @Bind(R.id.fab) FloatingActionButton fab;
    @Bind(R.id.book_list_root_view) FrameLayout bookListRootView;
    @Bind(R.id.img_book_icon) ImageView imgBookIcon;
    @Bind(R.id.img_coll) ImageView imgColl;
    @Bind(R.id.txt_coll) TextView txtColl;
    @Bind(R.id.txt_time) TextView txtTime;
    @Bind(R.id.txt_name) TextView txtName;
    @Bind(R.id.txt_desc) TextView txtDesc;
    @Bind(R.id.book_count) TextView bookCount;
    @Bind(R.id.root_view) ViewGroup root_view;
    @Bind(R.id.collapsing_content) RelativeLayout collapsing_content;
    @Bind(R.id.comments) CommentsWidget comments;
    /**
     * Page and block ids from the intent; they are passed to every BookListAdapter built in
     * showList.
     */
    private int mPageID;
    private int mBlockID;
    /**
     * Read from the intent and handed to the presenter unchanged.
     */
    private String SPM, SCM;
    /**
     * Number of the last page requested. onLoadMore increments it before asking, loadMoreList
     * steps it back on an empty page, onRefresh resets it. Example: at 1, load more asks for 2; if
     * page 2 is empty it returns to 1, so the next pull asks for 2 again.
     */
    private int PAGE_INDEX = 1;
    /**
     * Created only when the intent carries an entity, otherwise null, which is why back, home and
     * onActivityResult check it.
     */
    BookListPresenter presenter;
    private BookListAdapter adapter;
    private ShareHelper shareUtils;
    /**
     * Header data set in showHeaderView; sharing is skipped while it is still null.
     */
    BookListEntity bookListEntity;
    private String Content_id;

    /**
     * A value of 1 shows the selected icon; any other value shows the normal one. The tag mirrors
     * the state as 1 or 0.
     */
    private void setFabColl(int coll) {
        if (coll == 1) {
            fab.setImageResource(R.drawable.icon_coll_selected);
            fab.setTag(1);
        } else {
            fab.setImageResource(R.drawable.icon_coll_normal);
            fab.setTag(0);
        }
    }

    @Override
    public void actionEventBroadCast(int eventID, String eventMsg) {
        super.actionEventBroadCast(eventID, eventMsg);
        // Events 5 and 6 reload the comments widget; every other event is handled only by the
        // superclass.
        switch (eventID) {
            case 5:
            case 6:
                //刷新评论状态
                comments.refresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading, empty and error views are laid over the swipe layout, and their callbacks come
        // back to this activity.
        return swipeLayout;
    }

    @Override
    protected LoadingViewCallBack getLoadingViewCallBack() {
        return this;
    }

    /**
     * Fills the header from one entity. Any exception is logged and swallowed, so a failure part
     * way leaves the earlier fields set and the later ones unchanged.
     */
    public void initHeadview(ContentEntity data) {
        try {
            // The cover is fetched only while the view has no drawable, so a second header call
            // does not load it again.
            if (imgBookIcon.getDrawable() == null) HttpFactory.getInstance().loadImg(data.getImage_url(), imgBookIcon);
            imgBookIcon.setDrawingCacheEnabled(false);
            imgColl.setImageDrawable(VectorDrawableCompat.create(getResources(), R.drawable.icon_coll_24dp_white_trans, null));
            txtName.setText(data.getName());
            txtDesc.setText(NumberUtils.filterCharacter(data.getBrief()));
            txtColl.setText(data.getCollect_uv());
            bookCount.setText(data.getCount() + getResources().getString(R.string.ben));
            // The modify time is parsed as a 14-digit year-to-second string and reformatted by
            // DateFormatUtil.
            txtTime.setText(DateFormatUtil.setTime(data.getModify_time(), new SimpleDateFormat("yyyyMMddHHmmss")));
            if (IMReadApplication.isDarkTheme) {
                txtDesc.setTextColor(getResources().getColor(R.color.font_color_dark));
            } else {
                txtDesc.setTextColor(getResources().getColor(R.color.font_color));
            }
        } catch (Exception e) {
            Logger.e(TAG + ":" + e.toString());
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {

        // Pressed and default entries share one color, so the button background does not change
        // when pressed: white in the light theme, grey in the dark one.
        int color = Color.parseColor("#ffffffff");
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{0}
        };
        int[] colors = new int[]{
                color, //pressed color
                color
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        if (IMReadApplication.isDarkTheme) {
            color = Color.parseColor("#ffb9bbc8");
            states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{0}
            };
            colors = new int[]{
                    color, //pressed color
                    color
            };
            colorStateList = new ColorStateList(states, colors);
        }
        fab.setBackgroundTintList(colorStateList);

        // The button stays hidden until showList delivers the first page.
        fab.hide();
        toolbar.setOnMenuItemClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras the empty view is shown and no presenter is created.
        if (bundle == null) {
            showEmpty("数据为空", null);
            return;
        }
        mPageID = bundle.getInt("intent_page_id");
        mBlockID = bundle.getInt("intent_block_id");
        SPM = bundle.getString("intent_spm");
        SCM = bundle.getString("intent_scm");
        PAGE_INDEX = 1;
        swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is turned off; only load-more is active on this list.
        swipeLayout.setRefreshEnabled(false);
        // This local shadows the field of the same name; the field stays null until
        // showHeaderView.
        ContentEntity bookListEntity = bundle.getParcelable("intent_entity");
        if (IMReadApplication.isDarkTheme) {
            if (setToolBarNightIcon() != 0) {
                toolbar.setNavigationIcon(setToolBarNightIcon());
            }

            // Color 0 is fully transparent, so the title is visible only once the toolbar has
            // collapsed.
            collapsingToolbar.setExpandedTitleColor(0);
            collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));
            collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color_primary));
        } else {
            if (setToolBarDayIcon() != 0) {
                toolbar.setNavigationIcon(setToolBarDayIcon());
            }
            collapsingToolbar.setExpandedTitleColor(0);
            collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));
            collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
        }

        if (bookListEntity != null) {
            Content_id = bookListEntity.getContent_id();
            // firstLoad starts the request whose results return through showHeaderView and
            // showList.
            presenter = new BookListPresenterImpl(this, BookListActivity.this, TAG, 10, bookListEntity.getContent_id(), SPM, SCM);
            presenter.firstLoad();
        }
        appBarLayout.addOnOffsetChangedListener(new ToolbarOffsetListener(this));

    }


    private static final int NORMAL = 0;
    private static final int COLLED = 1;
    int state;


    @Override
    public void loadMoreList(int resultCode, ArrayList<ContentEntity> data) {
        swipeLayout.setLoadingMore(false);
        // Needs showList to have run first, since it appends to the adapter made there.
        if (data.size() > 0) {
            adapter.addData(data);
            // Scrolls by the number of new rows so the appended items come into view.
            RecyclerLoadMoreUtil.ListLoadMoreToScroll(swipeTarget, data.size());
        } else {
            // An empty page undoes the increment from onLoadMore.
            PAGE_INDEX--;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1002 returning OK, the collect status is fetched again from the network.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            if (presenter != null) presenter.setCollStatusWithNet();
        }
    }

    @Override
    public void onEmptyCallBack() {
    }

    @Override
    public void onErrorCallBack() {
        // Retrying after an error simply repeats the first load.
        presenter.firstLoad();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        switch (keyCode) {
            // The menu key is consumed with no action, since flag stays true.
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                // Sets the result only when a presenter exists; otherwise the activity finishes
                // with no result data.
                if (presenter != null) {
                    Intent intent = new Intent();
                    intent.putExtra("intent_txt", presenter.getSheetId());
                    setResult(RESULT_OK, intent);
                }
                finishActivity();
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    @Override
    public void onLoadMore() {
        // Incremented before the call so the presenter receives the new page number.
        PAGE_INDEX++;
        presenter.loadmoreData(PAGE_INDEX);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Share does nothing until the header entity has arrived.
                if (bookListEntity == null) break;
                Logger.i("dev" + bookListEntity + "=" + bookListEntity.getSheet_name());
                shareUtils = new ShareHelper(BookListActivity.this, "6", bookListEntity.getSheet_id());
                shareUtils.shareMethods(bookListEntity.getSheet_name(), bookListEntity.getSheet_brief(), bookListEntity.getImage_url(),
                        bookListEntity.getShare_url());
                break;
        }

        // Always reports the click as handled, even for items other than share.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            // Home does the same as the back key: return the sheet id, then finish.
            case android.R.id.home:
                if (presenter != null) {
                    Intent intent = new Intent();
                    intent.putExtra("intent_txt", presenter.getSheetId());
                    setResult(RESULT_OK, intent);
                }
                finishActivity();
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    public void onRefresh() {
        // A refresh restarts paging from the first page.
        PAGE_INDEX = 1;
        presenter.refreshData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Updates the comments bar's login state each time the page comes back to the front.
        if(comments != null){
            comments.refreshIsLogin();
        }
    }

    @Override
    public void onStyleItemClick(int pageID, int blockID, int position, ContentEntity entity, View convertView) {
        ActivityNavigator.navigatorForContentView(this, pageID, blockID, position, entity, convertView);
    }

    @Override
    protected void onThemeChange(boolean dark) {

        // The old menu is cleared first so inflating the theme's menu does not leave duplicate
        // items.
        if (toolbar != null && toolbar.getMenu() != null) {
            toolbar.getMenu().clear();
        }
        if (IMReadApplication.isDarkTheme) {
            if (setToolBarNightIcon() != 0) {
                toolbar.setNavigationIcon(setToolBarNightIcon());
            }
            toolbar.inflateMenu(R.menu.menu_share_dark);
            collapsingToolbar.setExpandedTitleColor(0);
            collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));

            collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.color_primary));
            // `state` decides whether the collapsed toolbar needs an opaque background in the new
            // theme color.
            if (state == CollapseState.COLLAPSED && toolbar != null) {
                toolbar.setBackgroundResource(R.color.color_primary);
            }
            txtDesc.setTextColor(getResources().getColor(R.color.font_color_dark));
        } else {
            if (setToolBarDayIcon() != 0) {
                toolbar.setNavigationIcon(setToolBarDayIcon());
            }
            toolbar.inflateMenu(R.menu.menu_share);
            collapsingToolbar.setExpandedTitleColor(0);
            collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));
            collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
            if (state == CollapseState.COLLAPSED && toolbar != null) {
                toolbar.setBackgroundResource(R.color.colorPrimary);
            }
            txtDesc.setTextColor(getResources().getColor(R.color.font_color));
        }

        // Rebinds the visible rows so they pick up the new theme colors.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshList(ArrayList<ContentEntity> data) {
        // The spinner stops whatever the result; the adapter is notified only when the page is
        // non-empty, and the data is not handed to it here.
        swipeLayout.setRefreshing(false);

        if (data.size() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return null;
    }

    @Override
    public void setColl(int coll, boolean animate) {
        // Hides the button, swaps its icon, then shows it again 500 ms later.
        if (animate) {
            //先隐藏，更新图标后延时再显示
            fab.hide();
            setFabColl(coll);
            new Handler().postDelayed(new ShowFabRunnable(this), 500L);
        } else {
            setFabColl(coll);
        }
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_book_list;
    }

    @Override
    protected int setMenuResId() {
        // The menu follows the current theme, as onThemeChange also does.
        return IMReadApplication.isDarkTheme ? R.menu.menu_share_dark : R.menu.menu_share;
    }

    @Override
    protected SwipeToLoadLayout setSwipeToLoadLayout() {
        return swipeLayout;
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    @Override
    public void showEmpty(String txt, String filePath) {
        super.showEmpty(txt, filePath);
        // The collect button is hidden whenever the empty view appears.
        fab.hide();
    }

    @Override
    public void showError() {
        super.showError();
        // The collect button is hidden whenever the error view appears.
        fab.hide();
    }

    @Override
    public void showHeaderView(int state, BookListEntity bookListEntity) {
        // The header is filled from the presenter's conversion of the entity; storing the entity
        // afterwards enables sharing, and the click listener is attached only here.
        initHeadview(presenter.getheaderentity(bookListEntity));
        this.bookListEntity = bookListEntity;
        presenter.setCollStatus(bookListEntity.getCollection());
        fab.setOnClickListener(new CollectClickListener(BookListActivity.this));
        // With reviews off, the comments bar is removed and the list is given full size with zero
        // margins.
        if (bookListEntity.getReview_status() == 0) {//评论关闭
            comments.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(0, 0, 0, 0);
            swipeLayout.setLayoutParams(layoutParams);
        }
        // The review count is converted to text for the comments bar.
        comments.setCommentsInfo(bookListEntity.getReview_num() + "", bookListEntity.getSheet_id(), bookListEntity.getType(), bookListEntity.getSheet_name());
        Logger.i("dev-----type=" + bookListEntity.getType());
    }

    @Override
    public void showList(ArrayList<ContentEntity> data) {
        // The first page makes the collect button visible.
        if (!fab.isShown()) {
            fab.show();
        }
        // Each call builds a new adapter wrapped in a slide-in animator, replacing any earlier
        // one, so later pages append to the latest adapter.
        adapter = new BookListAdapter(mPageID, mBlockID, data, this);
        swipeTarget.setAdapter(new SlideInBottomAnimatorAdapter<>(adapter, swipeTarget));
    }

}
