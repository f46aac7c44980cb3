package com.ixlara.lite.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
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
import com.ixlara.lite.store.activity.StoreDetailListActivity;
import com.ixlara.lite.util.ActivityNavigator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

public class StoreTest extends AppTestCase {

    private static int listSize(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.swipe_target);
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

    private static ContentEntity item(int type, String id) {
        ContentEntity item = new ContentEntity();
        item.setType(type);
        item.setContent_id(id);
        return item;
    }

    @Test
    public void eachStoreTabListsTheBlocksOfItsPage() throws Exception {
        MainActivity activity = start(MainActivity.class, new Intent());
        activity.onItemClick(Action.ACTION_STORE);
        waitUntil(listed(activity));
        assertEquals(3, listSize(activity));
    }

    @Test
    public void itemsAndBlockTitlesOpenTheirScreens() throws Exception {
        MainActivity activity = start(MainActivity.class, new Intent());
        ActivityNavigator.navigatorForContentView(activity, 0, 0, 0, item(1, "1001"), null);
        assertEquals(BookDetailActivity.class.getName(), started(activity).getComponent().getClassName());
        ActivityNavigator.navigatorForContentView(activity, 0, 0, 0, item(7, "501"), null);
        assertEquals(BookListActivity.class.getName(), started(activity).getComponent().getClassName());
        ActivityNavigator.navigatorForContentView(activity, 0, 0, 0, item(6, "2"), null);
        Intent page = started(activity);
        assertEquals(PageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(2, page.getIntExtra("intent_page_id", 0));
        ActivityNavigator.navigatorForContentView(activity, 0, 0, 0, item(5, "哲学"), null);
        assertEquals(BookClassifyActivity.class.getName(), started(activity).getComponent().getClassName());
        BlockEntity block = new BlockEntity();
        block.setId(102);
        block.setStyle(4);
        ActivityNavigator.navigatorForTitleView(activity, 1, block);
        Intent more = started(activity);
        assertEquals(StoreDetailListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(102, more.getIntExtra("intent_block_id", 0));
    }

    @Test
    public void moreListTopicPageAndCategoryListTheirBooks() throws Exception {
        StoreDetailListActivity more = start(StoreDetailListActivity.class,
                new Intent().putExtra("intent_page_id", 1).putExtra("intent_block_id", 102));
        waitUntil(listed(more));
        assertEquals(3, listSize(more));

        PageActivity page = start(PageActivity.class, new Intent().putExtra("intent_page_id", 2));
        waitUntil(listed(page));
        assertEquals(1, listSize(page));

        BookClassifyActivity category = start(BookClassifyActivity.class,
                new Intent().putExtra("intent_entity", item(5, "古文")));
        waitUntil(listed(category));
        assertEquals(1, listSize(category));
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
    public void searchFindsBooksByKeywordAndKeepsTheHistory() throws Exception {
        SearchActivity activity = start(SearchActivity.class, new Intent().putExtra("intent_H5", "西游"));
        waitUntil(listed(activity));
        assertEquals(1, listSize(activity));
        assertEquals("西游", DatabaseManager.create(RuntimeEnvironment.getApplication(), "imread.db")
                .findAll(SearchKeywordEntity.class).get(0).getKeyword());
    }

    @Test
    public void aPageLoadsMoreWhenScrolledAndRefreshesWhenPulled() throws Exception {
        final PageActivity page = start(PageActivity.class, new Intent().putExtra("intent_page_id", 2));
        waitUntil(listed(page));
        page.onLoadMore();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listSize(page) == 2;
            }
        });
        page.onRefresh();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return listSize(page) == 1;
            }
        });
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
