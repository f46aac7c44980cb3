package com.ixlara.lite.other.bookdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.other.author.AuthorActivty;
import com.ixlara.lite.other.bookcontent.BookContentActivity;
import com.ixlara.lite.other.bookdetail.fragment.ChaptersFragment;
import com.ixlara.lite.other.bookdetail.fragment.ReadsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The detail started as ActivityNavigator.navigatorForContentView starts it. */
public class BookDetailTest extends AppTestCase {

    private static BookDetailActivity open(String bookId) throws Exception {
        ContentEntity book = new ContentEntity();
        book.setType(1);
        book.setContent_id(bookId);
        final BookDetailActivity activity = start(BookDetailActivity.class, new Intent().putExtra("intent_entity", book)
                .putExtra("intent_spm", "0").putExtra("intent_scm", "0"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.bookDetailEntity != null && activity.bookDetailEntity.getBook_name() != null;
            }
        });
        return activity;
    }

    private static DatabaseManager database() {
        return DatabaseManager.create(RuntimeEnvironment.getApplication(), "imread.db");
    }

    @Test
    public void detailShowsTheBookFromTheService() throws Exception {
        BookDetailActivity activity = open("1001");
        assertEquals("道德经", ((TextView) activity.findViewById(R.id.book_name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.author)).getText().toString().contains("老子"));
    }

    @Test
    public void readOpensTheReader() throws Exception {
        configLoaded();
        BookDetailActivity activity = open("1001");
        click(activity, R.id.btn_read);
        assertEquals(BookContentActivity.class.getName(), awaitStarted(activity).getComponent().getClassName());
    }

    @Test
    public void addToShelfPutsTheBookOnTheShelfAndOnTheServiceShelf() throws Exception {
        login("13800000001", "123456");
        final BookDetailActivity activity = open("1003");
        click(activity, R.id.btn_other);
        assertEquals(1, database().findAllByWhere(BookShelfEntity.class, " content_id = '1003' ").size());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.service().shelfOf("13800000001").contains("1003");
            }
        });
    }

    @Test
    public void authorLinkOpensTheAuthorsBooks() throws Exception {
        BookDetailActivity activity = open("1001");
        click(activity, R.id.author);
        Intent author = started(activity);
        assertEquals(AuthorActivty.class.getName(), author.getComponent().getClassName());
    }

    @Test
    public void chaptersTabListsTheCatalogueAndAChapterOpensTheReader() throws Exception {
        configLoaded();
        final BookDetailActivity activity = open("1001");
        ((ViewPager) activity.findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(1);
        settle();
        ChaptersFragment chapters = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChaptersFragment) {
                chapters = (ChaptersFragment) fragment;
            }
        }
        final RecyclerView list = (RecyclerView) chapters.getView().findViewById(R.id.swipe_target);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= 5;
            }
        });
        CatalogEntity third = new CatalogEntity();
        third.setCid("1001003");
        third.setChapterIndex(3);
        chapters.onChapterItemClick(third);
        Intent reader = awaitStarted(activity);
        assertEquals(BookContentActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("1001003", ((BookDetailEntity) reader.getParcelableExtra("intent_entity")).getCurrent_chapter_id());
    }

    @Test
    public void shareOpensTheShareSheet() throws Exception {
        BookDetailActivity activity = open("1001");
        activity.onMenuItemClick(new RoboMenuItem(R.id.action_share));
        Intent share = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }

    @Test
    public void downloadFetchesTheChaptersOfABookOnTheShelf() throws Exception {
        configLoaded();
        BookDetailActivity activity = open("1001");
        click(activity, R.id.btn_other);
        click(activity, R.id.btn_other);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<BookShelfEntity> shelf = database().findAllByWhere(BookShelfEntity.class, " content_id = '1001' ");
                return shelf.size() == 1 && shelf.get(0).getIsDownLoad() == 1;
            }
        });
    }

    @Test
    public void aRecommendedBookOpensItsOwnDetailOnce() throws Exception {
        BookDetailActivity activity = open("1001");
        ((ViewPager) activity.findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(2);
        settle();
        ReadsFragment reads = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReadsFragment) {
                reads = (ReadsFragment) fragment;
            }
        }
        RecyclerView list = (RecyclerView) reads.getView().findViewById(R.id.swipe_target);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lt_single_img_book);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        row.performClick();
        Intent other = started(activity);
        assertEquals(BookDetailActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("1002", ((ContentEntity) other.getParcelableExtra("intent_entity")).getContent_id());
        // the detail opened, a second tap within the click interval opens no second one
        final BookDetailActivity second = Robolectric.buildActivity(BookDetailActivity.class, other).setup().get();
        row.performClick();
        assertEquals(null, started(activity));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return second.bookDetailEntity != null && "论语".equals(second.bookDetailEntity.getBook_name());
            }
        });
    }
}
