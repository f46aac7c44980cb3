package com.ixlara.lite.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.main.MainActivity;
import com.ixlara.lite.main.leftmenu.Action;
import com.ixlara.lite.other.bookcontent.BookContentActivity;
import com.ixlara.lite.other.bookdetail.BookDetailActivity;
import com.ixlara.lite.shelf.viewholder.BookShelfStyleViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class ShelfTest extends AppTestCase {

    private static DatabaseManager database() {
        return DatabaseManager.create(RuntimeEnvironment.getApplication(), "imread.db");
    }

    /** Puts an online book of the stand-in on the shelf, as the book detail does. */
    private void putOnShelf(String bookId, String name, String readTime, double progress, String addTime) {
        BookShelfEntity book = new BookShelfEntity();
        book.setContent_id(bookId);
        book.setName(name);
        book.setType(1);
        book.setSource_id("2");
        book.setMark_time(readTime);
        book.setReadProgressbar(progress);
        book.setUpdate_time(addTime);
        book.setImage_url(server.baseUrl() + "/img/cover/" + bookId + ".png");
        database().save(book);
    }

    private void threeBooks() {
        putOnShelf("1001", "b-name", "2026-12-01 10:00:00", 50, "3");
        putOnShelf("1002", "a-name", "2026-12-03 10:00:00", 10, "1");
        putOnShelf("1003", "c-name", "2026-12-02 10:00:00", 90, "2");
    }

    private static MainActivity mainWithShelf() throws Exception {
        MainActivity activity = start(MainActivity.class, new Intent());
        activity.onItemClick(Action.ACTION_SHELF);
        settle();
        if (shelfList(activity) != null) {
            shelfList(activity).measure(1080, 1920);
            shelfList(activity).layout(0, 0, 1080, 1920);
        }
        return activity;
    }

    private static RecyclerView shelfList(MainActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.fragment_shelf).findViewById(R.id.swipe_target);
    }

    private static ShelfFragment shelf(MainActivity activity) {
        return (ShelfFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_shelf);
    }

    private static List<String> names(ShelfFragment shelf) {
        List<String> names = new ArrayList<>();
        for (BookShelfEntity book : shelf.adapter.getDataList()) {
            names.add(book.getName());
        }
        return names;
    }

    @Test
    public void shelfListsTheBooksAsSavedOrShowsTheWayToTheStore() throws Exception {
        MainActivity empty = mainWithShelf();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.goto_btn).getVisibility());
        empty.findViewById(R.id.goto_btn).performClick();
        settle();
        assertEquals("书城", ((Toolbar) empty.findViewById(R.id.toolbar)).getTitle().toString());

        threeBooks();
        PreferenceUtils.putInt("BOOK_SHELF_STYLE", 22);
        MainActivity activity = mainWithShelf();
        assertEquals(3, shelfList(activity).getAdapter().getItemCount());
        assertTrue(shelfList(activity).getLayoutManager() instanceof LinearLayoutManager
                && !(shelfList(activity).getLayoutManager() instanceof GridLayoutManager));
    }

    @Test
    public void tappingABookOpensItInTheReader() throws Exception {
        putOnShelf("1001", "b-name", "2026-12-01 10:00:00", 50, "3");
        MainActivity activity = mainWithShelf();
        BookShelfStyleViewHolder holder = (BookShelfStyleViewHolder) shelfList(activity).findViewHolderForAdapterPosition(0);
        holder.getClickView().performClick();
        Intent reader = awaitStarted(activity);
        assertEquals(BookContentActivity.class.getName(), reader.getComponent().getClassName());
    }

    @Test
    public void sortingByRecentProgressNameAndAddedTime() throws Exception {
        threeBooks();
        MainActivity activity = mainWithShelf();
        ShelfFragment shelf = shelf(activity);
        assertEquals("[a-name, c-name, b-name]", names(shelf).toString());
        activity.showShelfMainMenu(24);
        assertEquals("[c-name, b-name, a-name]", names(shelf).toString());
        activity.showShelfMainMenu(25);
        assertEquals("[a-name, b-name, c-name]", names(shelf).toString());
        activity.showShelfMainMenu(31);
        assertEquals("[b-name, c-name, a-name]", names(shelf).toString());
        assertEquals(31, PreferenceUtils.getInt("BOOK_SHELF_SORTING_TYPE", 23));
    }

    @Test
    public void selectModeSelectsAllOrNoneAndTheEditBarDeletesTheChosenBooks() throws Exception {
        threeBooks();
        MainActivity activity = mainWithShelf();
        ShelfFragment shelf = shelf(activity);
        shelf.onCustomLongClick("1002");
        assertEquals(1, shelf.adapter.getSelectedCount());
        // the toolbar's 全选, then 取消全选; the edit bar (详情, 删除) stays
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        assertEquals(3, shelf.adapter.getSelectedCount());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
        assertEquals(0, shelf.adapter.getSelectedCount());
        shelf.onCustomClick("1003");
        ViewGroup editBar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fab_menu)).getChildAt(1);
        assertEquals(View.VISIBLE, editBar.getVisibility());
        editBar.getChildAt(1).performClick();
        settle();
        assertEquals(2, database().findAll(BookShelfEntity.class).size());
        assertEquals("[a-name, b-name]", names(shelf).toString());
        // edit mode ends half a second after the delete: the round button is back and opens the shelf menu
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View roundButton = ((ViewGroup) activity.findViewById(R.id.fab_menu)).getChildAt(0);
        assertEquals(View.VISIBLE, roundButton.getVisibility());
        roundButton.performClick();
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        assertTrue(windows.get(windows.size() - 1).findViewById(R.id.near_read) != null);
    }

    @Test
    // the drawer decodes the portrait that its threads may be writing (see StoreTest)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deletingWhenLoggedInAlsoRemovesTheBookFromTheServiceShelf() throws Exception {
        login("13800000001", "123456");
        threeBooks();
        MainActivity activity = mainWithShelf();
        shelf(activity).onRefresh();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.service().shelfOf("13800000001").size() == 3;
            }
        });
        ShelfFragment shelf = shelf(activity);
        shelf.onCustomLongClick("1001");
        shelf.onBookDelClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.service().shelfOf("13800000001").size() == 2;
            }
        });
    }

    @Test
    public void bookDetailOpensFromSelectMode() throws Exception {
        putOnShelf("1001", "b-name", "2026-12-01 10:00:00", 50, "3");
        MainActivity activity = mainWithShelf();
        shelf(activity).onCustomLongClick("1001");
        shelf(activity).onBookDetailClick();
        assertEquals(BookDetailActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void aBookAddedInTheDetailShowsOnReturningToTheShelf() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity activity = main.get();
        activity.onItemClick(Action.ACTION_SHELF);
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goto_btn).getVisibility());
        main.pause();
        ContentEntity book = new ContentEntity();
        book.setType(1);
        book.setContent_id("1003");
        final BookDetailActivity detail = start(BookDetailActivity.class, new Intent().putExtra("intent_entity", book));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) detail.findViewById(R.id.book_name)).getText().length() > 0;
            }
        });
        click(detail, R.id.btn_other);
        main.resume();
        settle();
        assertEquals(1, shelf(activity).adapter.getItemCount());
        assertTrue(activity.findViewById(R.id.goto_btn) == null || !activity.findViewById(R.id.goto_btn).isShown());
    }
}
