package com.ixlara.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlara.corelibrary.tts.TTSUtils;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.cmpay.CMLoginActivity;
import com.ixlara.lite.cmpay.CMPayMentActivity;
import com.ixlara.lite.cmpay.CMPayReChargeActivity;
import com.ixlara.lite.cmpay.ChapterPaymentTest;
import com.ixlara.lite.discovery.activity.BookListActivity;
import com.ixlara.lite.main.MainActivity;
import com.ixlara.lite.main.leftmenu.Action;
import com.ixlara.lite.other.bookcontent.BookContentActivity;
import com.ixlara.lite.other.bookcontent.ReadingTest;
import com.ixlara.lite.other.bookdetail.BookDetailActivity;
import com.ixlara.lite.other.sdcard.LocalBooksTest;
import com.ixlara.lite.other.sdcard.SDCardSearchActivity;
import com.ixlara.reader.widget.ReaderWidget;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Screens as the program opens them: every view the code taps is shown, measures more than 0 px and
 * carries its label (a text, or an image), and a list's rows are shorter than the list.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenLayoutTest extends AppTestCase {

    private static String name(View view) {
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    }

    private static boolean labelled(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || !(view instanceof ViewGroup) && view.getBackground() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && labelled(child)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void unusable(View view, List<String> found) {
        if (view instanceof EditText && view.isShown() && TextUtils.isEmpty(((EditText) view).getHint())) {
            found.add(name(view) + " has no hint");
        }
        if (view.isShown() && view.hasOnClickListeners()) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                found.add(name(view) + " is " + view.getWidth() + "x" + view.getHeight());
            } else if (!labelled(view) && !(view instanceof com.ixlara.lite.widget.bookmenu.playpauseview.PlayPauseView)) {
                found.add(name(view) + " has no label");
            }
        }
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 1
                && ((RecyclerView) view).getChildAt(0).getHeight() >= view.getHeight()) {
            found.add(name(view) + "'s rows are as tall as the list");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unusable(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static void assertUsable(View root) {
        List<String> found = new ArrayList<String>();
        unusable(root, found);
        assertTrue(found.toString(), found.isEmpty());
    }

    private static void assertUsable(Activity activity) {
        assertUsable(activity.getWindow().getDecorView());
    }

    /** The last window shown: a dialog's or a popup's. */
    private static View topWindow() {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        View top = windows.get(windows.size() - 1);
        if (top.getWidth() == 0) {
            top.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
        }
        return top;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = awaitStarted(from);
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    @Test
    public void settingsAndTheShelfAndStoreMenus() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.btn_menu_setting);
        assertUsable(next(main));
        ViewGroup fabMenu = (ViewGroup) main.findViewById(R.id.fab_menu);
        FloatingActionButton fab = (FloatingActionButton) fabMenu.getChildAt(0);
        fab.performClick();
        assertUsable(topWindow());
        main.onItemClick(Action.ACTION_STORE);
        settle();
        fab.performClick();
        assertUsable(topWindow());
    }

    @Test
    public void theLoginRegisterAndFeedbackScreens() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent());
        click(main, R.id.fast_login);
        Activity login = next(main);
        assertUsable(login);
        click(login, R.id.imread_register);
        assertUsable(next(login));
        click(login, R.id.forget_password);
        assertUsable(next(login));
        click(main, R.id.btn_menu_setting);
        Activity settings = next(main);
        click(settings, R.id.set_feedback);
        assertUsable(next(settings));

        // the China Mobile login, as the reader opens it for a China Mobile book, and its registration
        CMLoginActivity cmLogin = ChapterPaymentTest.open("1", "1005", "1005002");
        assertUsable(cmLogin);
        Toolbar toolbar = (Toolbar) cmLogin.findViewById(R.id.toolbar);
        Toolbar.OnMenuItemClickListener menu = ReflectionHelpers.getField(toolbar, "mOnMenuItemClickListener");
        menu.onMenuItemClick(new RoboMenuItem(R.id.action_register));
        View dialog = topWindow();
        assertUsable(dialog);
        dialog.findViewById(R.id.dialog_positive).performClick();
        assertUsable(next(cmLogin));
    }

    @Test
    public void aBookListShowsItsRowsAndADetailItsRecommendations() throws Exception {
        ContentEntity sheet = new ContentEntity();
        sheet.setType(7);
        sheet.setContent_id("501");
        final BookListActivity list = start(BookListActivity.class, new Intent().putExtra("intent_entity", sheet));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rows = (RecyclerView) list.findViewById(R.id.swipe_target);
                return rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0;
            }
        });
        assertTrue(list.findViewById(R.id.swipe_layout).getHeight() > 0);
        assertUsable(list);

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((RecyclerView) list.findViewById(R.id.swipe_target)).getChildAt(0).findViewById(R.id.lt_single_img_book).performClick();
        final BookDetailActivity detail = next(list);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) detail.findViewById(R.id.book_name)).getText().length() > 0;
            }
        });
        ((ViewPager) detail.findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(2);
        settle();
        assertUsable(detail);
        ((ViewPager) detail.findViewById(R.id.id_stickynavlayout_viewpager)).setCurrentItem(1);
        settle();
        assertUsable(detail);
    }

    @Test
    public void theChinaMobilePayScreens() throws Exception {
        login("13800000001", "123456");
        final CMPayMentActivity pay = ChapterPaymentTest.open("1", "1005", "1005002");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) pay.findViewById(R.id.cm_pay_chapter)).getText().length() > 0;
            }
        });
        assertUsable(pay);
        click(pay, R.id.cm_pay_recharge);
        CMPayReChargeActivity recharge = next(pay);
        settle();
        assertUsable(recharge);
    }

    @Test
    public void theReadersMenusSheetsAndDialogs() throws Exception {
        BookContentActivity reading = ReadingTest.open(ReadingTest.book("1001", "1001001"));
        ReaderWidget reader = ReadingTest.reader(reading);
        reading.onMarkClick(null, true, "1001001");
        ReadingTest.menuTab(reading, "catalogTab");
        settle();
        assertUsable(reading);
        reading.onBackPressed();
        reading.onBtnMoreClick(null);
        View more = topWindow();
        assertUsable(more);
        more.findViewById(R.id.time).performClick();
        assertUsable(topWindow());
        ShadowDialog.getLatestDialog().dismiss();
        reading.onAutoReadClick(null);
        ReadingTest.tap(reader, reader.getWidth() / 2, reader.getHeight() / 2);
        assertUsable(topWindow());
        reading.onBackPressed();
        // the listen panel and its timer, with the device's text-to-speech
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        TextToSpeech engine = ReflectionHelpers.getField(TTSUtils.getInstance(), "mTextToSpeechBeta");
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        reading.onListenClick(null);
        settle();
        ReadingTest.tap(reader, reader.getWidth() / 2, reader.getHeight() / 2);
        View listen = topWindow();
        assertUsable(listen);
        listen.findViewById(R.id.btn_time).performClick();
        assertUsable(topWindow());
    }

    @Test
    public void aSearchWithoutResultsShowsItsMessageInPlaceOfTheRows() throws Exception {
        LocalBooksTest.scanned();
        SDCardSearchActivity search = start(SDCardSearchActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.bookRecyclerView);
        type(search, R.id.search_view, "小说");
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        type(search, R.id.search_view, "没有这本");
        settle();
        assertTrue(!rows.isShown());
        assertUsable(search);
    }
}
