/*
 * Runs the book reading screen. It takes the book detail from the launching intent, creates a
 * presenter that fetches chapters, and receives them back through view callbacks such as
 * startReadView, startNewChapter and prepareChapter, which feed the ReaderWidget. Reader callbacks
 * work in the other direction: they drive chapter prefetching, menu display, the text-selection
 * popup and redirection to login or payment, while BookMenuWidget callbacks change theme, font,
 * size, flip mode, bookmarks and chapter. State shared across these paths includes the pending
 * chapter id and name, payIntentInfo (stored when a pay or login flow starts and read back in
 * onActivityResult), and the pageStartTime/lastReadTime pair that saveReadLog turns into a reading
 * duration. initView creates the database and presenter, so it must run before any callback that
 * uses them.
 */
package com.ixlara.lite.other.bookcontent;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.skin.SkinStyle;
import com.ixlara.corelibrary.skin.helper.SkinHelper;
import com.ixlara.corelibrary.tts.TTSUtils;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.BrightnessUtils;
import com.ixlara.corelibrary.utils.FontUtils;
import com.ixlara.corelibrary.widget.swipebacklayout.SwipeBackConstants;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.base.IMreadActivity;
import com.ixlara.lite.bean.BookAutoPayEntity;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.ReadLogEntity;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.bean.cm.CMLoginEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.comments.CommentsListActivity;
import com.ixlara.lite.other.bookcontent.presenter.BookContentPresenter;
import com.ixlara.lite.other.bookcontent.callback.BookContentPresenterImpl;
import com.ixlara.lite.other.bookcontent.view.BookContentView;
import com.ixlara.lite.service.BroadcastReceiverHeadset;
import com.ixlara.lite.service.BroadcastReceiverPhone;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.ConfigManager;
import com.ixlara.lite.util.ShareHelper;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.widget.bookmenu.AutoReaderDialog;
import com.ixlara.lite.widget.bookmenu.BookMenuListener;
import com.ixlara.lite.widget.bookmenu.BookMenuUtils;
import com.ixlara.lite.widget.bookmenu.BookMenuWidget;
import com.ixlara.lite.widget.bookmenu.BookSelectedPopupWindow;
import com.ixlara.lite.widget.bookmenu.ColorPickerMenu;
import com.ixlara.lite.widget.bookmenu.ListenBookMenu;
import com.ixlara.lite.widget.bookmenu.HighlightMenuListener;
import com.ixlara.lite.widget.dialog.CustomDialog;
import com.ixlara.lite.widget.dialog.LockScreenTimeDialog;
import com.ixlara.lite.widget.dialog.ReadBottomSetDialog;
import com.ixlara.reader.ReaderUtils;
import com.ixlara.reader.file.FileNameUtils;
import com.ixlara.reader.exception.ReaderException;
import com.ixlara.reader.listener.ReaderCallback;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.book.BookMark;
import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.model.book.HighLightTextEntity;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.ImageArea;
import com.ixlara.reader.model.draw.WordArea;
import com.ixlara.reader.view.ChapterCallback;
import com.ixlara.reader.view.ReaderEvent;
import com.ixlara.reader.widget.ReaderWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One instance plays three roles: the presenter's view, the reader widget's callback and the menu
 * listener. The presenter, the reader and the menu all report back into this object and share its
 * fields.
 */
public class BookContentActivity extends IMreadActivity implements BookContentView, ReaderCallback, BookMenuListener {

    /**
     * Failure panel. startReadViewFailed shows it, and initView and hideFailedView hide it.
     */
    @Bind(R.id.lt_failed_view)
    LinearLayout ltFailedView;
    @Bind(R.id.message_icon)
    ImageView messageIcon;
    @Bind(R.id.message_info)
    TextView messageInfo;
    @Bind(R.id.goto_btn)
    TextView gotoBtn;
    /**
     * Set to null in onDestroy, which is why most callbacks check it before use.
     */
    @Bind(R.id.book_menu_widget)
    BookMenuWidget bookMenuWidget;
    /**
     * Set to null in onDestroy and re-bound in startReadView if it is missing, so almost every use
     * is guarded by a null check.
     */
    @Bind(R.id.read_content_view)
    ReaderWidget readContentView;
    @Bind(R.id.lt_content)
    RelativeLayout ltContent;
    @Bind(R.id.progressbar)
    ProgressBar progressBar;
    /**
     * Title page image shown while the first chapter loads. showLoading(false) hides it and
     * releases its bitmap.
     */
    @Bind(R.id.book_fly_page)
    ImageView bookFlyPage;
    /**
     * Start of the current reading span. saveReadLog stores lastReadTime minus this value as the
     * time spent, then restarts the span through recordReadStartTime.
     */
    private long pageStartTime;
    private long lastReadTime;
    /**
     * Chapter the presenter last prepared or blocked on. pendingChapterName holds that chapter's
     * title when preparePay set it, and is null after prepareLogin.
     */
    private String pendingChapterId;
    private String pendingChapterName;
    /**
     * Keeps the spoken pay prompt from being queued twice within one needLogin or needPay call
     * while listening.
     */
    private boolean payPending = false;
    /**
     * Returned by GoToPayOrLogin. onActivityResult reads its chapter id to reload that chapter
     * after the pay or login screen returns.
     */
    private CMIntentInfoEntity payIntentInfo;
    /**
     * Sleep timer for listening. exitAutoReadOrListen and onDestroy cancel it and clear the field.
     */
    SleepTimer timer;
    private BroadcastReceiverPhone phoneReceiver;
    private BroadcastReceiverHeadset headsetReceiver;
    /**
     * Created only in initView, and only when the intent carries extras.
     */
    BookContentPresenter presenter;
    BookDetailEntity bookDetail;
    Context context;
    DatabaseManager database;
    BookSelectedPopupWindow selectedPopupWindow;

    /**
     * Grows a circular clip from (cx, cy) out to the view's diagonal, so the circle covers the
     * whole view from any origin. For example, a 1080x1920 view gives a radius of about 2203.
     * Below API 21 nothing runs and null is returned, so callers must not rely on getting an
     * animator back.
     */
    private static Animator startCircularReveal(final View v, int cx, int cy) {
        Animator animator = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float radiux = (float) Math.hypot(v.getWidth(), v.getHeight());
            animator = ViewAnimationUtils.createCircularReveal(v, cx, cy, 0, radiux);
            animator.setDuration(500);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
        return animator;
    }

    /**
     * Builds the title page from the book name and author, so bookDetail must already be set.
     * onThemeChange calls it again so the page is redrawn for the new theme.
     */
    private void showFlyPage() {

        Drawable flyPage = ReaderUtils.getFlyPageBitmap(BookContentActivity.this, bookDetail.getBook_name(), bookDetail.getAuthor());
        bookFlyPage.setImageDrawable(flyPage);
        bookFlyPage.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing unless the app may write system settings; the check itself may open a
     * permission dialog. Clearing keep-screen-on first means switching from "keep on" to a timed
     * mode does not leave the flag set. Type -1 writes back the system timeout read below, 0 keeps
     * the screen on, and 5 or 10 set that many minutes. Any other value only clears the flag and
     * stores the type.
     */
    void applyScreenKeepType(int type) {
        if (checkSystemSettingWritable()) {
            Logger.e("setScreenKeepOn type:" + type);
            DeviceUtils.cancleKeepScreenOn(BookContentActivity.this);
            AdHelper.setScreenKeepType(type);

            // The current system screen-off timeout in milliseconds. It is copied into AdHelper
            // only while nothing is stored there yet. For example, 30000 is stored on the first
            // call; after choosing five minutes the system value becomes 300000, but the stored
            // 30000 is kept because it is already nonzero.
            int lastSysLockTime = DeviceUtils.getScreenOffTime();

            if (lastSysLockTime != 0 && AdHelper.getSystemLockTime() == 0) {
                Logger.e("setSystemLockTime sys default:%d", lastSysLockTime);
                AdHelper.setSystemLockTime(lastSysLockTime);
            }
            Logger.e("setSrcollKeepOn type:%d sys default:%d", type, lastSysLockTime);

            switch (type) {
                case -1: {
                    if (lastSysLockTime != 0) {
                        Logger.e("setScreenKeepOn FOLLOW_SYSTEM" + ":" + lastSysLockTime);
                        DeviceUtils.setScreenOffTime(BookContentActivity.this, lastSysLockTime);
                    }
                    break;
                }
                case 0: {
                    Logger.e("setScreenKeepOn KEEP_ON");
                    DeviceUtils.setKeepScreenOn(BookContentActivity.this);
                    break;
                }
                case 5: {
                    // 5 * 60 * 1000 = 300000 ms; the ten-minute case below works out to 600000 ms.
                    Logger.e("setScreenKeepOn FIVE_MIN" + ":" + 5 * 60 * 1000);
                    DeviceUtils.setScreenOffTime(BookContentActivity.this, 5 * 60 * 1000);
                    break;
                }
                case 10: {
                    Logger.e("setScreenKeepOn TEN_MIN" + ":" + 10 * 60 * 1000);
                    DeviceUtils.setScreenOffTime(BookContentActivity.this, 10 * 60 * 1000);
                    break;
                }
            }
        }
    }

    //显示自动阅读菜单
    private void showAutoReadMenu(int baseSpeed, int autoReadType, boolean isclick) {
        // Replaces any open auto-read dialog with a fresh one built from the menu theme, the
        // reader's speed and type, and isclick, which is passed through to AutoReadMenuHandler.
        // Auto-read is stopped before the dialog appears, so the page does not advance behind it.
        if (readContentView == null || bookMenuWidget == null) {
            return;
        }
        readContentView.stopAutoRead();
        readContentView.stopAutoRead();

        // Dismisses the old dialog before creating the new one, so at most one is ever on screen.
        if (null != autoReadMenu) {
            autoReadMenu.dismiss();
            autoReadMenu = null;
        }

        autoReadMenu = new AutoReaderDialog(this, bookMenuWidget.getTheme(), baseSpeed, autoReadType, new AutoReadMenuHandler(this, isclick));
        autoReadMenu.show();
    }

    /**
     * Asks the presenter for the previous chapter only when the reader has no previous content
     * loaded yet. Progress callbacks therefore do not request the same chapter on every page turn.
     * A null or empty id does nothing.
     */
    private void downloadPreChapter(String pre_chapter_id) {
        if (readContentView == null || TextUtils.isEmpty(pre_chapter_id)) {
            return;
        }

        if (!readContentView.hasPreContent()) {
            Logger.i("download next chapter:" + pre_chapter_id);
            presenter.preparePreChapter(pre_chapter_id);
        }
    }

    //显示听书菜单
    private void showListenMenu(boolean isListening) {
        // Rebuilds the listen control menu from the current theme, the playing flag and
        // listenState. Any earlier instance is dismissed first, so only one exists at a time.
        if (readContentView == null || bookMenuWidget == null) {
            return;
        }
        if (null != listenMenu) {
            listenMenu.dismiss();
            listenMenu = null;
        }

        listenMenu = new ListenBookMenu(this, bookMenuWidget.getTheme(), isListening, listenState, new ListenControlHandler(this));
        listenMenu.initMenu();
    }

    /**
     * Joins the text of the WordArea items in order and skips images and any other area types. An
     * empty list or an image-only list returns "".
     */
    static String extractText(List<DrawArea> areas) {
        String text = "";
        for (DrawArea drawArea : areas) {
            if (drawArea instanceof WordArea) {
                text += ((WordArea) drawArea).getText();
            }
        }
        Logger.w("text:" + text);
        return text;
    }

    /**
     * Hides the failure panel if it is showing, and also hides the loading dialog in every case.
     */
    private void hideFailedView() {
        if (ltFailedView.getVisibility() == View.VISIBLE) {
            ltFailedView.setVisibility(View.GONE);
        }
        hideTransLoadingDialog();
    }

    /**
     * Counterpart of downloadPreChapter for the following chapter. A request goes out only when
     * the reader has no next content, and an empty id is ignored.
     */
    private void downloadNextChapter(String chapter_id) {
        if (readContentView == null || TextUtils.isEmpty(chapter_id)) {
            return;
        }

        if (!readContentView.hasNextContent()) {
            Logger.i("download pre chapter:" + chapter_id);
            presenter.prepareNextChapter(chapter_id);
        }
    }

    /**
     * The null check stops repeated onResume calls from registering a second receiver. After it is
     * first created, the field stays set.
     */
    private void registerBatteryReceiver() {
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryReceiver(BookContentActivity.this);
            registerReceiver(batteryReceiver, createBatteryFilter());

        }
    }

    /**
     * Unregisters only a receiver that was actually created; onDestroy calls it.
     */
    private void unregisterBatteryReceiver() {
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering also delivers the current
     * battery state straight away.
     */
    private static IntentFilter createBatteryFilter() {
        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        return batteryFilter;
    }

    /**
     * Stores the auto-pay setting for this book and source, then reads it back by book id and
     * gives the first matching row to the presenter. If no row matches, the presenter's current
     * entity stays as it is.
     */
    private void refreshAutoPayInfo() {
        AdHelper.saveAutoPayInfo(context, bookDetail.getBook_id(), bookDetail.getSource_id());
        List<BookAutoPayEntity> list = database.findAllByWhere(BookAutoPayEntity.class, SqlBuilder.sqlWhereWithBookId(bookDetail.getBook_id()));
        if (list != null && list.size() > 0) {
            presenter.setBookAutoPayEntity(list.get(0));
        }
    }

    /**
     * Splits milliseconds into minutes and seconds and zero-pads both to two digits. For example,
     * 125000 gives 2 minutes and 5 seconds, so "02:05". Minutes are not wrapped into hours:
     * 6000000 gives "100:00".
     */
    public static String formatTime(long ms) {
        long minutes = ms / 60000L;
        long seconds = (ms - 60000L * minutes) / 1000L;
        return (minutes < 10L ? "0" + minutes : String.valueOf(minutes)) + ":" +
                (seconds < 10L ? "0" + seconds : String.valueOf(seconds));
    }

    /**
     * Skipped while TTS is speaking, so time spent listening keeps counting from the earlier start
     * until speech stops.
     */
    private void recordReadStartTime() {
        if (!TTSUtils.getInstance().isSpeaking()) {
            pageStartTime = System.currentTimeMillis();
            lastReadTime = pageStartTime;
        }
    }

    /**
     * For online books (isLocal 0) it writes a read-log row for the current chapter position and
     * the time since pageStartTime, then restarts the timer. The presenter saves reading history
     * whenever the reader exists, for local books too. Pause, stop, chapter changes and navigation
     * all call it, so it runs often.
     */
    private void saveReadLog() {
        if (readContentView != null && bookDetail.getIsLocal() == 0) {
            Logger.e("saveReadLog :" + readContentView.getChapterName());
            lastReadTime = System.currentTimeMillis();
            // A 14-digit local timestamp; the same value fills both current_time and read_time.
            String dateTime = new SimpleDateFormat("yyyyMMddHHmmss")
                    .format(new Date(lastReadTime));
            ReadLogEntity readLogEntity = new ReadLogEntity();
            readLogEntity.setCurrent_chapterid(readContentView.getCurrentChapterId());
            readLogEntity.setChapter_id(readContentView.getCurrentChapterId());
            readLogEntity.setChapter_name(readContentView.getChapterName());
            readLogEntity.setPlayorder(readContentView.getChapterIndex());
            readLogEntity.setChapter_offset(readContentView.getLastGlobalIndex());
            readLogEntity.setCharge_fee(bookDetail.getPrice() + "");
            readLogEntity.setCharge_type(bookDetail.getCharge_mode());
            readLogEntity.setContent_id(bookDetail.getBook_id());
            readLogEntity.setSource_content_id(bookDetail.getSource_bid());
            readLogEntity.setSource_id(bookDetail.getSource_id());
            // Reading time in milliseconds for the span that started at pageStartTime.
            readLogEntity.setCurrent_read_time(lastReadTime - pageStartTime);
            readLogEntity.setCurrent_time(dateTime);
            readLogEntity.setRead_time(dateTime);
            readLogEntity.setContent_type(1);
            readLogEntity.setIs_upload(0);
            readLogEntity.setReview_status(bookDetail.getReview_status());

            // The row key is book id, chapter id and chapter offset. A matching row is updated and
            // otherwise a new one is inserted, so saving twice at the same page does not duplicate
            // the entry.
            String where = SqlBuilder.sqlSelectMarkInfo(readLogEntity.getContent_id(), readLogEntity.getChapter_id(),
                    readLogEntity.getChapter_offset());
            boolean isExist = database.checkDataExist(ReadLogEntity.class, where);
            if (isExist) {
                database.update(readLogEntity);
            } else {
                database.save(readLogEntity);
            }
            recordReadStartTime();
        }
        if (readContentView != null) {
            presenter.saveReadHistory(readContentView);
        }
    }

    @Override
    protected boolean isSetupWindowAnimations() {
        return false;
    }

    @Override
    protected void initView() {
        // Order matters here. The database and bookDetail must exist before showFlyPage and the
        // presenter, and the presenter must exist before initData asks it to load content.
        context = this;

        database = DatabaseManager.create(context, "imread.db");

        Bundle args = getIntent().getExtras();
        if (args != null) {
            // The book to read arrives under "intent_entity". The title page and loading dialog
            // cover the screen until the first chapter arrives.
            bookDetail = args.getParcelable("intent_entity");
            showFlyPage();
            showTransLoadingDialog();

            presenter = new BookContentPresenterImpl(BookContentActivity.this, bookDetail, BookContentActivity.this,
                    "BookContentActivity");
            presenter.initData();
            // A share link is fetched only for online books that do not already have one.
            if (bookDetail.getIsLocal() == 0) {
                if (TextUtils.isEmpty(bookDetail.getShare_url())) {
                    presenter.getShareUrl();
                }
            }
        }
        ltFailedView.setVisibility(View.GONE);

        // Both receivers registered here are unregistered in onDestroy.
        registerPhone();
        registerHeadset();

        // Reapplies the screen-timeout choice the user saved earlier.
        applyScreenKeepType(AdHelper.getScreenKeepType());

        // TTS status changes are sent to TtsStatusListener, which holds a reference to this
        // activity.
        TTSUtils.getInstance().setStatusCallBack(ttsCallBack);
    }

    @Override
    public void reSetBookDetail(BookDetailEntity bookDetail) {
        this.bookDetail = bookDetail;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected Toolbar setFullTitleBar() {
        return null;
    }

    @Override
    protected AppBarLayout setAppBarLayout() {
        return null;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_book_content;
    }

    /**
     * Always true below Android M. On M and later it asks Settings.System.canWrite, and when that
     * is false it shows a dialog whose positive button is handled by WriteSettingsDialogListener.
     * The return value is the permission state now, not the outcome of that dialog.
     */
    @TargetApi(23)
    final boolean checkSystemSettingWritable() {
        boolean canWrite = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canWrite = Settings.System.canWrite(this);
        }
        Logger.e("systemSettingCheck:" + canWrite);
        if (!canWrite) {
            new CustomDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.bookcontent_systemset))
                    .setPositiveButton(getResources().getString(R.string.set),
                            new WriteSettingsDialogListener(this))
                    .setNegativeButton(getResources().getString(R.string.cancel),
                            new DismissDialogListener(this))
                    .create().show();
        }
        return canWrite;
    }

    /**
     * Opens the lock-time picker only when settings are writable. Otherwise
     * checkSystemSettingWritable has already shown the permission dialog.
     */
    final void showSettingsDialog() {
        if (!checkSystemSettingWritable()) {
            return;
        }
        new LockScreenTimeDialog(BookContentActivity.this, null, new ScreenLockListener(BookContentActivity.this)).show();
    }

    /**
     * Created in registerBatteryReceiver and unregistered in unregisterBatteryReceiver.
     */
    private BatteryReceiver batteryReceiver;

    @Override
    public void OnImageDownload(String url, Bitmap image) {
        AdHelper.downLoadImage(getContext(), url, image);
    }

    @Override
    public void initBreathAds(ArrayList<ContentEntity> entities) {
        // An empty ad list leaves the menu widget untouched.
        if (entities.size() > 0 && bookMenuWidget != null)
            bookMenuWidget.initADS(entities);
    }

    /**
     * At most one auto-read dialog at a time; onAutoReadMenuDismiss and onActivityResult clear it.
     */
    AutoReaderDialog autoReadMenu;
    /**
     * At most one listen menu at a time; onListenMenuDismiss and onActivityResult clear it.
     */
    ListenBookMenu listenMenu;

    /**
     * Passed to ListenBookMenu, and set back to 0 when listening is exited.
     */
    int listenState;

    @Override
    public void needLogin(CMLoginEntity entity, String chapter_id) {
        Logger.w("needLogin chapter_id:" + chapter_id);
        // The flag is cleared before the check, so the spoken prompt is queued on every call made
        // while listening.
        payPending = false;
        if (readContentView != null && readContentView.IsListen() && !payPending) {
            payPending = true;
            TTSUtils.getInstance().speakPayChapter();
        }
        payIntentInfo = presenter.GoToPayOrLogin(chapter_id, null, 1, null, null);
    }

    @Override
    public void needPay(CMPayEntity entity, String chapter_id) {
        Logger.w("needPay chapter_id:");
        if (readContentView != null && readContentView.IsListen() && !payPending) {
            payPending = true;
            TTSUtils.getInstance().speakPayChapter();
        }
        payPending = false;
        if (bookDetail != null && bookDetail.getSource_bid() != null) {
            String url = null;
            // A url is built only when getCmccNewType is 1. Two config properties are joined, and
            // the $bid, $cid and $cm placeholders are replaced by the source book id, the chapter
            // id and a third property. In every other case the url stays null.
            if (entity.getCmccNewType() == 1) {
                url = ConfigManager.getInstence().getProperty("1", ConfigManager.f)
                        + ConfigManager.getInstence().getProperty("1", ConfigManager.g);
                url = url.replace("$bid", bookDetail.getSource_bid()).replace("$cid", chapter_id).replace("$cm", ConfigManager.getInstence().getProperty("1", ConfigManager.ay));
            }
            // The chapter title falls back to the entity name when the chapter name is empty.
            String chapter_title = entity.getChapterName();
            if (TextUtils.isEmpty(chapter_title)) {
                chapter_title = entity.getName();
            }
            payIntentInfo = presenter.GoToPayOrLogin(chapter_id, chapter_title, 2, null, url);
        } else {
            presenter.showDialog(readContentView);
        }
    }

    @Override
    public void preparePay(CMPayEntity entity, String chapter_id, ChapterCallback callback) {
        Logger.w("preparePay chapter_id:" + chapter_id);
        pendingChapterId = chapter_id;
        pendingChapterName = entity.getChapterName();
        if (TextUtils.isEmpty(pendingChapterName)) {
            pendingChapterName = entity.getName();
        }
        if (readContentView != null) {
            if (callback == ChapterCallback.NEXT) {
                readContentView.setNextChapter(null, null, null, null);
            } else {
                if (callback == ChapterCallback.PREVIOUS) {
                    readContentView.setPreChapter(null, null, null, null);
                }
            }
        }
    }

    @Override
    public void prepareLogin(CMLoginEntity entity, String chapter_id, ChapterCallback callback) {
        Logger.w("prepareLogin chapter_id:" + chapter_id);
        pendingChapterId = chapter_id;
        pendingChapterName = null;
        if (readContentView != null) {
            if (callback == ChapterCallback.NEXT) {
                readContentView.setNextChapter(null, null, null, null);
            } else {
                if (callback == ChapterCallback.PREVIOUS) {
                    readContentView.setPreChapter(null, null, null, null);
                }
            }
        }
    }

    @Override
    public void prepareChapter(final ChapterEntity entity, List<HighLightTextEntity> highLightTextEntities,
                               List<BookMark> markEntities, ImageArea ad, final ChapterCallback callback) {
        Logger.w("prepareChapter chapter_id:" + entity.getChapterId());
        pendingChapterId = entity.getChapterId();
        if (readContentView != null) {
            AdHelper.unLockCatalog(entity.getChapterId(), bookDetail.getBook_id());
            if (callback == ChapterCallback.NEXT) {
                readContentView.setNextChapter(entity, highLightTextEntities, markEntities, ad);
            } else {
                if (callback == ChapterCallback.PREVIOUS) {
                    readContentView.setPreChapter(entity, highLightTextEntities, markEntities, ad);
                }
            }
        }
    }

    @Override
    @TargetApi(23)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both menus are dismissed on every return, because they may have been open when the other
        // screen was launched.
        super.onActivityResult(requestCode, resultCode, data);

        if (autoReadMenu != null) {
            autoReadMenu.dismiss();
            autoReadMenu = null;
        }
        if (listenMenu != null) {
            listenMenu.dismiss();
            listenMenu = null;
        }

        // 9999: back from the system write-settings screen
        if (requestCode == 9999) {
            Logger.w("onActivityResult GOTO_SYSTEM_SETTING ");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.System.canWrite(this)) {
                    Logger.w("WRITE_SETTINGS permission granted");
                    applyScreenKeepType(AdHelper.getScreenKeepType());
                } else {
                    Logger.e("WRITE_SETTINGS permission not granted");
                }
            }
        }

        // Successful results are grouped by request code. 1002/1007 pay for the book;
        // 1008/1020/10014 refresh auto-pay and download; 2000/2010 reload the chapter from
        // payIntentInfo; 2001/2011 and 2005 also refresh auto-pay and unlock the whole book when
        // charge mode is 1.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 9:
                case 10103: {
                    if (bookDetail == null) {
                    }
                    break;
                }
                case 1002:
                case 1007: {
                    presenter.payBook();
                    break;
                }
                case 1008:
                case 1020:
                case 10014: {
                    refreshAutoPayInfo();
                    presenter.payToDownload();
                    break;
                }
                case 2000:
                case 2010: {
                    // Without stored intent info there is no chapter to reload, so the result is
                    // ignored.
                    if (payIntentInfo != null) {
                        presenter.getChapter(payIntentInfo.getChapterid(), 0, null);
                    }
                    break;
                }
                case 2001:
                case 2011: {
                    if (payIntentInfo != null) {
                        refreshAutoPayInfo();
                        presenter.getChapter(payIntentInfo.getChapterid(), 0, null);
                        // Charge mode 1 unlocks every chapter of the book in the catalog, using
                        // the chapter count.
                        if (bookDetail.getCharge_mode() == 1) {
                            AdHelper.unLockBook(bookDetail.getBook_id(), bookDetail.getChapter_count());
                        }
                    }
                    break;
                }
                case 2005: {
                    if (payIntentInfo != null) {
                        refreshAutoPayInfo();
                        presenter.getChapter(payIntentInfo.getChapterid(), 0, null);
                        if (bookDetail.getCharge_mode() == 1) {
                            AdHelper.unLockBook(bookDetail.getBook_id(), bookDetail.getChapter_count());
                        }
                    }
                    break;
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled pay or login screen goes back to the last page of the current chapter
            // and leaves auto-read or listening, so playback does not move on to the blocked
            // chapter.
            Logger.e("onActivityResult");
            switch (requestCode) {
                case 2000:
                case 2001:
                case 2005:
                case 2010:
                case 2011: {
                    if (readContentView != null) {
                        readContentView.showChapterLastPage();
                    }
                    exitAutoReadOrListen();
                    break;
                }
            }
        } else if (resultCode == 1100 && payIntentInfo != null) {
            // Result code 1100 refreshes the book detail and reloads the chapter from
            // payIntentInfo, but only if a pay or login flow stored one.
            presenter.refreshBookDetailAndGetChapter(bookDetail.getBook_id(), payIntentInfo.getChapterid());
        }
    }

    @Override
    public void startReadView(BookEntity book, ChapterEntity chapter, List<HighLightTextEntity> highLights,
                              List<BookMark> markEntities, ImageArea ad) {
        hideLoading();
        AdHelper.clearMemory();

        // If the bound reader field is gone, the bindings are reset and bound again so the fields
        // point at the current layout before use.
        if (readContentView == null) {
            ButterKnife.unbind(this);
            ButterKnife.bind(this);
        }

        if (readContentView != null) {
            Logger.w("chapter_id:" + chapter.getChapterId() + " offset:" + chapter.getChapterOffSet());
            AdHelper.unLockCatalog(chapter.getChapterId(), bookDetail.getBook_id());

            // The font comes from the saved font type, with FontUtils.get() passed alongside; the
            // size goes through the presenter's conversion of the saved size.
            Typeface typeface = presenter.getReaderTextFont(BookMenuUtils.getFontType(),FontUtils.get());
            float textSize = presenter.getReaderTextSize(BookMenuUtils.getTextSize());
            readContentView.initReader(book, chapter, highLights, markEntities, ad, typeface, textSize, this);
            bookMenuWidget.setOnMenuItemClickListener(this);
            bookMenuWidget.initData(bookDetail.getBook_id(), bookDetail.getChapter_count(), bookDetail.getPalyorder(),
                    false, bookDetail.getBook_name(), chapter.getChapterId(),
                    bookDetail.getReview_status() != 0, bookDetail.getIsLocal());

            recordReadStartTime();
        }
    }

    @Override
    public void startNewChapter(ChapterEntity chapter, List<HighLightTextEntity> highLights, List<BookMark> markEntities, ImageArea ad) {
        if (readContentView != null) {
            saveReadLog();
            AdHelper.unLockCatalog(chapter.getChapterId(), bookDetail.getBook_id());
            readContentView.updateReader(chapter, highLights, markEntities, ad);
            hideFailedView();
        }
    }

    @Override
    public void startReadViewFailed(String chapter_id) {
        hideTransLoadingDialog();
        bookDetail.setCurrent_chapter_id(chapter_id);
        ltFailedView.setVisibility(View.VISIBLE);
        gotoBtn.setText(getResources().getString(R.string.expert_reload));
        if (NetworkUtils.isNetworkAvailable(BookContentActivity.this)) {
            messageInfo.setText(getResources().getString(R.string.expert_load_fail));
            if (IMReadApplication.isDarkTheme)
                messageIcon.setImageResource(R.mipmap.dark_no_data);
            else
                messageIcon.setImageResource(R.mipmap.light_no_data);
        } else {
            if (IMReadApplication.isDarkTheme)
                messageIcon.setImageResource(R.mipmap.dark_net_error);
            else
                messageIcon.setImageResource(R.mipmap.light_net_error);
            messageInfo.setText(getResources().getString(R.string.expert_network_error_check));
        }


        gotoBtn.setOnClickListener(new GotoChapterClickListener(BookContentActivity.this));

        if (readContentView != null) {
            exitAutoReadOrListen();
        }
    }

    public void registerHeadset() {
        // ACTION_AUDIO_BECOMING_NOISY is sent when audio is about to move to the speaker, for
        // example when headphones are unplugged.
        headsetReceiver = new BroadcastReceiverHeadset();
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(headsetReceiver, filter);
    }

    /**
     * Listens for the phone-state broadcast with the highest priority the filter allows.
     */
    public void registerPhone() {
        phoneReceiver = new BroadcastReceiverPhone();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PHONE_STATE");
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(phoneReceiver, filter);
    }

    /**
     * Created with the field, so it exists before initView registers it with TTSUtils.
     */
    TTSUtils.StatusCallBack ttsCallBack = new TtsStatusListener(BookContentActivity.this);

    @Override
    public int swipeBackType() {
        return SwipeBackConstants.SWIP_NULL;
    }

    @Override
    public void onReaderProgress(int total_size, int remain_index, String pre_chapter_id, String next_chapter_id) {
        Logger.i("onReaderProgress total :%d  index:%d pre_chapter_id :%s next_chapter_id :%s",
                total_size, remain_index, pre_chapter_id, next_chapter_id);
        float total = total_size * 1.0f;
        float remain = remain_index * 1.0f;
        // Truncated percentage. For example, 6 of 10 gives 60 and 5 of 10 gives 50.
        int progress = (int) (remain / total * 100);

        if (bookMenuWidget != null) {
            // Position 1 always shows 0, so the first page of a 10-page chapter reads 0 instead of
            // 10.
            if (remain_index == 1) {
                bookMenuWidget.setChapterProgress(0);
            } else {
                bookMenuWidget.setChapterProgress(progress);
            }
        }

        // Chapters of four pages or fewer prefetch on both sides. Longer chapters prefetch the
        // next chapter past 50 and the previous one below 50; exactly 50 requests neither.
        if (total_size <= 4) {
            downloadNextChapter(next_chapter_id);
            downloadPreChapter(pre_chapter_id);
        } else {
            if (progress > 50) {
                downloadNextChapter(next_chapter_id);
            } else if (progress < 50) {
                downloadPreChapter(pre_chapter_id);
            }
        }
    }

    @Override
    public void onReaderChapterChanged(String chapter_id, String chapter_name) {
        if (bookMenuWidget != null) {
            bookMenuWidget.setCurrentChapter(chapter_id);
            recordReadStartTime();
        }
    }

    @Override
    public void onReaderEvent(final String chapter_id, String chapter_name, List<DrawArea> areas, HighLightTextEntity selected,
                              ReaderEvent event) {
        // Action 0 is a tap that opens the menu, 1 is a tap on a word, 2 a tap on an image, and 4
        // a text selection. Other actions are ignored.
        switch (event.getAction()) {
            case 0:
                Logger.w("onSingleTapUp");
                bookMenuWidget.showMenu();
                break;
            case 1:
                if (areas.get(0) instanceof WordArea) {
                    String anchor = areas.get(0).getLinkUrl();
                    final String url = anchor;
                    Logger.w("Test:%s,url:%s", ((WordArea) areas.get(0)).getText(), url);
                    if (bookDetail.getIsLocal() == 1 && !url.startsWith("http://")) {
                        Logger.e("处理本地url:%s", url);
                        final String linkChapterId = FileNameUtils.getChapterId(url);
                        Logger.e("chapter_id:%s", linkChapterId);
                        presenter.getChapter(linkChapterId, 0, null);
                    }
                }
                break;
            case 2:
                if (areas.get(0) instanceof ImageArea) {
                    String anchor = ((ImageArea) areas.get(0)).getLinkUrl();
                    final String url = anchor;
                    Logger.w("url:" + url);
                    // An image with a link opens it as an ad and stops there; an image without a
                    // link opens the menu instead.
                    if (!TextUtils.isEmpty(url)) {
                        ActivityNavigator.openAD(BookContentActivity.this, url, bookDetail.getBook_id());
                        return;
                    } else {
                        bookMenuWidget.showMenu();
                    }

                }
                break;
            case 4:
                // The selection popup is created once and refilled with setData afterwards. The
                // reader is given the popup each time so it can work with the shown selection.
                if (selectedPopupWindow == null) {
                    selectedPopupWindow = new BookSelectedPopupWindow(context, bookDetail.getIsLocal() == 1,
                            chapter_id, chapter_name, areas, selected, popupListener);
                } else {
                    selectedPopupWindow.setData(bookDetail.getIsLocal() == 1, chapter_id, chapter_name,
                            areas, selected, popupListener);
                }
                selectedPopupWindow.show(ltContent, event.getX(), event.getY());
                readContentView.setPopupWindow(selectedPopupWindow);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReaderFinished(String chapterId, String chapterName) {
        saveReadLog();
    }

    @Override
    public void onReaderError(ReaderException ex) {
        showEmpty(getResources().getString(R.string.expert_load_fail),
                getResources().getString(R.string.expert_reload));
    }

    /**
     * Handles actions chosen in the selection popup; it is passed to the popup when the popup is
     * created or refilled.
     */
    HighlightMenuListener popupListener = new HighlightMenuHandler(BookContentActivity.this);


    @Override
    public void onMarkClick(View view, boolean add, String preId) {
        if (readContentView != null) {
            Logger.e("ReaderWidget getmark");
            BookMark mark = readContentView.getCurrentPageMarkInfo();
            mark.setMark_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
            // The mark is assigned to preId whenever its chapter id differs, so the bookmark is
            // filed under the chapter the menu reported.
            if (!mark.getChapter_id().equals(preId)) {
                mark.setChapter_id(preId);
            }

            int start = readContentView.getFirstGlobalIndex();
            int end = readContentView.getLastGlobalIndex();

            presenter.saveOrDelBookMark(add, mark, start, end);
            readContentView.updateBookMark(add);
            readContentView.updateBookMarkList(presenter.getBookMarkList(preId));
            readContentView.repaint();
            bookMenuWidget.refreshBookMark(bookDetail.getBook_id());
        }
    }

    @Override
    public void onPaibanChange(View view, int paiban) {
        // Layout changes are ignored while the loading dialog is open; otherwise the choice is
        // saved and applied.
        if (readContentView != null && !isTransDialogShow()) {
            BookMenuUtils.setPaiBan(paiban);
            readContentView.updatePaiban(paiban);
        }
    }

    @Override
    public void onThemeEditClick(View view) {
        bookMenuWidget.hideMenu();
        final ColorPickerMenu menu = new ColorPickerMenu(BookContentActivity.this, 0, new ThemeColorListener(BookContentActivity.this));
        menu.show();
    }

    @Override
    public void onThemeClick(View view, int theme) {
        if (readContentView != null) {

            ltContent.setBackgroundColor(ReaderUtils.getReadTheme(this).getReaderBackgroundColor());

            boolean beforeNight = IMReadApplication.isDarkTheme;
            BookMenuUtils.setTheme(theme);
            // The dark flag is cleared for every theme and set again only for theme 4, so
            // beforeNight differs from it only when entering or leaving night mode.
            IMReadApplication.isDarkTheme = false;
            switch (theme) {
                case 0:
                    readContentView.updateTheme(R.style.ReaderDefaultTheme);
                    break;
                case 1:
                    readContentView.updateTheme(R.style.ReaderBrownTheme);
                    break;
                case 2:
                    readContentView.updateTheme(R.style.ReaderGreenTheme);
                    break;
                case 4:
                    IMReadApplication.isDarkTheme = true;
                    readContentView.updateTheme(R.style.ReaderNightTheme);
                    break;
                case 5:
                    // Theme 5 applies the user-defined colours instead of a fixed style.
                    readContentView.updateUserDefinedTheme();
                    break;
            }
            startCircularReveal(readContentView, (int) view.getX(), DeviceUtils.getScreenHeight(context));

            if (beforeNight != IMReadApplication.isDarkTheme) {
                boolean isNight = IMReadApplication.isDarkTheme;
                SkinStyle currentState = SkinStyle.Light;

                SkinHelper.setSkinStyle(BookContentActivity.this, isNight ? SkinStyle.Dark : currentState, null);
                Intent intent = new Intent("com.ixlara.lite.update.theme.change");
                sendBroadcast(intent);
            }

        }
    }

    @Override
    public void onFontChange(View view, int fontType) {
        if (readContentView != null && !isTransDialogShow()) {
            Typeface typeface = presenter.getReaderTextFont(fontType, readContentView.getCurrentTypeface());
            readContentView.updateTextFont(typeface);
        }
    }

    @Override
    public void onMarkChange(boolean isMark) {
        if (bookMenuWidget != null) {
            bookMenuWidget.setMark(isMark);
        }
    }

    @Override
    public void onFullAdShow(String pic_url) {
        ContentEntity entity = AdHelper.getADEntity(pic_url, bookDetail.getBook_id());
        if (entity != null) {
            AdHelper.statisticalAD("1", entity);//统计广告
        }
    }

    @Override
    public void onBackClick(View view) {
        if (bookMenuWidget != null && bookMenuWidget.isMenuShow()) {
            bookMenuWidget.hideMenu();
        }
        if (readContentView != null && (readContentView.IsAutoRead() || readContentView.IsListen())) {
            exitAutoReadOrListen();
        } else {
            saveReadLog();
            presenter.showDialog(readContentView);
        }

    }

    @Override
    public void onBookDetailClick(View view) {
        if (bookMenuWidget != null) {
            bookMenuWidget.hideMenu();
        }
        ContentEntity contentEntity = new ContentEntity();
        contentEntity.setContent_id(bookDetail.getBook_id());
        contentEntity.setType(1);
        ActivityNavigator.navigatorForContentView(BookContentActivity.this, 0, 0, 0, contentEntity, null);
    }

    @Override
    public void onBtnCommentClick(View view) {
        Bundle args = new Bundle();
        args.putString("intent_type", bookDetail.getType() + "");
        args.putString("content_id", bookDetail.getBook_id());
        args.putString("intent_comments", "");
        args.putString("intent_resource", bookDetail.getBook_name());
        ActivityNavigator.readyGo(BookContentActivity.this, CommentsListActivity.class, args);
    }

    @Override
    public void onBtnMoreClick(View view) {
        if (bookMenuWidget != null) {
            bookMenuWidget.hideMenu();
            ReadBottomSetDialog dialog = new ReadBottomSetDialog(this, bookDetail.getIsLocal());
            dialog.setOnClickListener(new com.ixlara.lite.other.bookcontent.BookMenuListener(this));
            dialog.show();
        }
    }

    @Override
    public void onShareClick(View view) {
        if (bookMenuWidget != null) {
            bookMenuWidget.hideMenu();
        }
        ShareHelper helper = new ShareHelper(this, "5", bookDetail.getBook_id());
        helper.shareMethods(bookDetail.getBook_name(), bookDetail.getBook_brief(), bookDetail.getBig_coverlogo(), bookDetail.getShare_url());
    }

    @Override
    public void onFlipTypeChange(View view, int fliptype) {
        if (readContentView != null && !isTransDialogShow()) {
            BookMenuUtils.setFlipType(fliptype);
            presenter.setReaderAnimationType(readContentView, fliptype);
        }
    }

    @Override
    public void onBrightChange(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.w("onBrightChange progress: %d", progress);
        BrightnessUtils.setBrightness(BookContentActivity.this, progress);
    }

    @Override
    public void onTextSizeChange(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.w("onTextSizeChange progress: %d", progress);
        // Programmatic seek bar updates return early, so only user drags save a size and re-layout
        // the text.
        if (!fromUser) {
            return;
        }
        if (readContentView != null) {
            BookMenuUtils.setTextSize(progress);
            readContentView.updateTextSize(presenter.getReaderTextSize(progress));
        }
    }

    @Override
    public void onChapterProgressChange(SeekBar seekBar, int progress, boolean fromUser) {
        Logger.w("onChapterProgressChange progress: %d  formUser:%b", progress, fromUser);
        if (readContentView != null) {
            readContentView.setChapterProgress(progress);
        }
    }

    @Override
    public void onBookMarkShow(boolean isMark) {
        if (bookMenuWidget != null) {
            bookMenuWidget.setMark(isMark);
        }
    }

    @Override
    public void onNeedLoginOrPay(String chapter_id, ChapterCallback callback) {
        if (TextUtils.isEmpty(chapter_id)) {
            return;
        }
        saveReadLog();
        Logger.e("onNeedLoginOrPay:" + chapter_id + "   |" + callback);
        if (readContentView != null) {
            readContentView.stopAutoRead();
            readContentView.stopListen();
        }
        if (bookDetail.getIsLocal() == 1) {
            presenter.getChapter(chapter_id, 0, callback);
        } else {
            payIntentInfo = presenter.GoToPayOrLogin(chapter_id, pendingChapterName, 0, callback, null);
        }

    }

    @Override
    public void onPreChapterClick(View view) {
        if (isTransDialogShow() || readContentView == null) {
            return;
        }

        if (!TextUtils.isEmpty(readContentView.getPreChapterId())) {
            saveReadLog();
            presenter.getChapter(readContentView.getPreChapterId(), 0, ChapterCallback.PREVIOUS);
        } else {
            DialogUtils.showToast(getResources().getString(R.string.bookcontent_fist_chapter));
        }
    }

    @Override
    public void onNextChapterClick(View view) {
        if (isTransDialogShow() || readContentView == null) {
            return;
        }

        if (!TextUtils.isEmpty(readContentView.getNextChapterId())) {
            saveReadLog();
            presenter.getChapter(readContentView.getNextChapterId(), 0, ChapterCallback.NEXT);
        } else {
            DialogUtils.showToast(getResources().getString(R.string.bookcontent_last_chapter));
        }
    }

    @Override
    public void onBookmarkClick(View view, BookMarkEntity entity) {
        Logger.w("onBookmarkClick");
        if (readContentView == null || entity == null) {
            return;
        }
        Logger.w("%s,%d", entity.getBrief(), entity.getChapter_offset());
        if (entity.getChapter_id().equals(readContentView.getCurrentChapterId())) {
            readContentView.setChapterOffset(entity.getChapter_offset());
        } else {
            presenter.getChapter(entity.getChapter_id(), entity.getChapter_offset(), null);
        }
        if (bookMenuWidget != null) {
            bookMenuWidget.hideMenu();
        }
    }

    @Override
    public void onChapterClick(View view, String chapter_id, int order, boolean isCanRead) {
        Logger.w("onChapterClick chapter_id: %s", chapter_id);
        if (bookMenuWidget != null) {
            bookMenuWidget.hideMenu();
        }

        // When isCanRead is true, the chapter id and play order are also written into the book
        // detail before loading.
        if (isCanRead) {
            Logger.w("need to login");
            bookDetail.setCurrent_chapter_id(chapter_id);
            bookDetail.setPalyorder(order);
        }
        presenter.getChapter(chapter_id, 0, null);

    }

    @Override
    protected void onThemeChange(boolean isNight) {
        if (bookFlyPage.getVisibility() == View.VISIBLE) {
            showFlyPage();
        }
    }

    @Override
    public void onChangeFontTypeFail(int fontType) {
        if (bookMenuWidget != null) {
            bookMenuWidget.fontSetSelected(fontType);
            DialogUtils.showToast(getResources().getString(R.string.bookcontent_font_status));
        }
    }

    @Override
    public void onAutoReadClick(View view) {
        Logger.e("onAutoReadClick");
        if (readContentView != null) {
            readContentView.startAutoRead();
            DeviceUtils.setKeepScreenOn(BookContentActivity.this);
        }
    }

    @Override
    public void onListenClick(View view) {
        Logger.e("onListenClick");
        if (readContentView != null && TTSUtils.getInstance().checkSupport(BookContentActivity.this)) {
            readContentView.startListen();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is always consumed. It opens the auto-read dialog, the listen menu or the
        // main menu, depending on the reader's mode.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (readContentView != null) {
                if (readContentView.IsAutoRead()) {
                    int baseSpeed = readContentView.getAutoReadBaseSpeed();
                    int type = readContentView.getAutoReadType();
                    showAutoReadMenu(baseSpeed, type, true);
                } else if (readContentView.IsListen()) {
                    showListenMenu(readContentView.IsListening());
                } else if (bookMenuWidget != null && !bookMenuWidget.isMenuShow()) {
                    bookMenuWidget.showMenu();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called when the dialog closes so showAutoReadMenu knows there is nothing left to dismiss.
     */
    final void onAutoReadMenuDismiss() {
        autoReadMenu = null;
    }

    final void onListenMenuDismiss() {
        listenMenu = null;
    }

    final void exitAutoReadOrListen() {
        // Auto-read and listening are checked separately, so both are exited if both are on.
        // Leaving listening also cancels the sleep timer and resets listenState.
        if (readContentView != null) {
            if (readContentView.IsAutoRead()) {
                readContentView.exitAutoRead();
                DeviceUtils.cancleKeepScreenOn(BookContentActivity.this);
            }
            if (readContentView.IsListen()) {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                listenState = 0;
                readContentView.exitListen();
            }

        }
    }

    @Override
    protected void onResume() {
        recordReadStartTime();
        registerBatteryReceiver();
        if (readContentView != null) {
            readContentView.repaint();
        }
        if (isTransDialogShow()) {
            hideTransLoadingDialog();
        }
        super.onResume();
        Logger.w("BookContentActivityonResume");
    }

    @Override
    protected void onStop() {
        // Saves the log first. If auto-read is on, the auto-read dialog is opened with the current
        // speed and type and isclick false, which also stops auto-read. The reader is then reset.
        saveReadLog();
        if (readContentView != null && readContentView.IsAutoRead()) {
            showAutoReadMenu(readContentView.getAutoReadBaseSpeed(), readContentView.getAutoReadType(), false);

        }

        if (readContentView != null) {
            readContentView.reset();
        }

        super.onStop();
        Logger.w("BookContentActivityonStop");
    }

    @Override
    protected void onPause() {
        overridePendingTransition(0, 0);
        super.onPause();
        saveReadLog();
        // The shelf check uses the book id as content id; books not on the shelf are left off it.
        final boolean collected = database.checkDataExist(BookShelfEntity.class,
                SqlBuilder.sqlWhereWithContentId(bookDetail.getBook_id()));
        if (collected && presenter != null) {
            presenter.saveReadToShelf(readContentView);
        }
        AdHelper.upLoadReadLog();
    }

    @Override
    protected void onDestroy() {
        Logger.w("BookContentActivityonDestroy");
        AdHelper.setSystemTimeScreenOn(BookContentActivity.this);
        unregisterBatteryReceiver();
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (bookMenuWidget != null) {
            bookMenuWidget.clear();
            bookMenuWidget = null;
        }
        if (readContentView != null) {
            readContentView.reset();
            readContentView.destroy();
            readContentView = null;
        }
        if (selectedPopupWindow != null) {
            selectedPopupWindow.dismiss();
            selectedPopupWindow = null;
        }
        if (phoneReceiver != null) {
            unregisterReceiver(phoneReceiver);
        }
        if (headsetReceiver != null) {
            unregisterReceiver(headsetReceiver);
        }
    }

    @Override
    public void onSystemBrightness(int brightness) {
        super.onSystemBrightness(brightness);
        Logger.e("onSystemBrightness:" + brightness);
        if (bookMenuWidget != null) {
            bookMenuWidget.setLight(brightness);
        }
    }

    @Override
    public void onDownloadClick(View view, int download_type) {
        if (bookMenuWidget != null) {
            bookMenuWidget.hideMenu();
        }
        if (progressBar.getVisibility() != View.VISIBLE) {
            presenter.downloadBook(download_type);
        }
    }

    @Override
    public void onAutoReadTap(int autoReadType, int baseSpeed) {
        showAutoReadMenu(baseSpeed, autoReadType, true);
    }

    @Override
    public void onListenTap(boolean isListening) {
        showListenMenu(isListening);
    }

    @Override
    public void onBackPressed() {
        if (bookMenuWidget != null && bookMenuWidget.isMenuShow()) {
            bookMenuWidget.hideMenu();
        } else if (readContentView != null && (readContentView.IsAutoRead() || readContentView.IsListen())) {
            exitAutoReadOrListen();
        } else {
            presenter.showDialog(readContentView);
        }
    }

    @Override
    public void onAdClick(View view, String url) {
        if (!TextUtils.isEmpty(url)) {
            ActivityNavigator.openAD(BookContentActivity.this, url, bookDetail.getBook_id());
        }
    }

    @Override
    public void onBookmarkNeedLogin(View view) {
    }

    @Override
    public void showDownloadProgress(String chapter_id, int progress) {
        Logger.w("status:" + chapter_id + "   progress:" + progress);

        if (progressBar != null) {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
                if (readContentView != null) {
                    presenter.saveReadToShelf(readContentView);
                }
            }
            progressBar.setProgress(progress);
            progressBar.requestLayout();

            if (progress == 100) {
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);
            }
        }

        if (bookMenuWidget != null) {
            bookMenuWidget.setDownProgress(progress);
        }
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            showTransLoadingDialog();
        } else {
            hideTransLoadingDialog();
            if (bookFlyPage != null && bookFlyPage.getVisibility() == View.VISIBLE) {
                bookFlyPage.setVisibility(View.GONE);
                bookFlyPage.setImageBitmap(null);
            }
            if (readContentView != null) {
                Logger.e("ReaderWidget run here!!!!!!!!!");
                if (readContentView.IsAutoRead()) {
                    readContentView.continueAutoRead();
                }
                if (readContentView.IsListen()) {
                    readContentView.continueListen();
                }
            }
        }
    }

}
