/*
 * Shows a book's chapter catalog as a paged list that grows through load-more, with refresh and
 * ascending or descending order handled by a ChaptersPresenterImpl. newInstance stores the book id
 * and BookDetailEntity, onCreate reads them back, and loadData2 starts the first load when the
 * fragment becomes visible or loads data. The presenter reports back through the ChapterListView
 * callbacks, which build or refill the ChapterAdapter and copy each reported total into
 * bookDetail's chapter count. Tapping a chapter writes its position into bookDetail and opens it
 * through BookOpener.
 */
package com.ixlara.lite.other.bookdetail.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.widget.loading.LoadingViewCallBack;
import com.ixlara.corelibrary.widget.swipemenu.SwipeMenuRecyclerView;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnLoadMoreListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.OnRefreshListener;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.R;
import com.ixlara.lite.base.BaseFragment;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.BookReadEntity;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.other.bookdetail.adapter.ChapterAdapter;
import com.ixlara.lite.other.bookdetail.presenter.ChaptersPresenter;
import com.ixlara.lite.other.bookdetail.presenter2.ChaptersPresenterImpl;
import com.ixlara.lite.other.bookdetail.view.ChapterListView;
import com.ixlara.lite.util.BookOpener;
import com.ixlara.lite.util.RecyclerLoadMoreUtil;
import com.ixlara.lite.util.SqlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节列表
 */
public class ChaptersFragment extends BaseFragment implements LoadingViewCallBack, OnLoadMoreListener, OnRefreshListener, ChapterListView {

    @Bind(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @Bind(R.id.swipe_layout)
    SwipeToLoadLayout swipeLayout;

    /**
     * Parcelled in through the arguments; the callbacks overwrite its chapter count and current
     * chapter fields, and the same object is handed to BookOpener.
     */
    private BookDetailEntity bookDetail;
    private String bookId;

    private ChaptersPresenter presenter;
    private ChapterAdapter adapter;

    private final int pageSize = 20;
    private final String orderAsc = "asc", orderDesc = "desc";
    /**
     * The 1-based page last asked for; first load and refresh reset it to 1, and load-more moves
     * it forward.
     */
    private int currentPage = 1;

    /**
     * The values go into a Bundle so onCreate can read them back under the same two keys, even
     * after the system recreates the fragment.
     */
    public static ChaptersFragment newInstance(String bookId, BookDetailEntity bookDetail) {
        ChaptersFragment fragment = new ChaptersFragment();
        Bundle args = new Bundle();
        args.putParcelable("intent_entity", bookDetail);
        args.putString("intent_book_id", bookId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initPresenter() {
        // The fragment passes itself as the view, so presenter results reach it through the
        // ChapterListView methods below.
        presenter = new ChaptersPresenterImpl(getContext(), "ChaptersFragment", orderAsc, pageSize, this);
    }

    private void loadData2() {
        if (presenter == null) {
            initPresenter();
        }
        // A null swipeTarget means the views are not bound, so they are bound again to the parent
        // view before any view is used.
        if (swipeTarget == null) {
            ButterKnife.unbind(this);
            ButterKnife.bind(this, this.getParentView());
        }

        // Only an absent or empty adapter starts a first load, so showing the fragment again keeps
        // the loaded list and the current page. Only load-more is wired to this fragment here.
        if (adapter == null || adapter.getItemCount() == 0) {
            swipeTarget.setLayoutManager(new LinearLayoutManager(getContext()));
            swipeLayout.setRefreshEnabled(false);//下拉刷新
            swipeLayout.setOnLoadMoreListener(this);//加载更多
            currentPage = 1;
            presenter.firstLoad(bookId);
        }

    }

    @Override
    protected final void onFragmentVisible() {
        loadData2();
    }

    @Override
    protected final void onFragmentInvisible() {
    }

    @Override
    protected final String getRequestTag() {
        return "ChaptersFragment";
    }

    @Override
    protected final int getContentLayoutId() {
        return R.layout.fragment_chapters;
    }

    @Override
    protected final View getLoadingTargetView() {
        return swipeLayout;
    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the request. If that page comes back empty, loadMoreList
        // steps it back: asking for page 3 and getting no rows returns currentPage to 2.
        currentPage += 1;
        presenter.loadmoreData(bookId, currentPage);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        presenter.refreshData(bookId);
    }

    @Override
    protected final SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeLayout;
    }

    @Override
    public void loadMoreList(int page, ArrayList<CatalogEntity> arrayList, int totalSize) {
        swipeLayout.setLoadingMore(false);
        // An empty page marks the end of the catalog. The counter is undone so that a later
        // load-more asks for the same page again.
        if (arrayList.size() > 0) {
            bookDetail.setChapter_count(totalSize);
            adapter.addData(arrayList);
            RecyclerLoadMoreUtil.ListLoadMoreToScroll(swipeTarget, arrayList.size());
        } else {
            currentPage--;
        }
    }

    @Override
    public void refreshList(ArrayList<CatalogEntity> list, int totalSize) {
        // Ignores results that arrive before showFirstList has created the adapter, or after the
        // views are gone.
        if (adapter == null || swipeLayout == null) {
            return;
        }
        currentPage = 1;
        bookDetail.setChapter_count(totalSize);
        swipeLayout.setRefreshing(false);
        adapter.refreshData(list);
    }

    public void refreshData() {
        presenter.refreshData(bookDetail.getBook_id());
    }

    @Override
    public void showFirstList(ArrayList<CatalogEntity> list, int totalSize) {
        // The adapter is built only once, and later first-load results are ignored while it
        // exists. The checked chapter comes from the local read record.
        if (adapter == null && swipeLayout != null && bookDetail != null) {
            bookDetail.setChapter_count(totalSize);
            adapter = new ChapterAdapter(list, bookDetail.getBook_id(), getCurrentChapterId(), this);
            swipeTarget.setAdapter(adapter);
        }
    }

    @Override
    public void showNewOrderList(ArrayList<CatalogEntity> list, int totalSize) {
        if (adapter == null || swipeLayout == null) {
            return;
        }
        // Clears the checked chapter, then replaces the whole list with the entries in their new
        // order.
        adapter.setChecked(null);
        bookDetail.setChapter_count(totalSize);
        adapter.refreshData(list);
    }

    @Override
    public void onEmptyCallBack() {

    }

    @Override
    public void onErrorCallBack() {
        // Retrying from the loading view repeats the first load, taking the book id from
        // bookDetail rather than from the bookId argument.
        presenter.firstLoad(bookDetail.getBook_id());
    }

    @Override
    protected final void loadData() {
        loadData2();
    }

    @Override
    protected final void onThemeChange(boolean isDarkMode) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void onRefreshEvent(int event) {

    }

    @Override
    protected final LoadingViewCallBack lazyLoad() {
        return this;
    }

    public void changeOrderType() {
        if (presenter == null || adapter == null) {
            return;
        }
        // Asks the presenter to switch to the opposite of the order it currently reports.
        if (presenter.getOrderType() == orderAsc) {
            presenter.changeListOrder(bookId, orderDesc);
        } else {
            presenter.changeListOrder(bookId, orderAsc);
        }
    }

    @Override
    public void onChapterItemClick(CatalogEntity catalogEntity) {
        if (adapter == null || swipeLayout == null) {
            return;
        }
        // Only chapters whose fee type is 0 are marked as checked in the list, but every tapped
        // chapter is still opened.
        if (catalogEntity.getFeeType() == 0) {
            adapter.setChecked(catalogEntity.getCid());
        }
        // The tapped chapter's id and index are written into bookDetail so that BookOpener starts
        // from that chapter.
        bookDetail.setCurrent_chapter_id(catalogEntity.getCid());
        bookDetail.setPalyorder(catalogEntity.getChapterIndex());
        bookDetail.setCurrent_chapter_offest(0);//设置偏移量，新章节点阅读都从头开始
        BookOpener opener = new BookOpener(getActivity(), bookDetail);
        opener.start(this, null, 0, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        // Reads back the two values that newInstance stored. Without arguments, both fields stay
        // null.
        if (getArguments() != null) {
            bookDetail = getArguments().getParcelable("intent_entity");
            bookId = getArguments().getString("intent_book_id");
        }
    }

    public BookDetailEntity getCurrentBookDetailEntity() {
        return bookDetail;
    }

    /**
     * Returns the chapter id from the first read record that matches the book in the local
     * imread.db database. It returns an empty string when bookDetail or its book id is missing,
     * when no record matches, or when the record has no chapter id.
     */
    private String getCurrentChapterId() {
        String chapter_id = "";
        if (bookDetail != null && !TextUtils.isEmpty(bookDetail.getBook_id())) {
            DatabaseManager dbManager = DatabaseManager.create(getActivity(), "imread.db");
            List<BookReadEntity> bookHadReadEntities = dbManager.findAllByWhere(BookReadEntity.class, SqlBuilder.sqlWhereWithContentId(bookDetail.getBook_id()));
            if (bookHadReadEntities != null && bookHadReadEntities.size() > 0) {
                BookReadEntity bookReadEntity = bookHadReadEntities.get(0);
                chapter_id = TextUtils.isEmpty(bookReadEntity.getChapter_id()) ? "" : bookReadEntity.getChapter_id();
            }
        }
        return chapter_id;
    }

    /**
     * Marks the checked chapter again from the chapter id in the local read record.
     */
    public void updateChapterIndex() {
        if (adapter != null) {
            adapter.setChecked(getCurrentChapterId());
        }
    }

    public String getOrderType() {
        // Reports asc, the starting order, while no presenter exists.
        return presenter != null ? presenter.getOrderType() : orderAsc;
    }
}
