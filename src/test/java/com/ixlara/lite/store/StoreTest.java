package com.ixlara.lite.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlara.apistub.ApiServer;
import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.widget.swipetoloadlayout.SwipeToLoadLayout;
import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.base.adapter.BaseSingleImgBookAdapter;
import com.ixlara.lite.bean.BlockEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.SearchKeywordEntity;
import com.ixlara.lite.config.AppConfig;
import com.ixlara.lite.discovery.activity.BookListActivity;
import com.ixlara.lite.main.MainActivity;
import com.ixlara.lite.main.leftmenu.Action;
import com.ixlara.lite.other.author.AuthorActivty;
import com.ixlara.lite.other.bookdetail.BookDetailActivity;
import com.ixlara.lite.other.calassify.BookClassifyActivity;
import com.ixlara.lite.other.page.PageActivity;
import com.ixlara.lite.other.search.SearchActivity;
import com.ixlara.lite.personaldata.IMreadLoginActivity;
import com.ixlara.lite.personaldata.MyAchieveAvtivity;
import com.ixlara.lite.personaldata.SignInActivity;
import com.ixlara.lite.store.activity.StoreDetailListActivity;
import com.ixlara.lite.store.fragment.StoreFragment;
import com.ixlara.lite.store.fragment.StoreItemFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class StoreTest extends AppTestCase {

    private static int listSize(Activity activity) {
        return listSize((RecyclerView) activity.findViewById(R.id.swipe_target));
    }

    private static int listSize(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static Callable<Boolean> listed(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listSize(activity) > 0;
            }
        };
    }

    private static Callable<Boolean> listed(final RecyclerView list, final int size) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listSize(list) == size;
            }
        };
    }

    private static ContentEntity item(int type, String id) {
        ContentEntity item = new ContentEntity();
        item.setType(type);
        item.setContent_id(id);
        return item;
    }

    /** The list of the store's first tab. */
    private static RecyclerView store(final MainActivity activity) throws Exception {
        activity.onItemClick(Action.ACTION_STORE);
        final View tabs = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_store).getView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listSize((RecyclerView) tabs.findViewById(R.id.swipe_target)) > 0;
            }
        });
        return (RecyclerView) tabs.findViewById(R.id.swipe_target);
    }

    private static void clickables(View view, List<View> into) {
        if (view.hasOnClickListeners()) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickables(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** A block's row, the list laid out tall enough to hold all its blocks. */
    private static View block(RecyclerView store, int block) {
        store.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        store.layout(0, 0, 1080, 40000);
        return store.findViewHolderForAdapterPosition(block).itemView;
    }

    /** Taps the n-th tappable view of a block and returns the screen it starts. */
    private static Intent tap(MainActivity activity, RecyclerView store, int block, int n) {
        List<View> views = new ArrayList<View>();
        clickables(block(store, block), views);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        views.get(n).performClick();
        return started(activity);
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void theStoreTabListsTenBlocksLoadsTheRestWhenScrolledAndEachBlockShowsItsBooks() throws Exception {
        MainActivity activity = start(MainActivity.class, new Intent());
        final RecyclerView list = store(activity);
        assertEquals(10, listSize(list));
        StoreItemFragment tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StoreFragment) {
                tab = (StoreItemFragment) fragment.getChildFragmentManager().getFragments().get(0);
            }
        }
        tab.onLoadMore();
        waitUntil(listed(list, 12));
        tab.onLoadMore();
        settle();
        assertEquals(12, listSize(list));
        // 免费好书 shows its three books; a book row its collectors and the day it was updated
        assertTrue(block(list, 10).getHeight() > 1);
        View bookRows = block(list, 2);
        assertEquals("收藏人数：0", ((TextView) bookRows.findViewById(R.id.text_add_store)).getText().toString());
        assertFalse(((TextView) bookRows.findViewById(R.id.text_time)).getText().toString().contains("null"));
    }

    @Test
    // logged in with the main screen open, the drawer decodes the portrait file that its download threads may be
    // writing; the native decoder answers a half-written file with null, as a phone's does, where the legacy one throws
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void storeItemsOpenABookABookListATopicACategoryAndTheAchievementsAndSignInPages() throws Exception {
        MainActivity activity = start(MainActivity.class, new Intent());
        RecyclerView store = store(activity);
        assertEquals(BookDetailActivity.class.getName(), screen(tap(activity, store, 1, 1)));
        Intent more = tap(activity, store, 1, 0);
        assertEquals(StoreDetailListActivity.class.getName(), screen(more));
        assertEquals(102, more.getIntExtra("intent_block_id", 0));

        Intent bookList = tap(activity, store, 3, 1);
        assertEquals(BookListActivity.class.getName(), screen(bookList));
        assertEquals("501", ((ContentEntity) bookList.getParcelableExtra("intent_entity")).getContent_id());
        Intent topic = tap(activity, store, 4, 0);
        assertEquals(PageActivity.class.getName(), screen(topic));
        assertEquals(2, topic.getIntExtra("intent_page_id", 0));
        Intent category = tap(activity, store, 5, 0);
        assertEquals(BookClassifyActivity.class.getName(), screen(category));
        // the fifth category, alone on its row, is shown too
        assertEquals(BookClassifyActivity.class.getName(), screen(tap(activity, store, 5, 4)));
        assertEquals(MyAchieveAvtivity.class.getName(), screen(tap(activity, store, 6, 0)));
        // signing in needs an account first
        assertEquals(IMreadLoginActivity.class.getName(), screen(tap(activity, store, 7, 0)));
        login("13800000001", "123456");
        assertTrue(tap(activity, store, 6, 0).getStringExtra("intent_url").contains("10001"));
        assertEquals(SignInActivity.class.getName(), screen(tap(activity, store, 7, 0)));

        StoreDetailListActivity moreList = start(StoreDetailListActivity.class, more);
        waitUntil(listed(moreList));
        assertEquals(3, listSize(moreList));
        PageActivity page = start(PageActivity.class, topic);
        waitUntil(listed(page));
        assertEquals(1, listSize(page));
        BookClassifyActivity philosophy = start(BookClassifyActivity.class, category);
        waitUntil(listed(philosophy));
        assertEquals(1, listSize(philosophy));
        // a page that fails to load stops the spinner, and the next load asks for the same page again
        server.stop();
        System.setProperty(ApiServer.API_PROPERTY, server.baseUrl());
        final SwipeToLoadLayout loading = (SwipeToLoadLayout) moreList.findViewById(R.id.swipe_layout);
        loading.setLoadingMore(true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isLoadingMore();
            }
        });
        assertEquals(1, (int) ReflectionHelpers.getField(moreList, "pageIndex"));
    }

    @Test
    public void bookListShowsItsBooksAndIsCollectedAfterLogin() throws Exception {
        final BookListActivity activity = start(BookListActivity.class, new Intent().putExtra("intent_entity", item(7, "501")));
        waitUntil(listed(activity));
        assertEquals("国学入门", ((TextView) activity.findViewById(R.id.txt_name)).getText().toString());
        click(activity, R.id.fab);
        assertEquals(IMreadLoginActivity.class.getName(), started(activity).getComponent().getClassName());

        login("13800000001", "123456");
        click(activity, R.id.fab);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Integer.valueOf(1).equals(activity.findViewById(R.id.fab).getTag());
            }
        });
    }

    @Test
    public void authorLinkListsThatAuthorsBooks() throws Exception {
        AuthorActivty activity = start(AuthorActivty.class, new Intent().putExtra(AppConfig.authorNameKey, "老子"));
        waitUntil(listed(activity));
        assertEquals(1, listSize(activity));
    }

    @Test
    public void toolbarSearchOpensTheGroupsSearchPageWhoseFieldSearchesAndKeepsTheHistory() throws Exception {
        final MainActivity main = start(MainActivity.class, new Intent());
        main.onItemClick(Action.ACTION_STORE);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search) != null;
            }
        });
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        Intent search = started(main);
        assertEquals(3, search.getIntExtra("intent_page_id", 0));
        final SearchActivity activity = start(SearchActivity.class, search);
        // a one-line field whose keyboard key searches
        EditText field = (EditText) activity.findViewById(R.id.search_view);
        assertEquals(0, field.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        field.setText("西游");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rows = (RecyclerView) activity.findViewById(R.id.swipe_target);
                return rows.getAdapter() instanceof BaseSingleImgBookAdapter && listSize(rows) == 1;
            }
        });
        assertEquals("西游", DatabaseManager.create(RuntimeEnvironment.getApplication(), "imread.db")
                .findAll(SearchKeywordEntity.class).get(0).getKeyword());
    }

    @Test
    public void aTopicPageLoadsMoreWhenScrolledAndRefreshesWhenPulled() throws Exception {
        MainActivity activity = start(MainActivity.class, new Intent());
        final PageActivity page = start(PageActivity.class, tap(activity, store(activity), 4, 1));
        waitUntil(listed(page));
        assertEquals(10, listSize(page));
        page.onLoadMore();
        waitUntil(listed((RecyclerView) page.findViewById(R.id.swipe_target), 12));
        page.onRefresh();
        waitUntil(listed((RecyclerView) page.findViewById(R.id.swipe_target), 10));
    }

    @Test
    public void aPageThatCannotBeLoadedShowsTheErrorAndRetryLoadsIt() throws Exception {
        server.stop();
        final PageActivity page = start(PageActivity.class, new Intent().putExtra("intent_page_id", 2));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View retry = page.findViewById(R.id.goto_btn);
                return retry != null && retry.getVisibility() == View.VISIBLE;
            }
        });
        server = com.ixlara.apistub.ApiServer.start();
        click(page, R.id.goto_btn);
        waitUntil(listed(page));
    }
}
