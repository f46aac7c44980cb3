package com.ixlara.lite.personaldata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.widget.tag.TagListView;
import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.bean.BookReadEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.other.bookdetail.BookDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class PersonalListsTest extends AppTestCase {

    private static DatabaseManager database() {
        return DatabaseManager.create(RuntimeEnvironment.getApplication(), "imread.db");
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.swipe_target);
    }

    private static Callable<Boolean> listSize(final Activity activity, final int size) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = list(activity);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == size;
            }
        };
    }

    private static void layout(Activity activity) {
        list(activity).measure(480, 800);
        list(activity).layout(0, 0, 480, 800);
    }

    @Test
    public void recentReadsListDeleteAndTheEmptyViewLeadsToTheStore() throws Exception {
        BookReadEntity read = new BookReadEntity();
        read.setContent_id("1001");
        read.setName("道德经");
        read.setType(1);
        read.setMark_time("2026-12-01 10:00:00");
        database().save(read);
        NearestReadActivity activity = start(NearestReadActivity.class, new Intent());
        waitUntil(listSize(activity, 1));
        activity.onDeleteItemClick("1001");
        assertEquals(0, database().findAll(BookReadEntity.class).size());
        click(activity, R.id.goto_btn);
        assertEquals(436, shadowOf(activity).getResultIntent().getIntExtra("intent_back", 0));
    }

    @Test
    public void bookmarksListOpenAndDelete() throws Exception {
        BookMarkEntity mark = new BookMarkEntity();
        mark.setContent_id("1001");
        mark.setName("道德经");
        mark.setChapter_id("1001002");
        mark.setChapter_name("第二章");
        mark.setSource_id("2");
        mark.setMark_time("2026-12-01 10:00:00");
        database().save(mark);
        BookmarkActivity activity = start(BookmarkActivity.class, new Intent());
        waitUntil(listSize(activity, 1));
        activity.onDeleteClick(mark, 0);
        assertEquals(0, database().findAll(BookMarkEntity.class).size());
    }

    @Test
    public void boughtBooksComeFromTheServiceAndOpenTheirDetail() throws Exception {
        login("13800000001", "123456");
        server.service().markBought("13800000001", "1002");
        BoughtActivity activity = start(BoughtActivity.class, new Intent());
        waitUntil(listSize(activity, 1));
        ContentEntity book = new ContentEntity();
        book.setType(1);
        book.setContent_id("1002");
        activity.onStyleItemClick(0, 0, 0, book, null);
        assertEquals(BookDetailActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void collectedBookListsListAndRemove() throws Exception {
        login("13800000001", "123456");
        com.ixlara.lite.discovery.activity.BookListActivity sheet = start(com.ixlara.lite.discovery.activity.BookListActivity.class,
                new Intent().putExtra("intent_entity", sheet("501")));
        click(sheet, R.id.fab);
        settle();
        final BookCollectionActivity activity = start(BookCollectionActivity.class, new Intent());
        waitUntil(listSize(activity, 1));
        activity.onDeleteItemClick("501");
        waitUntil(listSize(activity, 0));
    }

    private static ContentEntity sheet(String id) {
        ContentEntity sheet = new ContentEntity();
        sheet.setType(7);
        sheet.setContent_id(id);
        return sheet;
    }

    @Test
    public void aTagMovesBetweenChosenAndNotChosen() throws Exception {
        login("13800000001", "123456");
        final MyTagActivity activity = start(MyTagActivity.class, new Intent());
        final TagListView chosen = (TagListView) activity.findViewById(R.id.tag_selected);
        final TagListView notChosen = (TagListView) activity.findViewById(R.id.tag_no_choice);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notChosen.getChildCount() == 5;
            }
        });
        notChosen.getChildAt(0).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chosen.getChildCount() == 1 && notChosen.getChildCount() == 4;
            }
        });
    }

    /** The first product row of a pay channel's list, laid out. */
    private static View firstProduct(RecyclerView products) {
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1080, 1920);
        return products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.aidou_rel);
    }

    @Test
    public void walletShowsTheBalanceAndProductsAndPayingEndsUnpaid() throws Exception {
        login("13800000001", "123456");
        final AiDouActivity activity = start(AiDouActivity.class, new Intent());
        final TextView balance = (TextView) activity.findViewById(R.id.aidou_balance);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1200".equals(balance.getText().toString());
            }
        });
        RecyclerView alipay = (RecyclerView) ((LinearLayout) activity.findViewById(R.id.aidou_list)).getChildAt(0);
        assertEquals(2, alipay.getAdapter().getItemCount());
        firstProduct(alipay).performClick();
        awaitToast("取消支付");
        firstProduct((RecyclerView) ((LinearLayout) activity.findViewById(R.id.aidou_list)).getChildAt(1)).performClick();
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        // the statement lists the account's records: the registration gift
        click(activity, R.id.aidou_particulars);
        ParticularActivity statement = start(ParticularActivity.class, started(activity));
        waitUntil(listSize(statement, 1));
        login("13800000001", "123456");
        assertEquals(1200, com.ixlara.lite.IMReadApplication.currentUser.getBalance());
    }
}
