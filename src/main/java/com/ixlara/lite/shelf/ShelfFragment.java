/*
 * Shows the user's bookshelf in a pull-to-refresh RecyclerView, laid out as a three-column grid or
 * a list according to the stored BOOK_SHELF_STYLE preference. It is the BookShelfView handed to
 * BookShelfPresenterImpl, which onViewCreated builds and initData, onResume and refresh events
 * drive. setupBookList creates the adapter from the first non-empty list, and later lists go
 * through that adapter. A long press starts multi-select, which drives the MainActivity FAB menu,
 * and a tap opens a book through a cover animation, ShelfReadListener and BookOpener. Deletion
 * callbacks and delayed tasks are small classes in this package that call back into its
 * package-private fields and methods.
 */
package com.ixlara.lite.shelf;

import android.app.Activity;
import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseFragment;
import com.ixlara.lite.bean.AiLocalEntity;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.config.AppConfig;
import com.ixlara.lite.main.MainActivity;
import com.ixlara.lite.main.leftmenu.Action;
import com.ixlara.lite.shelf.presenter.BookShelfPresenter;
import com.ixlara.lite.shelf.presenter.impl.BookShelfPresenterImpl;
import com.ixlara.lite.shelf.adapter.BookShelfAdapter;
import com.ixlara.lite.shelf.view.BookShelfView;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.BookOpener;
import com.ixlara.lite.util.IMReadDefaultItemAnimator;
import com.ixlara.lite.util.ItemOffsetDecoration;
import com.ixlara.lite.util.RecyclerLoadMoreUtil;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.widget.BookCoverView;
import com.ixlara.lite.widget.FABMenu;
import com.ixlara.lite.widget.dialog.LocalBookDetailDialog;

import java.util.ArrayList;
import java.util.List;

public class ShelfFragment extends BaseFragment implements LoadingViewCallBack, OnLoadMoreListener, OnRefreshListener, BookShelfView {

    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;

    /**
     * Package-private so RefreshDataTask can use it; onViewCreated creates it and loadData creates
     * it only if still null.
     */
    BookShelfPresenter presenter;
    /**
     * Null until setupBookList first gets a non-empty list; most callbacks check it, and
     * RefreshDataTask uses null to choose showList over refreshData.
     */
    BookShelfAdapter adapter;

    private Vibrator vibrator;

    private DatabaseManager dbManager;
    /**
     * Position of the book last tapped in onItemClick; -1 means none, and onResume resets it after
     * asking for that book's chapter name.
     */
    private int clickedPosition = -1;
    private int pageIndex = 1;
    private ItemOffsetDecoration itemDecoration;
    private int padding;
    /**
     * Cover of the book being opened; onResume plays its close animation, and initData clears it.
     */
    private BookCoverView coverView;
    /**
     * Book that gotoRead opens; set in onItemClick before the open animation starts.
     */
    private BookShelfEntity currentBook;
    private String currentContentId;

    public ShelfFragment() {
    }

    /**
     * Set when recyclerViewMoveToPosition scrolls toward an item below the screen;
     * RecyclerViewListener makes one corrective scroll at the next idle state and clears it. It
     * starts true.
     */
    boolean needScrollAdjust = true;
    /**
     * Adapter position that the corrective scroll brings to the top edge.
     */
    int targetPosition = 0;

    /**
     * Restores the main shelf menu with code 26 when the host is MainActivity.
     */
    @Override
    public void updateBookShelf() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showShelfMainMenu(26);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Load-more starts off and pull-to-refresh on; multi-select turns both off, and
        // changeShowStyle codes 26 and 29 turn both back on.
        swipeLayout.setLoadMoreEnabled(false);
        swipeLayout.setRefreshEnabled(true);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setOnLoadMoreListener(this);
        dbManager = DatabaseManager.create(getActivity(), "imread.db");
        presenter = new BookShelfPresenterImpl(dbManager, this, "ShelfFragment", getActivity());

        // The same 4dp dimension pads all four sides of the RecyclerView and spaces its items
        // through ItemOffsetDecoration.
        padding = (int) getResources().getDimension(R.dimen.dimen_4dp);
        itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.dimen_4dp);
        swipeTarget.setPadding(padding, padding, padding, padding);
        swipeTarget.addItemDecoration(itemDecoration);
    }

    /**
     * Builds a new adapter and layout manager whenever a non-empty list arrives; an empty list
     * shows the empty view, whose action leads through onEmptyCallBack to the store.
     */
    private void setupBookList(ArrayList<BookShelfEntity> list) {
        Logger.e("showDataView list:" + list.size());
        if (list.size() != 0) {
            hideLoading();
            // Style 21, also the default when none is saved, gives the three-column grid; any
            // other stored value gives the list.
            if (PreferenceUtils.getInt("BOOK_SHELF_STYLE", 21) == 21) {
                adapter = new BookShelfAdapter(getActivity(), list, this, 21);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                swipeTarget.setLayoutManager(gridLayoutManager);
            } else {
                adapter = new BookShelfAdapter(getActivity(), list, this, 22);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                swipeTarget.setLayoutManager(linearLayoutManager);
            }
            swipeTarget.setItemAnimator(new IMReadDefaultItemAnimator());
            swipeTarget.setAdapter(adapter);
        } else {
            showEmpty(getResources().getString(R.string.bookShelf_empty), getResources().getString(R.string.goto_bookStore));
        }
    }

    /**
     * Applies the theme background, forgets any earlier cover, starts the first load and adds a
     * scroll listener; each call adds one more RecyclerViewListener.
     */
    public void initData() {
        updateWidget();
        coverView = null;
        presenter.firstLoadData();
        swipeTarget.addOnScrollListener(new RecyclerViewListener());
    }

    /**
     * Brings item n to the top. Example: with items 10 to 18 visible, n=5 scrolls straight to 5,
     * n=12 scrolls by the top of child 2, and n=30 scrolls until 30 appears, leaving the rest to
     * RecyclerViewListener.
     */
    @Override
    public void recyclerViewMoveToPosition(int n) {
        this.targetPosition = n;
        // Stopping a running fling first keeps the visible range read below from changing under
        // the scroll.
        swipeTarget.stopScroll();
        /**
         * 这里思路是：
         1. 先判断需要滚动到的项在不在当前页，在的话再判断是向上滚还是向下滚，不在的话滚到屏幕中再跳转
         */
        int firstItem = 0;
        int lastItem = 0;
        if (null != swipeTarget) {
            if (PreferenceUtils.getInt("BOOK_SHELF_STYLE", 22) == 22) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) swipeTarget.getLayoutManager();
                //第一个可见位置
                firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                //最后一个可见位置
                lastItem = linearLayoutManager.findLastVisibleItemPosition();

            } else {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) swipeTarget.getLayoutManager();
                //第一个可见位置
                firstItem = gridLayoutManager.findFirstVisibleItemPosition();
                //最后一个可见位置
                lastItem = gridLayoutManager.findLastVisibleItemPosition();
            }
        }
        Logger.i("dev-----firstItem=" + firstItem + "====lastItem=" + lastItem);
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            swipeTarget.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = swipeTarget.getChildAt(n - firstItem).getTop();
            // Child indexes count from the first visible item, so n minus firstItem finds the row,
            // and scrolling by its top moves it to the top edge.
            swipeTarget.smoothScrollBy(0, top);
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            swipeTarget.smoothScrollToPosition(n);

            Logger.i("dev---走这里了");
            //移动到目标position，它会显示在最底部，再用smoothScrollBy移动到最顶部
            needScrollAdjust = true;

        }
    }

    /**
     * Only stops the load-more spinner; no further page is requested here.
     */
    @Override
    public void onLoadMore() {
        swipeLayout.setLoadingMore(false);
    }

    /**
     * The adapter must already exist, since this callback does not check it.
     */
    @Override
    public void refreshList(ArrayList<BookShelfEntity> list) {
        swipeLayout.setRefreshing(false);
        adapter.refreshData(list);
    }

    public void updateWidget() {
        if (IMReadApplication.isDarkTheme) {

            swipeLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_white_dark));

        } else {
            swipeLayout.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
        }
    }

    /**
     * The presenter is asked to refresh only when the current user has a token and
     * BOOK_SHELF_REQUEST_FLAG is true; otherwise the spinner is stopped at once.
     */
    @Override
    public void onRefresh() {
        boolean reques_flag = PreferenceUtils.getBoolean("BOOK_SHELF_REQUEST_FLAG", false);
        //首先判断是否有UID
        if (!TextUtils.isEmpty(IMReadApplication.currentUser.getToken()) && reques_flag) {
            pageIndex = 1;
            presenter.refreshData();
        } else {
            swipeLayout.setRefreshing(false);
        }


    }

    @Override
    public void initDownloadProgress() {

        if (adapter != null) {
            adapter.initDownProgressbar();
        }
    }

    /**
     * localUrl is not passed on; the adapter gets only the percent and speed.
     */
    @Override
    public void showDownloadProgress(String localUrl, int downPercent, String downSpeed) {
        if (adapter != null) {
            adapter.refreshDownProgressbar(downPercent, downSpeed);
        }
    }

    @Override
    public void latestList(ArrayList<BookShelfEntity> list) {

    }

    @Override
    public void showList(ArrayList<BookShelfEntity> list) {
        setupBookList(list);
    }

    /**
     * A non-empty page is appended and scrolled in by its size; an empty page only stops the
     * spinner.
     */
    @Override
    public void loadMoreList(int pageCount, ArrayList<BookShelfEntity> list) {
        swipeLayout.setLoadingMore(false);
        if (list.size() > 0) {
            adapter.addData(list);
            RecyclerLoadMoreUtil.ListLoadMoreToScroll(swipeTarget, list.size());
        }

    }

    /**
     * The row updated is the one onItemClick recorded in clickedPosition.
     */
    @Override
    public void showPostionChapterName(BookShelfEntity data) {
        if (adapter != null) {
            adapter.refreshPositionChapterName(clickedPosition, data);
        }
    }

    /**
     * When the last book goes, the empty view replaces the list.
     */
    @Override
    public void delBook(String contentId) {
        if (adapter != null) {
            adapter.delBook(contentId);
            if (adapter.getItemCount() == 0) {
                showEmpty(getResources().getString(R.string.bookShelf_empty), getResources().getString(R.string.goto_bookStore));
            }
        }
    }

    /**
     * A tap toggles selection only while IMReadApplication.isOffline is true; otherwise it does
     * nothing here.
     */
    @Override
    public void onCustomClick(String contentId) {
        if (IMReadApplication.isOffline) {
            adapter.setSelected(contentId);
            refreshSelectionMenu();
        }
    }

    /**
     * Starts multi-select: both pull gestures are disabled, the device vibrates for 250 ms, the
     * pressed book is selected, and the FAB shows choose-all with both toolbar icons in their
     * normal form.
     */
    @Override
    public void onCustomLongClick(String contentId) {
        if (getActivity() instanceof MainActivity) {
            swipeLayout.setLoadMoreEnabled(false);
            swipeLayout.setRefreshEnabled(false);
            vibrator = (Vibrator) getContext()
                    .getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(250);
            adapter.setEditSelected();
            adapter.setSelected(contentId);
            ((MainActivity) getActivity()).showShelfFabAndMenu(R.menu.menu_shelf_choose_all, true);

            if (((MainActivity) getActivity()).getFabMenu() != null) {
                ((MainActivity) getActivity()).getFabMenu().setFloatToolBarItemIcon(0, R.drawable.icon_shelf_book_detail);
                ((MainActivity) getActivity()).getFabMenu().setFloatToolBarItemIcon(1, R.drawable.icon_shelf_del);
            }
        }
    }

    /**
     * Acts only with exactly one selection and opens the first checked entry of the adapter list.
     */
    public void onBookDetailClick() {
        if (adapter != null && adapter.getSelectedCount() == 1) {
            for (BookShelfEntity data : adapter.getDataList()) {
                if (data.isCheck()) {
                    gotoDetail(data);
                    break;
                }
            }
        }
    }

    /**
     * The whole adapter list goes to deleteBookShelf; the main menu returns 500 ms later through
     * ShowShelfMenuTask.
     */
    public void onBookDelClick() {
        if (adapter != null && getActivity() instanceof MainActivity) {
            presenter.deleteBookShelf(adapter.getDataList());

            // A no-argument Handler posts on the looper of the calling thread.
            new Handler().postDelayed(new ShowShelfMenuTask(this), 500);
        }
    }

    @Override
    public void onStyleItemClick(int type, int sub_type, int actionId, ContentEntity data, View view) {
        ActivityNavigator.navigatorForContentView(getActivity(), type, sub_type, actionId, data, view);
    }

    /**
     * Local books (isLocal 1) open LocalBookDetailDialog; other books are opened through
     * ActivityNavigator with a ContentEntity. Both paths restore the main shelf menu with code 26.
     */
    public void gotoDetail(BookShelfEntity data) {
        if (getActivity() instanceof MainActivity) {

            if (data.getIsLocal() == 1) {
                LocalBookDetailDialog detailDialog = new LocalBookDetailDialog(getActivity());
                // The boolean is true when isTemp is 0, and BookDeleteCallback handles a deletion
                // made from the dialog.
                detailDialog.show(AdHelper.getBookDetailEntity(data), data.getIsTemp() == 0, new BookDeleteCallback(this, data));
                ((MainActivity) getActivity()).showShelfMainMenu(26);
            } else {
                // Only type, id and name are copied, and navigation gets zero for type, sub type
                // and action id and a null view.
                ContentEntity mContentEntity = new ContentEntity();
                mContentEntity.setType(data.getType());
                mContentEntity.setContent_id(data.getContent_id());
                mContentEntity.setName(data.getName());
                onStyleItemClick(0, 0, 0, mContentEntity, null);
                ((MainActivity) getActivity()).showShelfMainMenu(26);
            }
        }
    }

    /**
     * Removes the item and deletes every AiLocalEntity whose book id matches; with no adapter, the
     * database is not touched either.
     */
    public void onDialogFileDelete(String contentId) {
        if (adapter != null) {
            adapter.notifyItemDataRemoved(contentId);
            List<AiLocalEntity> localEntities = dbManager.findAllByWhere(AiLocalEntity.class, SqlBuilder.sqlWhereWithAIBookId(contentId));
            for (AiLocalEntity entity : localEntities) {
                dbManager.delete(entity);
            }
        }
    }

    /**
     * Records the position, id and entity, then starts the cover's open animation;
     * ShelfReadListener calls gotoRead when the cover view signals startRead, so currentBook is
     * set before that.
     */
    @Override
    public void onItemClick(BookCoverView coverView, BookShelfEntity data, int position) {
        showTransLoadingDialog();
        clickedPosition = position;
        currentContentId = data.getContent_id();
        this.coverView = coverView;
        currentBook = data;
        this.coverView.setBookNameAndAuthor(data.getName(), data.getAuthor());
        this.coverView.setBookViewListener(new ShelfReadListener(this));
        this.coverView.startOpenBookAnimation();
    }

    /**
     * A true flag saves auto-pay info for the book's content and source ids before opening;
     * BookOpener gets the cover, the isLocal value and ShelfFileDeleteListener.
     */
    public void gotoRead(boolean flag) {
        if (currentBook != null) {
            if (flag) {
                AdHelper.saveAutoPayInfo(getContext(), currentBook.getContent_id(), currentBook.getSource_id());
            }
            showTransLoadingDialog();
            BookOpener opener = new BookOpener(getActivity(), currentBook);
            opener.start(this, coverView, currentBook.getIsLocal(), new ShelfFileDeleteListener(this));
        }
    }

    /**
     * Re-sorts with code 24 through changeShowStyle, which also stores 24 as the sorting
     * preference.
     */
    @Override
    public void ReadProgressUpdate() {
        changeShowStyle(24);
    }

    /**
     * Closes a cover opened by onItemClick, then picks one reload path.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (coverView != null) {
            coverView.startCloseBookAnimation();
        }

        // A set pageTurningEnabled flag forces a full load and is cleared; after a book was
        // opened, only its chapter name is refreshed; any other case reloads the whole shelf.
        if (AppConfig.pageTurningEnabled) {
            presenter.firstLoadData();
            AppConfig.pageTurningEnabled = false;
        } else if (clickedPosition != -1 && !TextUtils.isEmpty(currentContentId) && presenter != null) {
            presenter.refreshPositionChapterName(currentContentId);
            clickedPosition = -1;
        } else if (presenter != null) {
            // 书籍可能在别处加入或移出了书架
            presenter.firstLoadData();
        }
    }

    /**
     * Stops a vibration that a long press may have started.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final View getLoadingTargetView() {
        return swipeLayout;
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.fragment_shelf;
    }

    @Override
    protected final LoadingViewCallBack lazyLoad() {
        return this;
    }

    @Override
    protected final SwipeToLoadLayout getSwipeToLoadLayout() {
        return this.swipeLayout;
    }

    @Override
    protected final void onFragmentVisible() {
    }

    /**
     * Creates the presenter only if onViewCreated has not already done so.
     */
    @Override
    protected final void loadData() {
        if (presenter == null) {
            presenter = new BookShelfPresenterImpl(dbManager, this, "ShelfFragment", getActivity());
        }
    }

    @Override
    protected final void onFragmentInvisible() {
    }

    /**
     * Repaints background and rows, then shows the empty view when there is no adapter or its list
     * is empty.
     */
    @Override
    protected final void onThemeChange(boolean changed) {
        updateWidget();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (adapter.getDataList().size() != 0) {
                return;
            }
        }
        showEmpty(getResources().getString(R.string.bookShelf_empty), getResources().getString(R.string.goto_bookStore));
    }

    // state 0: the local file was found again, -1: the local file is no longer usable
    @Override
    protected final void onBookAnalysis(int state, String contentId) {
        // State 0 refreshes the row from the first matching shelf record and sets isExit to 1 on
        // every AiLocalEntity of the book; state -1 shows a toast, removes the row and deletes
        // those entities. Other states, or a null adapter, do nothing.
        if (adapter != null) {
            if (state == 0) {
                List<BookShelfEntity> list = dbManager.findAllByWhere(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId(contentId));
                if (list.size() > 0) {
                    BookShelfEntity entity = list.get(0);
                    adapter.notifyItemDataChanged(entity);
                }
                for (AiLocalEntity localEntity : dbManager.findAllByWhere(AiLocalEntity.class, SqlBuilder.sqlWhereWithAIBookId(contentId))) {
                    localEntity.setIsExit(1);
                    dbManager.update(localEntity);
                }
            } else if (state == -1) {
                DialogUtils.showToast(R.string.file_not_used);
                adapter.notifyItemDataRemoved(contentId);
                for (AiLocalEntity localEntity : dbManager.findAllByWhere(AiLocalEntity.class, SqlBuilder.sqlWhereWithAIBookId(contentId))) {
                    dbManager.delete(localEntity);
                }
            }
        }
    }

    @Override
    public void onEmptyCallBack() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onItemClick(Action.ACTION_STORE);
        }
    }

    /**
     * Retrying after an error repeats the first load.
     */
    @Override
    public void onErrorCallBack() {
        presenter.firstLoadData();
    }

    /**
     * actionType 1 schedules RefreshDataTask after 500 ms, 4 reloads at once if a presenter
     * exists, and any other value is ignored.
     */
    @Override
    protected final void onRefreshEvent(int actionType) {
        if (actionType == 1) {
            Logger.i("BROADCASTRECEVIER_ACTIVON_REFRESH_DATA");
            new Handler().postDelayed(new RefreshDataTask(this), 500);
        } else if (actionType == 4) {
            Logger.i("dev-login-success-refresh-data");
            if (presenter != null) {
                presenter.firstLoadData();
            }
        }
    }

    /**
     * One switch for layout, sort, selection and mode codes, all ignored while adapter is null. 21
     * and 22 swap the layout manager and store BOOK_SHELF_STYLE; 23, 24, 25 and 31 re-sort through
     * the presenter and store BOOK_SHELF_SORTING_TYPE; 27 and 28 select or clear all; 30 asks the
     * presenter to check the data count. Unlisted codes do nothing.
     */
    public void changeShowStyle(int style) {
        if (adapter != null) {
            switch (style) {
                case 21://grid显示模式(圆角矩形)
                    //切换为grid显示的recycleviewd的显示模式
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                    swipeTarget.setLayoutManager(gridLayoutManager);
                    if (adapter != null) {
                        adapter.changeShowStyle(21);
                        PreferenceUtils.putInt("BOOK_SHELF_STYLE", 21);
                    }
                    break;
                case 22: //recycleview显示模式(原来的)
                    //切换为list显示的recycleviewd的显示模式
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    swipeTarget.setLayoutManager(linearLayoutManager);
                    if (adapter != null) {
                        adapter.changeShowStyle(22);
                        PreferenceUtils.putInt("BOOK_SHELF_STYLE", 22);
                    }
                    break;
                case 23:
                    adapter.refreshData(presenter.changeSort(23));
                    PreferenceUtils.putInt("BOOK_SHELF_SORTING_TYPE", 23);
                    break;
                case 24:
                    adapter.refreshData(presenter.changeSort(24));
                    PreferenceUtils.putInt("BOOK_SHELF_SORTING_TYPE", 24);
                    break;
                case 25:
                    adapter.refreshData(presenter.changeSort(25));
                    PreferenceUtils.putInt("BOOK_SHELF_SORTING_TYPE", 25);
                    break;
                case 27:
                    adapter.setAllSelected();
                    refreshSelectionMenu();
                    break;
                case 28:
                    adapter.setAllNotSelected();
                    refreshSelectionMenu();
                    break;
                case 29:
                    //刷选框取消时释放防用
                    swipeLayout.setLoadMoreEnabled(true);
                    swipeLayout.setRefreshEnabled(true);
                    break;
                case 30:
                    //检测数据库中事物数量
                    presenter.checkDataNum();
                    break;
                case 31:
                    adapter.refreshData(presenter.changeSort(31));
                    PreferenceUtils.putInt("BOOK_SHELF_SORTING_TYPE", 31);
                    break;
                // Ends multi-select: gestures come back and the stored sort is reapplied. Example:
                // a stored 25 recurses once into case 25 and stores 25 again.
                case 26:
                    swipeLayout.setLoadMoreEnabled(true);
                    swipeLayout.setRefreshEnabled(true);
                    changeShowStyle(PreferenceUtils.getInt("BOOK_SHELF_SORTING_TYPE", 23));
                    break;

            }
        }

    }

    @Override
    protected final String getRequestTag() {
        return "ShelfFragment";
    }


    /**
     * Updates the FAB menu and toolbar icons to match the current selection count.
     */
    private void refreshSelectionMenu() {
        if (adapter != null && getActivity() instanceof MainActivity) {
            // Choose-cancel appears only when at least one item is selected and every item is;
            // otherwise choose-all. Example: 3 of 3 selected gives choose-cancel.
            if (adapter.getSelectedCount() == 0 || adapter.getSelectedCount() != adapter.getItemCount()) {
                ((MainActivity) getActivity()).showShelfFabAndMenu(R.menu.menu_shelf_choose_all, false);
            } else {
                ((MainActivity) getActivity()).showShelfFabAndMenu(R.menu.menu_shelf_choose_cancel, false);
            }

            FABMenu menu = ((MainActivity) getActivity()).getFabMenu();
            if (menu != null) {
                // None selected dims both icons, one selected shows both normal, and two or more
                // dim only the detail icon, because onBookDetailClick acts only on exactly one
                // book.
                if (adapter.getSelectedCount() == 0) {
                    menu.setFloatToolBarItemIcon(0, R.drawable.icon_shelf_book_detail_dark);
                    menu.setFloatToolBarItemIcon(1, R.drawable.icon_shelf_del_dark);
                } else if (adapter.getSelectedCount() == 1) {
                    menu.setFloatToolBarItemIcon(0, R.drawable.icon_shelf_book_detail);
                    menu.setFloatToolBarItemIcon(1, R.drawable.icon_shelf_del);
                } else {
                    menu.setFloatToolBarItemIcon(0, R.drawable.icon_shelf_book_detail_dark);
                    menu.setFloatToolBarItemIcon(1, R.drawable.icon_shelf_del);
                }
            }
        }
    }


    /**
     * Internally used for tracking scrolling in the Recycler View
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (needScrollAdjust) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Cleared before scrolling so the corrective smoothScrollBy does not start
                    // another adjustment when it goes idle.
                    needScrollAdjust = false;

                    // The cast holds in both layouts because GridLayoutManager extends
                    // LinearLayoutManager; if the target is not among the attached children, no
                    // corrective scroll happens.
                    int n = targetPosition - ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    if (0 <= n && n < swipeTarget.getChildCount()) {
                        int top = swipeTarget.getChildAt(n).getTop();
                        swipeTarget.smoothScrollBy(0, top);
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }

    }
}
