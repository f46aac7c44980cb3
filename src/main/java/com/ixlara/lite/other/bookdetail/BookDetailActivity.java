/*
 * Shows a book's detail screen: cover and header text, a shelf/download button, a three-tab pager
 * (introduction, chapters, recommendations) and a comments widget. initView reads the launch
 * parcelable, opens the local database and builds a presenter that fetches the detail; the
 * presenter then calls back through the BookDetailView methods such as initMainView,
 * saveDataBaseSuccess and showDownloadProgress. Shelf state comes from the local database and
 * decides the label and click handler of the second button. Results from other screens are routed
 * by request code to presenter pay, download or read calls. Theme changes rebuild the toolbar menu
 * and the custom tab views from the shared titles list.
 */
package com.ixlara.lite.other.bookdetail;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.listener.OnRetryListener;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.config.AppConfig;
import com.ixlara.lite.other.author.AuthorActivty;
import com.ixlara.lite.other.bookdetail.fragment.ChaptersFragment;
import com.ixlara.lite.other.bookdetail.fragment.IntroductionFragment;
import com.ixlara.lite.other.bookdetail.fragment.ReadsFragment;
import com.ixlara.lite.other.bookdetail.presenter.BookDetailPresenter;
import com.ixlara.lite.other.bookdetail.presenter2.BookDetailPresenterImpl;
import com.ixlara.lite.other.bookdetail.view.BookDetailView;
import com.ixlara.lite.store.adapter.StoreListPagerAdapter;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.ShareHelper;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.widget.BookCoverView;
import com.ixlara.lite.widget.CommentsWidget;
import com.ixlara.lite.widget.StickyNavLayout;
import com.ixlara.lite.widget.bookmenu.BookMenuDrawables;

import java.util.ArrayList;
import java.util.List;

public class BookDetailActivity extends IMreadActivity implements Toolbar.OnMenuItemClickListener, LoadingViewCallBack, BookDetailView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.empty)
    ImageView empty;
    @Bind(R.id.lt_book_parent)
    FrameLayout ltBookParent;
    @Bind(R.id.progress)
    ProgressBar progressBar;
    @Bind(R.id.down_bg)
    RelativeLayout downBg;
    @Bind(R.id.book_cover_view)
    BookCoverView bookCoverView;
    @Bind(R.id.author)
    TextView author;
    @Bind(R.id.book_name)
    TextView bookName;
    @Bind(R.id.book_count)
    TextView bookCount;
    @Bind(R.id.book_source)
    TextView bookSource;
    @Bind(R.id.img_book_cover)
    ImageView imgBookCover;


    @Bind(R.id.btn_read)
    RelativeLayout btnRead;
    @Bind(R.id.btn_other)
    RelativeLayout btnOther;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewpager;
    @Bind(R.id.btn_read_txt)
    TextView btnReadTxt;
    @Bind(R.id.btn_read_other)
    TextView btnReadOther;
    @Bind(R.id.loadTargetView)
    StickyNavLayout loadTargetView;
    @Bind(R.id.tabLayout)
    TabLayout bookTabLayout;
    @Bind(R.id.comments)
    CommentsWidget comments;
    /**
     * Null until initMainView runs, so getCurrentFragment returns null before the detail has
     * loaded.
     */
    StoreListPagerAdapter adapter;
    /**
     * Filled in initMainView and reused by setBookTabLayout on each theme change to rebuild the
     * tab views.
     */
    final ArrayList<String> titles = new ArrayList<>();
    private static final String TAG = "BookDetailActivity";

    /**
     * Assigned in initMainView and null before that; updateChapters may replace it with the
     * chapters fragment's copy before a read starts.
     */
    BookDetailEntity bookDetailEntity;
    /**
     * Assigned in initView only when the intent carries an entity; every presenter call below goes
     * through it.
     */
    BookDetailPresenter prsesnter;
    /**
     * Must match the order fragments are added in initMainView: introduction 0, chapters 1,
     * recommendations 2.
     */
    private static final int POSITION_CHAPTERS = 1;

    /**
     * Recreated each time setBookTabLayout reaches the chapters tab, so the icon follows the
     * current night/day flag.
     */
    Resources.Theme colorTheme;
    /**
     * Holds the last tab image that getTabView made visible, which is the chapters tab icon.
     */
    ImageView ImgTitle;

    /**
     * Opened in initView on "imread.db"; shared with the presenter and used for shelf lookups.
     */
    private DatabaseManager finalDb;
    /**
     * Content id from the launch intent, used as a fallback when the fetched detail has an empty
     * book id.
     */
    private String mBookId;

    /**
     * ---------------------分享参数设置start----------------
     **/
    private ShareHelper shareUtils;
    /**
     * Set when a share is started; onResume sees it, reapplies the theme and clears it.
     */
    private boolean SHARE_FLAG = false;
    /**
     * ---------------------分享参数设置end----------------
     **/

    private Fragment getCurrentFragment() {
        // Resolves the fragment shown on the pager's current page through the adapter.
        return adapter != null ? adapter.getItem(viewpager.getCurrentItem()) : null;
    }

    /**
     * Uses the first shelf row matching the content id to pick one of three button states: no row
     * shows the add-to-shelf label with is_self 0; a row with getIsDownLoad() == 1 shows the
     * downloaded label, a greyed background, a hidden bar and no click handler; any other row
     * shows the download label, resets the bar to 0 and attaches the download handler.
     */
    private void initAddShelfDownBtn(String contentId) {
        List<BookShelfEntity> list_book = finalDb.findAllByWhere(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId(contentId));
        if (list_book != null && list_book.size() > 0) {
            if (list_book.get(0).getIsDownLoad() == 1) {
                btnReadOther.setText(getResources().getString(R.string.already_load));
                downBg.setBackgroundResource(R.drawable.shape_blue_corners_unclick);
                btnReadOther.setTextColor(Color.WHITE);
                progressBar.setVisibility(View.GONE);
                btnOther.setOnClickListener(null);
            } else {
                btnReadOther.setText(getResources().getString(R.string.bookdetail_download));
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                btnOther.setOnClickListener(btnOtherListenter);
            }
            // is_self mirrors whether a shelf row exists, whatever its download state.
            bookDetailEntity.setIs_self(1);
        } else {
            btnReadOther.setText(getResources().getString(R.string.im_add_shelf));
            bookDetailEntity.setIs_self(0);
            btnOther.setOnClickListener(btnOtherListenter);
        }
    }

    /**
     * Stores the book and source ids through AdHelper; called before pay-to-download and some
     * read-start results.
     */
    private void setAutoPay() {
        AdHelper.saveAutoPayInfo(this, bookDetailEntity.getBook_id(), bookDetailEntity.getSource_id());
    }

    /**
     * Existing tabs are removed first so calling this again, as onThemeChange does, does not stack
     * duplicate tabs.
     */
    private void setBookTabLayout(ArrayList<String> titles) {
        if (bookTabLayout != null) {
            if (bookTabLayout.getTabCount() > 0) {
                bookTabLayout.removeAllTabs();
            }
            for (int i = 0; i < titles.size(); i++) {
                bookTabLayout.addTab(bookTabLayout.newTab());
                int drawableType = -1;
                Drawable drawable = null;
                // Only the chapters tab gets an icon, drawn with a theme built from the night or
                // default style.
                if (i == POSITION_CHAPTERS) {
                    colorTheme = getResources().newTheme();
                    if (IMReadApplication.isDarkTheme) {
                        colorTheme.applyStyle(R.style.BookMenuNight, false);
                    } else {
                        colorTheme.applyStyle(R.style.BookMenuDefault, false);
                    }

                    // Any non-negative type makes getTabView show the image; -1 hides it.
                    drawableType = 1;
                    drawable = BookMenuDrawables.getSlideCatalogsAsc(getContext(), colorTheme);
                }
                // The first tab's custom view starts selected.
                View tabView = getTabView(titles.get(i), drawableType, drawable, i == 0);
                bookTabLayout.getTabAt(i).setCustomView(tabView);
            }
        }
    }

    /**
     * Acts only when the chapters page is showing: takes its entity if non-null so the next
     * startRead uses it, then refreshes its chapter index.
     */
    private void updateChapters() {
        Fragment tabFragment = getCurrentFragment();
        if (tabFragment != null && tabFragment instanceof ChaptersFragment) {
            if (((ChaptersFragment) tabFragment).getCurrentBookDetailEntity() != null) {
                bookDetailEntity = ((ChaptersFragment) tabFragment).getCurrentBookDetailEntity();
            }
            ((ChaptersFragment) tabFragment).updateChapterIndex();
        }
    }

    @Override
    public void actionEventBroadCast(int type, String str) {
        super.actionEventBroadCast(type, str);
        switch (type) {
            // Event types 5 and 6 both reload the comments widget.
            case 5:
            case 6:
                //刷新评论
                comments.refresh();
                String resumeName = PreferenceUtils.getString("START_COMMITNAME", "");
                if (resumeName.equals("CommentsEditActivity")) {
                }

                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return ltBookParent;
    }


    @Override
    protected LoadingViewCallBack getLoadingViewCallBack() {
        return this;
    }


    /**
     * Inflates one tab item with no parent; a negative drawableType hides the image, otherwise the
     * given drawable is shown and the view is kept in ImgTitle.
     */
    public View getTabView(String title, int drawableType, Drawable drawable, boolean toSelect) {
        View v = LayoutInflater.from(this).inflate(R.layout.layout_book_tab_item, null, false);
        TextView tv = (TextView) v.findViewById(R.id.txt_title);
        ImageView img = (ImageView) v.findViewById(R.id.img_title);
        tv.setText(title);
        if (drawableType < 0) {
            img.setVisibility(View.GONE);
        } else {
            img.setImageDrawable(drawable);
            img.setVisibility(View.VISIBLE);
            this.ImgTitle = img;
        }
        v.setSelected(toSelect);
        return v;
    }


    /**
     * Opens the author screen, passing the current entity's author name in a bundle.
     */
    @OnClick(R.id.author)
    void gotoAuthor() {
        Bundle bundle = new Bundle();
        bundle.putString(AppConfig.authorNameKey, bookDetailEntity.getAuthor());
        ActivityNavigator.readyGo(this, AuthorActivty.class, bundle);
    }


    /**
     * Presenter callback with the fetched detail; fills the header, builds the pager and tabs and
     * wires the click listeners.
     */
    @Override
    public void initMainView(BookDetailEntity data, ArrayList<ContentEntity> recommended_list) {

        // A review status of 0 hides the comments widget, though its info is still set on the next
        // line.
        if (data.getReview_status() == 0) {
            comments.setVisibility(View.GONE);
        }

        comments.setCommentsInfo(data.getReview_num() + "", data.getBook_id(), data.getType(), data.getBook_name());

        Logger.e("init book activity");
        bookDetailEntity = data;

        // Falls back to the intent's id so the shelf lookup and later calls have a book id.
        if (TextUtils.isEmpty(bookDetailEntity.getBook_id())) {
            bookDetailEntity.setBook_id(mBookId);
        }
        Logger.e("bookDetailEntity :" + bookDetailEntity.getBook_id());

        // Runs after the id fallback because the shelf query is keyed on that id.
        initAddShelfDownBtn(bookDetailEntity.getBook_id());
        bookName.setText(data.getBook_name());
        author.setText(data.getAuthor());
        // Status 0 appends one word-count suffix; any other status appends the other.
        if(data.getStatus()==0){
            bookCount.setText(data.getWord_count() + getResources().getString(R.string.bookdetail_bookcount));
        } else {
            bookCount.setText(data.getWord_count() + getResources().getString(R.string.bookdetail_bookcount_over));
        }

        bookSource.setText(getResources().getString(R.string.bookdetail_from) + data.getSource_name());
        HttpFactory.getInstance().loadImg(data.getBig_coverlogo(), imgBookCover);

        // Tab titles and fragments are added in pairs so index i of each list refers to the same
        // page.
        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
        //---- book introduction ----
        titles.add(getResources().getString(R.string.bookdetail_brielf));
        fragmentList.add(IntroductionFragment.newInstance(NumberUtils.formatBookBrief(data.getBook_brief())));
        //-----chapter list-----
        titles.add(getResources().getString(R.string.bookdetail_catalog));
        fragmentList.add(ChaptersFragment.newInstance(mBookId, data));
        //----recommended book-----
        titles.add(getResources().getString(R.string.bookdetail_groom));
        fragmentList.add(ReadsFragment.newInstance(recommended_list));

        // Empties the list getFragments returns before the new adapter is attached.
        if (getSupportFragmentManager().getFragments() != null) {
            Logger.e("getSupportFragmentManager clear");
            getSupportFragmentManager().getFragments().clear();
        }
        adapter = new StoreListPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(adapter);
        if (IMReadApplication.isDarkTheme) {
            bookTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.font_color_dark));
        } else {
            bookTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.font_tip_color));
        }
        // setupWithViewPager creates plain tabs from the adapter; setBookTabLayout must come after
        // to replace them with custom views.
        bookTabLayout.setupWithViewPager(viewpager);
        setBookTabLayout(titles);
        bookTabLayout.setOnTabSelectedListener(new TabListener(this));

        btnRead.setOnClickListener(new ReadClickListener(this));
        bookCoverView.setBookNameAndAuthor(data.getBook_name(), data.getAuthor());
        bookCoverView.setBookViewListener(new StartReadListener(this, data));
        // If the pager's current page is the chapters fragment, its chapter index is refreshed at
        // once.
        Fragment tabFragment = getCurrentFragment();
        if (tabFragment instanceof ChaptersFragment) {
            ((ChaptersFragment) tabFragment).updateChapterIndex();
        }
    }


    /**
     * Without a parcelable under "intent_entity" no presenter is made and no detail is requested.
     */
    @Override
    protected void initView() {
        toolbar.setOnMenuItemClickListener(this);
        ContentEntity contentBean = getIntent().getParcelableExtra("intent_entity");
        String spm = getIntent().getStringExtra("intent_spm");
        String scm = getIntent().getStringExtra("intent_scm");
        // Opened before the presenter is built because the presenter takes it as an argument.
        finalDb = DatabaseManager.create(this, "imread.db");

        if (contentBean != null) {
            mBookId = contentBean.getContent_id();
            prsesnter =
                    new BookDetailPresenterImpl(BookDetailActivity.this, TAG, this, finalDb, contentBean.getContent_id(), spm, scm);
            prsesnter.getBookDetailInfo();
        }
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results act; the request codes fall into groups: pay the book, save
        // auto-pay then pay to download, reload shelf state, or sync chapters (saving auto-pay for
        // some codes) then start reading.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1002:
                case 1007:
                    prsesnter.payBook();
                    break;
                case 1008:
                case 1020:
                case 10014:
                    setAutoPay();
                    prsesnter.payToDownload();
                    break;

                case 1024:
                    // Skips the shelf query when no book id is known.
                    if (!TextUtils.isEmpty(bookDetailEntity.getBook_id())) {
                        initAddShelfDownBtn(bookDetailEntity.getBook_id());
                    }
                    break;
                case 2000:
                case 2010:
                    // Chapter state is synced first so startRead receives the chapters fragment's
                    // entity.
                    updateChapters();
                    prsesnter.startRead(false, bookDetailEntity, bookCoverView);
                    break;
                case 2001:
                case 2011:
                    updateChapters();
                    setAutoPay();
                    prsesnter.startRead(false, bookDetailEntity, bookCoverView);
                    break;
                case 2005:
                    updateChapters();
                    setAutoPay();
                    prsesnter.startRead(false, bookDetailEntity, bookCoverView);
                    break;
            }
        }
    }


    /**
     * One listener instance that initAddShelfDownBtn attaches and showDownloadProgress detaches.
     */
    OnRetryListener btnOtherListenter = new DownloadClickListener(this);

    @Override
    public void onEmptyCallBack() {

        // An empty result closes the screen.
        finishActivity();
    }

    @Override
    public void onErrorCallBack() {
        // Retrying after an error repeats the same detail request.
        prsesnter.getBookDetailInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the hardware menu key so it has no effect here.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * --------------------------------分享设置----------------------
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Share needs a loaded entity with a book name; otherwise the click reports false as
        // unhandled.
        boolean result = true;
        switch (menuItem.getItemId()) {
            case R.id.action_share:
                Logger.e("share book");
                if (bookDetailEntity != null && bookDetailEntity.getBook_name() != null) {
                    shareUtils = new ShareHelper(this, "5", bookDetailEntity.getBook_id());
                    shareUtils.shareMethods(bookDetailEntity.getBook_name(), bookDetailEntity.getBook_brief(), bookDetailEntity.getBig_coverlogo(), bookDetailEntity.getShare_url());
                    // Lets onResume refresh the screen after returning from sharing.
                    SHARE_FLAG = true;
                } else {
                    result = false;
                }

                break;

        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        switch (item.getItemId()) {
            // The toolbar home button closes the screen; other items fall through to the base
            // class.
            case android.R.id.home:
                finishActivity();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * On every resume the cover runs its close animation, the chapters page refreshes its index if
     * showing, a pending share triggers a theme refresh, and the comments widget rechecks login.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bookCoverView != null)
            bookCoverView.startCloseBookAnimation();
        Fragment tabFragment = getCurrentFragment();
        if (tabFragment instanceof ChaptersFragment) {
            ((ChaptersFragment) tabFragment).updateChapterIndex();
        }
        //分享之后需要刷新界面的数据
        if (SHARE_FLAG) {
            onThemeChange(false);
            SHARE_FLAG = false;
            Logger.i("alex-----分享后");
        }
        comments.refreshIsLogin();
    }

    /**
     * Clears the menu before inflating so items are not added twice, picks dark or light
     * resources, re-registers the menu listener and rebuilds the tabs so the chapters icon uses
     * the new theme.
     */
    @Override
    protected void onThemeChange(boolean change) {
        comments.refreshView();
        if (toolbar != null && toolbar.getMenu() != null) {
            toolbar.getMenu().clear();
        }
        if (IMReadApplication.isDarkTheme) {
            appBarLayout.setBackgroundResource(R.color.color_primary);
            toolbar.setBackgroundResource(R.color.color_primary);
            toolbar.inflateMenu(R.menu.menu_share_dark);
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_dark_color));
            toolbar.setNavigationIcon(R.drawable.icon_toolbar_back_dark);
            bookTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.font_color_dark));
        } else {
            appBarLayout.setBackgroundResource(R.color.colorPrimary);
            toolbar.setBackgroundResource(R.color.colorPrimary);
            toolbar.inflateMenu(R.menu.menu_share);
            toolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_title_light_color));
            toolbar.setNavigationIcon(R.drawable.icon_toolbar_back_light);
            bookTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.font_tip_color));
        }
        toolbar.setOnMenuItemClickListener(this);
        setBookTabLayout(titles);
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return toolbar;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected int setMenuResId() {
        // Same night/day menu choice as onThemeChange, so both paths show the matching share menu.
        return IMReadApplication.isDarkTheme ? R.menu.menu_share_dark : R.menu.menu_share;
    }

    @Override
    protected int setToolBarDayIcon() {
        return R.drawable.icon_toolbar_back_light;
    }

    @Override
    protected int setToolBarNightIcon() {
        return R.drawable.icon_toolbar_back_dark;
    }

    // No window transition animations for this screen
    @Override
    protected void setupWindowAnimations() {
    }

    /**
     * After the shelf save: toast, switch the button label to download, mark is_self as 1, then
     * pass the entity to AdHelper.AutoDownLoadFreeCount.
     */
    @Override
    public void saveDataBaseSuccess() {
        DialogUtils.showToast(getResources().getString(R.string.bookdetail_add_ok));
        btnReadOther.setText(getResources().getString(R.string.bookdetail_download));
        bookDetailEntity.setIs_self(1);
        AdHelper.AutoDownLoadFreeCount(bookDetailEntity);
    }

    @Override
    public void showAddShelfSuccess() {
        // The presenter runs the add-to-shelf animation over the parent frame, the empty image and
        // the cover image.
        prsesnter.addShelfAnim(ltBookParent, empty, imgBookCover);
    }

    @Override
    public void showDownloadProgress(String status, int progress) {
        Logger.w("status:" + status + "   progress:" + progress);
        if (progressBar != null) {
            if (btnOther.isClickable()) {
                btnOther.setClickable(false);
                btnOther.setOnClickListener(null);
            }
            if (progress == 100) {
                btnReadOther.setText(getResources().getString(R.string.already_load));
                btnOther.setOnClickListener(null);
                downBg.setBackgroundResource(R.drawable.shape_blue_corners_unclick);
                btnReadOther.setTextColor(Color.WHITE);
                progressBar.setVisibility(View.GONE);
                Fragment tabFragment = getCurrentFragment();
                if (tabFragment != null && tabFragment instanceof ChaptersFragment) {
                    ((ChaptersFragment) tabFragment).refreshData();
                }
            }
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void showStartReadStatus() {
        // Reading has started, so the transparent loading dialog is dismissed.
        hideTransLoadingDialog();
    }

}
