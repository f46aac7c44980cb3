package com.ixlara.lite.comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.comments.fragment.MsgFragment;
import com.ixlara.lite.comments.fragment.NoticeFragment;
import com.ixlara.lite.other.bookdetail.BookDetailActivity;
import com.ixlara.lite.personaldata.IMreadLoginActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class CommentsTest extends AppTestCase {

    private static Intent book() {
        return new Intent().putExtra("content_id", "1001").putExtra("intent_type", "1")
                .putExtra("intent_comments", "").putExtra("intent_resource", "道德经");
    }

    private static void fly(CommentsEditActivity activity) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        Toolbar.OnMenuItemClickListener listener = ReflectionHelpers.getField(toolbar, "mOnMenuItemClickListener");
        listener.onMenuItemClick(new RoboMenuItem(R.id.action_fly));
    }

    /** Posts a comment as the program does: the edit screen's send item. */
    private static void post(Intent target, String text) throws Exception {
        final CommentsEditActivity edit = start(CommentsEditActivity.class, target);
        type(edit, R.id.edit, text);
        fly(edit);
        awaitFinished(edit);
    }

    private static CommentsListActivity listWith(final int count) throws Exception {
        final CommentsListActivity list = start(CommentsListActivity.class, book());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.comments.size() == count;
            }
        });
        return list;
    }

    @Test
    public void emptyTextIsRefusedAndAPostedCommentIsListed() throws Exception {
        login("13800000001", "123456");
        CommentsEditActivity edit = start(CommentsEditActivity.class, book());
        fly(edit);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        post(book(), "五千言，字字珠玑");
        CommentsListActivity list = listWith(1);
        assertEquals("五千言，字字珠玑", list.comments.get(0).getContent());
        // the row tells when it was posted
        assertTrue(texts(laidOut((RecyclerView) list.findViewById(R.id.swipe_target))).contains("刚刚"));
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return list;
    }

    /** The texts a view shows. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void notLoggedInWritingGoesToLoginFirst() throws Exception {
        CommentsListActivity list = start(CommentsListActivity.class, book());
        click(list, R.id.comments_write);
        assertEquals(IMreadLoginActivity.class.getName(), started(list).getComponent().getClassName());
    }

    @Test
    public void likeUnlikeAndDeleteOnesOwnComment() throws Exception {
        login("13800000001", "123456");
        post(book(), "好书");
        final CommentsListActivity list = listWith(1);
        final String id = list.comments.get(0).getId();
        list.zanData(true, id, 0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.comments.get(0).getGreat_num() == 1;
            }
        });
        list.zanData(false, id, 0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.comments.get(0).getGreat_num() == 0;
            }
        });
        list.delComments(list.comments.get(0), 0, 0);
        settle();
        listWith(0);
    }

    @Test
    public void replyToACommentIsPosted() throws Exception {
        login("13800000001", "123456");
        post(book(), "好书");
        String id = listWith(1).comments.get(0).getId();
        login("13800000002", "654321");
        post(book().putExtra("intent_comments", id), "同意");
        assertEquals(2, listWith(2).comments.size());
    }

    @Test
    public void noticesAreListedAndDeleted() throws Exception {
        login("13800000001", "123456");
        NoticeOrMsgActivity activity = start(NoticeOrMsgActivity.class, new Intent());
        NoticeFragment notices = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NoticeFragment) {
                notices = (NoticeFragment) fragment;
            }
        }
        final RecyclerView list = (RecyclerView) notices.getView().findViewById(R.id.swipe_target);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
            }
        });
        laidOut(list);
        // each notice tells its day; the book's notice opens the book
        assertTrue(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.time)).getText().length() > 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.smContentView).performClick();
        Intent book = started(activity);
        assertEquals(BookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("1001", ((ContentEntity) book.getParcelableExtra("intent_entity")).getContent_id());
        // the service's notice (not a system one) is deleted on the service: the next list leaves it out
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btDelete).performClick();
        settle();
        notices.onRefresh();
        settle();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });
    }

    @Test
    public void messagesListTheRepliesToOnesComments() throws Exception {
        login("13800000001", "123456");
        post(book(), "好书");
        String id = listWith(1).comments.get(0).getId();
        login("13800000002", "654321");
        post(book().putExtra("intent_comments", id), "同意");
        login("13800000001", "123456");
        NoticeOrMsgActivity activity = start(NoticeOrMsgActivity.class, new Intent());
        MsgFragment messages = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MsgFragment) {
                messages = (MsgFragment) fragment;
            }
        }
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        final RecyclerView list = (RecyclerView) messages.getView().findViewById(R.id.swipe_target);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= 1;
            }
        });
    }
}
