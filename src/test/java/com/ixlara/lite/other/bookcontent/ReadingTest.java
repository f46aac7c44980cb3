package com.ixlara.lite.other.bookcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.tts.TTSUtils;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.comments.CommentsListActivity;
import com.ixlara.lite.widget.bookmenu.BookMenuUtils;
import com.ixlara.lite.widget.bookmenu.BookMenuWidget;
import com.ixlara.lite.widget.bookmenu.FontDownloader;
import com.ixlara.reader.widget.ReaderWidget;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The reader opened as BookOpener opens it, on a book of the stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadingTest extends AppTestCase {

    public static Intent book(String bookId, String chapterId) {
        BookDetailEntity detail = new BookDetailEntity();
        detail.setBook_id(bookId);
        detail.setSource_id("2");
        detail.setSource_bid(bookId);
        detail.setCurrent_chapter_id(chapterId);
        detail.setBook_name("道德经");
        detail.setChapter_count(5);
        return new Intent().putExtra("intent_entity", detail);
    }

    public static ReaderWidget reader(BookContentActivity activity) {
        return (ReaderWidget) activity.findViewById(R.id.read_content_view);
    }

    public static BookContentActivity open(Intent book) throws Exception {
        configLoaded();
        final BookContentActivity activity = start(BookContentActivity.class, book);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reader(activity).getCurrentChapterId() != null && !activity.isTransDialogShow();
            }
        });
        return activity;
    }

    @Test
    public void onlineBookOpensAtItsFirstChapter() throws Exception {
        BookContentActivity activity = open(book("1001", "1001001"));
        assertEquals("1001001", reader(activity).getCurrentChapterId());
        assertEquals("第一章", reader(activity).getChapterName());
    }

    /** Taps the middle of the page, which opens the reader's menu, and one of the menu's tabs. */
    public static BookMenuWidget menuTab(BookContentActivity activity, String tab) {
        ReaderWidget reader = reader(activity);
        tap(reader, reader.getWidth() / 2, reader.getHeight() / 2);
        BookMenuWidget menu = (BookMenuWidget) activity.findViewById(R.id.book_menu_widget);
        ((View) ReflectionHelpers.getField(menu, tab)).performClick();
        return menu;
    }

    public static void tap(ReaderWidget reader, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void tapsOnTheRightAndLeftTurnPagesAcrossTheChapterEnd() throws Exception {
        BookContentActivity activity = open(book("1001", "1001001"));
        final ReaderWidget reader = reader(activity);
        final float width = reader.getWidth();
        final float height = reader.getHeight();
        for (int i = 0; i < 20 && "1001001".equals(reader.getCurrentChapterId()); i++) {
            tap(reader, width - 5, height / 2);
            settle();
        }
        assertEquals("1001002", reader.getCurrentChapterId());
        for (int i = 0; i < 20 && "1001002".equals(reader.getCurrentChapterId()); i++) {
            tap(reader, 5, height / 2);
            settle();
        }
        assertEquals("1001001", reader.getCurrentChapterId());
    }

    @Test
    public void centreTapShowsTheMenuAndBackHidesIt() throws Exception {
        BookContentActivity activity = open(book("1001", "1001001"));
        ReaderWidget reader = reader(activity);
        tap(reader, reader.getWidth() / 2, reader.getHeight() / 2);
        BookMenuWidget menu = (BookMenuWidget) activity.findViewById(R.id.book_menu_widget);
        assertTrue(menu.isMenuShow());
        activity.onBackPressed();
        assertFalse(menu.isMenuShow());
    }

    @Test
    public void commentsButtonOpensTheBooksComments() throws Exception {
        BookContentActivity activity = open(book("1001", "1001001"));
        activity.onBtnCommentClick(null);
        Intent comments = started(activity);
        assertEquals(CommentsListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1001", comments.getStringExtra("content_id"));
    }

    @Test
    public void nextChapterButtonAndALargerTextSize() throws Exception {
        final BookContentActivity activity = open(book("1001", "1001001"));
        activity.onNextChapterClick(null);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1001002".equals(reader(activity).getCurrentChapterId());
            }
        });
        // a larger text size puts less of the chapter on its first page
        final int lastOnPage = reader(activity).getLastGlobalIndex();
        activity.onTextSizeChange(null, 8, true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reader(activity).getLastGlobalIndex() < lastOnPage;
            }
        });
    }

    @Test
    public void aBookmarkIsAddedAndRemoved() throws Exception {
        BookContentActivity activity = open(book("1001", "1001001"));
        activity.onMarkClick(null, true, "1001001");
        DatabaseManager database = DatabaseManager.create(activity, "imread.db");
        assertEquals(1, database.findAll(BookMarkEntity.class).size());
        activity.onMarkClick(null, false, "1001001");
        assertEquals(0, database.findAll(BookMarkEntity.class).size());
    }

    @Test
    public void leavingAsksToAddTheBookToTheShelf() throws Exception {
        BookContentActivity activity = open(book("1001", "1001001"));
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        settle();
        DatabaseManager database = DatabaseManager.create(activity, "imread.db");
        assertEquals("1001001", database.findAll(BookShelfEntity.class).get(0).getChapter_id());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeAndAutoRead() throws Exception {
        final BookContentActivity activity = open(book("1001", "1001001"));
        ReaderWidget reader = reader(activity);
        activity.onThemeClick(reader, 4);
        assertEquals(R.style.ReaderNightTheme, reader.getResTheme());
        activity.onThemeClick(reader, 0);
        assertEquals(R.style.ReaderDefaultTheme, reader.getResTheme());
        activity.onAutoReadClick(null);
        assertTrue(reader.IsAutoRead());
        activity.onBackPressed();
        assertFalse(reader.IsAutoRead());
    }

    @Test
    public void listenReadsThePageAloudAndTheSleepTimerEndsIt() throws Exception {
        BookContentActivity activity = open(book("1001", "1001001"));
        ReaderWidget reader = reader(activity);
        // the device's text-to-speech engine speaks Chinese
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        TextToSpeech engine = ReflectionHelpers.getField(TTSUtils.getInstance(), "mTextToSpeechBeta");
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        activity.onListenClick(null);
        settle();
        assertTrue(reader.IsListen());
        new ListenControlHandler(activity).onSetTimeMission(1);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertFalse(reader.IsListen());
    }

    @Test
    public void theCatalogueListsTheChaptersAndJumpsToOne() throws Exception {
        final BookContentActivity activity = open(book("1001", "1001001"));
        final BookMenuWidget menu = (BookMenuWidget) activity.findViewById(R.id.book_menu_widget);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView.Adapter catalogue = ReflectionHelpers.getField(menu, "catalogAdapter");
                return catalogue != null && catalogue.getItemCount() >= 5;
            }
        });
        activity.onChapterClick(null, "1001004", 4, true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1001004".equals(reader(activity).getCurrentChapterId());
            }
        });
    }

    private static String position(ReaderWidget reader) {
        return reader.getCurrentChapterId() + ":" + reader.getPage();
    }

    @Test
    public void aTapAfterATapTurnsThePageToo() throws Exception {
        BookContentActivity activity = open(book("1001", "1001001"));
        final ReaderWidget reader = reader(activity);
        final View window = activity.getWindow().getDecorView();
        final Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 2; i++) {
            settle();
            final String from = position(reader);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            tap(reader, reader.getWidth() - 5, reader.getHeight() / 2);
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // the screen draws the page turn's frames
                    ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
                    window.draw(screen);
                    return !from.equals(position(reader));
                }
            });
        }
    }

    private static void clickText(View root, String text) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void theSlideModeIsChosenInTheSettingsPanel() throws Exception {
        BookContentActivity activity = open(book("1001", "1001001"));
        ReaderWidget reader = reader(activity);
        BookMenuWidget menu = menuTab(activity, "lightTab");
        clickText(menu, "平移");
        assertEquals(1, reader.getAnimationType());
        clickText(menu, "滑动");
        assertEquals(0, reader.getAnimationType());
    }

    @Test
    public void aMarkedPageShowsItsMarkAfterARelayout() throws Exception {
        final BookContentActivity activity = open(book("1001", "1001001"));
        final BookMenuWidget menu = (BookMenuWidget) activity.findViewById(R.id.book_menu_widget);
        activity.onMarkClick(null, true, "1001001");
        activity.onChapterClick(null, "1001002", 2, true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1001002".equals(reader(activity).getCurrentChapterId()) && !menu.isMark();
            }
        });
        activity.onChapterClick(null, "1001001", 1, true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1001001".equals(reader(activity).getCurrentChapterId()) && menu.isMark();
            }
        });
    }

    @Test
    public void aTypefaceOfTheFontPanelIsDownloadedAndChosen() throws Exception {
        BookContentActivity activity = open(book("1001", "1001001"));
        BookMenuWidget menu = menuTab(activity, "fontTab");
        clickText(menu, "楷体");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BookMenuUtils.getFontType() == 1;
            }
        });
        assertTrue(new File(FontDownloader.fontPath("FZKT.ttf")).length() > 1024);
    }
}
