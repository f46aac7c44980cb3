/*
 * Drives a book reading screen. It turns a BookDetailEntity into reader models, asks
 * BookDataManager for chapter content, and passes the result to BookContentView. Before each
 * chapter request it reads that chapter's highlights and bookmarks from the local database.
 * Callback objects hold a reference to this presenter and call back into its package-private
 * helpers (dispatchReadAction, loadContentAd, loadIntercutAd, buildImageDraw, convertChapter) once
 * network or disk work finishes. Reading position is written to the shelf, history and bookmark
 * tables. The shared state is bookDetail, autoPayEntity (loaded once, replaceable later) and a
 * downloader that must be created before paying. Several paths cast context to Activity, so the
 * context passed in must be an Activity.
 */
package com.ixlara.lite.other.bookcontent.callback;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;

import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.FontUtils;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.BookAutoPayEntity;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.bean.BookReadEntity;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.bean.CMChapterEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.cm.CMIntentInfoEntity;
import com.ixlara.lite.cmpay.CMLoginActivity;
import com.ixlara.lite.cmpay.CMPayMentActivity;
import com.ixlara.lite.cmpay.CMWebViewActivity;
import com.ixlara.lite.cmpay.IMPayMentActivity;
import com.ixlara.lite.other.bookcontent.presenter.BookContentPresenter;
import com.ixlara.lite.other.bookcontent.view.BookContentView;
import com.ixlara.lite.personaldata.IMreadLoginActivity;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.ActivityNavigator;
import com.ixlara.lite.util.BookDownloader;
import com.ixlara.lite.util.ConfigManager;
import com.ixlara.lite.util.SqlBuilder;
import com.ixlara.lite.util.booksync.BookDataManager;
import com.ixlara.lite.widget.bookmenu.BookMenuUtils;
import com.ixlara.lite.widget.bookmenu.FontDownloader;
import com.ixlara.lite.widget.dialog.CustomDialog;
import com.ixlara.reader.ReaderUtils;
import com.ixlara.reader.curl.PageTurnMode;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.book.BookMark;
import com.ixlara.reader.model.book.ChapterEntity;
import com.ixlara.reader.model.book.HighLightTextEntity;
import com.ixlara.reader.model.draw.ImageArea;
import com.ixlara.reader.view.ChapterCallback;
import com.ixlara.reader.widget.ReaderWidget;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Final presenter that keeps one book's state for the life of the screen. It is not tied to any
 * one chapter: each chapter request carries its own mode, offset and callback.
 */
public final class BookContentPresenterImpl implements BookContentPresenter {

    // 章节加载方式：开始阅读、上一章、下一章、跳转新章节
    private final int MODE_START = 0;
    /**
     * The mode chosen here travels through loadChapter into ChapterLoadCallback and comes back to
     * dispatchReadAction. That switch decides which BookContentView method receives the chapter. A
     * value outside these four reaches no view method.
     */
    private final int MODE_PREVIOUS = 1;
    private final int MODE_NEXT = 2;
    private final int MODE_NEW_CHAPTER = 3;

    // 自动付费设置
    private BookAutoPayEntity autoPayEntity;

    // 网络请求标记
    private String requestTag;

    // 显示View接口
    BookContentView view;

    // 应用上下文对象
    Context context;

    // 书籍详情实体
    BookDetailEntity bookDetail;

    // 数据库操作
    private DatabaseManager database;

    // 下载器
    private BookDownloader downloader;

    /**
     * Opens the "imread.db" database and reads this book's auto-pay setting, keyed by book id, so
     * bookDetail must not be null. A null view fails at once with a RuntimeException rather than
     * later on a callback. When no auto-pay row exists, autoPayEntity stays null and loadChapter
     * treats auto pay as 0.
     */
    public BookContentPresenterImpl(Context context, BookDetailEntity bookDetailEntity, BookContentView view, String requestTag) {
        if (view == null) {
            throw new RuntimeException("must implement BookContentView");
        }
        this.view = view;
        this.context = context;
        this.database = DatabaseManager.create(context, "imread.db");
        this.bookDetail = bookDetailEntity;
        this.requestTag = requestTag;
        List<BookAutoPayEntity> temp = database.findAllByWhere(BookAutoPayEntity.class, SqlBuilder.sqlWhereWithBookId(bookDetail.getBook_id()));
        if (temp != null && temp.size() > 0) {
            // Only the first matching row is used if several exist for the same book id.
            autoPayEntity = temp.get(0);
        }
    }

    /**
     * Left empty; all loading starts from initData instead.
     */
    @Override
    public void start() {

    }

    @Override
    public void showDialog(ReaderWidget readerWidget) {
        // Despite the name, this may close the screen without any dialog, depending on shelf state
        // and the AdHelper flag.
        handleBackToShelf(readerWidget);
    }

    /**
     * 退出阅读时保存到书架，未在书架时询问是否加入书架
     * @param readerWidget 阅读Widget
     */
    private void handleBackToShelf(ReaderWidget readerWidget) {
        // The shelf table is keyed by content id, which holds the book id.
        boolean flag = database.checkDataExist(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId(bookDetail.getBook_id()));
        ((Activity)context).setResult(Activity.RESULT_OK);
        // A book already on the shelf has its shelf row refreshed with the current page before the
        // activity finishes.
        if (flag) {
            saveReadToShelf(readerWidget);
            ((Activity) context).finish();
        } else {
            // When the add-to-shelf prompt has been dismissed for good, the screen finishes
            // without saving anything to the shelf.
            if(!AdHelper.getDismissShelfDialog()) {
                // The inflated checkbox is handed to both dialog listeners, so they can read its
                // state when a button is pressed.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_add_shelf, null, false);
                final AppCompatCheckBox checkBox = (AppCompatCheckBox) dialogView.findViewById(R.id.checkbox_add_shelf);
                int tip = context.getResources().getColor(R.color.font_tip_color);
                int blue = context.getResources().getColor(R.color.base_dark_blue);
                int tv = context.getResources().getColor(R.color.font_color);
                // In dark theme the dark tip color replaces the normal one, both for the checkbox
                // tint and, separately, for its text color.
                int mTip = IMReadApplication.isDarkTheme ? context.getResources().getColor(R.color.font_tip_color_dark) : tip;
                checkBox.setTextColor(IMReadApplication.isDarkTheme ? context.getResources().getColor(R.color.font_color_dark) : tv);
                ColorStateList drawableCheck = BookMenuUtils.getSelector(mTip, blue);
                checkBox.setSupportButtonTintList(drawableCheck);
                // Only the confirm listener receives the reader widget, since only that path needs
                // the current page position.
                new CustomDialog.Builder(context)
                        .setTitle(context.getResources().getString(R.string.bookcontent_add_shelf))
                        .setView(dialogView)
                        .setNegativeButton(context.getResources().getString(R.string.cancel), new ShelfDialogClickListener(this, checkBox))
                        .setPositiveButton(context.getResources().getString(R.string.sure), new SaveShelfDialogListener(this, checkBox, readerWidget))
                        .create()
                        .show();
            } else {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * 保存阅读历史记录
     * @param readerWidget 阅读Widget
     */
    @Override
    public void saveReadHistory(ReaderWidget readerWidget) {
        // Nothing is stored when the widget is null or cannot report a mark for the current page.
        if (null != readerWidget) {
            BookMark bookMark = readerWidget.getCurrentPageMarkInfo();
            if (null != bookMark) {
                BookReadEntity bookReadEntity = toReadEntity(bookMark);
                // History rows are matched by content id, so each book keeps one history row that
                // is overwritten on each save.
                String sql = SqlBuilder.sqlWhereWithContentId(bookDetail.getBook_id());
                // Updates the existing row if there is one, otherwise inserts a new row.
                if (database.checkDataExist(BookReadEntity.class, sql)) {
                    database.update(bookReadEntity, sql);
                } else {
                    database.save(bookReadEntity);
                }
            }
        }
    }

    /**
     * 保存阅读信息到书架
     * @param readerWidget 阅读Widget
     */
    @Override
    public void saveReadToShelf(ReaderWidget readerWidget) {
        // Same guard as saveReadHistory: a null widget or a null page mark stores nothing, and
        // skips the free-chapter download too.
        if (null != readerWidget) {
            BookMark bookMark = readerWidget.getCurrentPageMarkInfo();
            if (null != bookMark) {
                String id = bookDetail.getBook_id();
                String sql = SqlBuilder.sqlWhereWithContentId(id);
                BookShelfEntity bookShelfEntity = toShelfEntity(bookMark);
                List<BookShelfEntity> list = database.findAllByWhere(BookShelfEntity.class, sql);
                if (null != list && list.size() > 0) {
                    BookShelfEntity tempEntity = list.get(0);
                    // toShelfEntity never sets the download flag, so it is copied from the stored
                    // row before updating.
                    int isDownLoad = tempEntity.getIsDownLoad();
                    bookShelfEntity.setIsDownLoad(isDownLoad);
                    database.update(bookShelfEntity, sql);
                } else {
                    database.save(bookShelfEntity);
                }
                // 非本地书籍自动下载免费章节
                if (bookDetail.getIsLocal() == 0) {
                    AdHelper.AutoDownLoadFreeCount(bookDetail);
                }
            }
        }
    }

    /**
     * 将BookMark实体转化为书架数据库实体
     * @param bookMark 书签
     * @return BookShelfEntity
     */
    private BookShelfEntity toShelfEntity(BookMark bookMark) {
        // Book-level fields come from bookDetail and position fields (chapter id, name, offset,
        // index, page text) from the mark. The shelf row therefore records both what the book is
        // and where reading stopped.
        BookShelfEntity bookShelfEntity = new BookShelfEntity();
        bookShelfEntity.setSource_id(bookDetail.getSource_id());
        bookShelfEntity.setSource_bid(bookDetail.getSource_bid());
        bookShelfEntity.setAuthor(bookDetail.getAuthor());
        bookShelfEntity.setBrief(bookMark.getText());
        bookShelfEntity.setChapter_id(bookMark.getChapter_id());
        bookShelfEntity.setChapter_name(bookMark.getChapter_name());
        bookShelfEntity.setContent_id(bookDetail.getBook_id());
        bookShelfEntity.setChapter_offset(bookMark.getChapter_offset());
        bookShelfEntity.setCharge_mode(bookDetail.getCharge_mode());
        bookShelfEntity.setCount(bookDetail.getChapter_count());
        bookShelfEntity.setImage_url(bookDetail.getBig_coverlogo());
        bookShelfEntity.setName(bookDetail.getBook_name());
        // Progress is chapter index divided by chapter count as a float. For example, index 5 of
        // 20 chapters gives 0.25. A chapter count of 0 stores 0 instead of dividing.
        bookShelfEntity.setReadProgressbar(bookDetail.getChapter_count() > 0 ? (float) bookMark.getChapter_index() / bookDetail.getChapter_count() : 0);
        bookShelfEntity.setPrice(bookDetail.getPrice());
        bookShelfEntity.setFree_chaptercount(bookDetail.getFree_chaptercount());
        bookShelfEntity.setType(1);
        bookShelfEntity.setPlayorder(bookMark.getChapter_index());
        bookShelfEntity.setCount(bookDetail.getChapter_count());
        // The mark time is the current local time as text such as "yyyy-MM-dd HH:mm:ss". A new
        // formatter is built for each call.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = System.currentTimeMillis();
        String date = f.format(time);
        bookShelfEntity.setMark_time(date);
        bookShelfEntity.setReview_status(bookDetail.getReview_status());
        bookShelfEntity.setIsLocal(bookDetail.getIsLocal());
        bookShelfEntity.setBook_path(bookDetail.getBook_path());
        bookShelfEntity.setExtension(bookDetail.getExtension());
        bookShelfEntity.setBookSize(bookDetail.getBookSize());
        bookShelfEntity.setLinkFilePath(bookDetail.getLinkFilePath());
        return bookShelfEntity;
    }

    /**
     * 将BookMark实体转化为阅读历史数据库实体
     * @param bookMark 书签
     * @return BookReadEntity
     */
    private BookReadEntity toReadEntity(BookMark bookMark) {
        // Fills the same fields as toShelfEntity, but into a BookReadEntity for the history table.
        BookReadEntity bookReadEntity = new BookReadEntity();
        bookReadEntity.setSource_id(bookDetail.getSource_id());
        bookReadEntity.setSource_bid(bookDetail.getSource_bid());
        bookReadEntity.setAuthor(bookDetail.getAuthor());
        bookReadEntity.setBrief(bookMark.getText());
        bookReadEntity.setChapter_id(bookMark.getChapter_id());
        bookReadEntity.setChapter_name(bookMark.getChapter_name());
        bookReadEntity.setContent_id(bookDetail.getBook_id());
        bookReadEntity.setChapter_offset(bookMark.getChapter_offset());
        bookReadEntity.setCharge_mode(bookDetail.getCharge_mode());
        bookReadEntity.setCount(bookDetail.getChapter_count());
        bookReadEntity.setImage_url(bookDetail.getBig_coverlogo());
        bookReadEntity.setName(bookDetail.getBook_name());
        // Same progress rule as the shelf: index over chapter count, or 0 when the count is 0.
        bookReadEntity.setReadProgressbar(bookDetail.getChapter_count() > 0 ? (float) bookMark.getChapter_index() / bookDetail.getChapter_count() : 0);
        bookReadEntity.setPrice(bookDetail.getPrice());
        bookReadEntity.setFree_chaptercount(bookDetail.getFree_chaptercount());
        bookReadEntity.setType(1);
        bookReadEntity.setPlayorder(bookMark.getChapter_index());
        bookReadEntity.setCount(bookDetail.getChapter_count());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = System.currentTimeMillis();
        String date = f.format(time);
        bookReadEntity.setMark_time(date);
        bookReadEntity.setReview_status(bookDetail.getReview_status());
        bookReadEntity.setIsLocal(bookDetail.getIsLocal());
        bookReadEntity.setBook_path(bookDetail.getBook_path());
        bookReadEntity.setExtension(bookDetail.getExtension());
        bookReadEntity.setBookSize(bookDetail.getBookSize());
        bookReadEntity.setLinkFilePath(bookDetail.getLinkFilePath());
        return bookReadEntity;
    }

    /**
     * 将BookMark实体转化为书签数据库实体
     * @param bookMark 书签
     * @return BookMarkEntity
     */
    private BookMarkEntity toMarkEntity(BookMark bookMark) {
        // Builds the bookmark row from bookDetail and the mark. Its content id, chapter id and
        // offset are the keys saveOrDelBookMark matches on.
        BookMarkEntity bookMarkEntity = new BookMarkEntity();
        bookMarkEntity.setSource_id(bookDetail.getSource_id());
        bookMarkEntity.setSource_bid(bookDetail.getSource_bid());
        bookMarkEntity.setAuthor(bookDetail.getAuthor());
        bookMarkEntity.setBrief(bookMark.getText());
        bookMarkEntity.setChapter_id(bookMark.getChapter_id());
        bookMarkEntity.setChapter_name(bookMark.getChapter_name());
        bookMarkEntity.setContent_id(bookDetail.getBook_id());
        bookMarkEntity.setChapter_offset(bookMark.getChapter_offset());
        bookMarkEntity.setCharge_mode(bookDetail.getCharge_mode());
        bookMarkEntity.setCount(bookDetail.getChapter_count());
        bookMarkEntity.setImage_url(bookDetail.getBig_coverlogo());
        bookMarkEntity.setName(bookDetail.getBook_name());
        bookMarkEntity.setReadProgressbar(bookMark.getChapter_index() / bookDetail.getChapter_count());
        bookMarkEntity.setPrice(bookDetail.getPrice());
        bookMarkEntity.setFree_chaptercount(bookDetail.getFree_chaptercount());
        bookMarkEntity.setType(1);
        bookMarkEntity.setPlayorder(bookMark.getChapter_index());
        bookMarkEntity.setCount(bookDetail.getChapter_count());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = System.currentTimeMillis();
        String date = f.format(time);
        bookMarkEntity.setMark_time(date);
        bookMarkEntity.setReview_status(bookDetail.getReview_status());
        bookMarkEntity.setIsLocal(bookDetail.getIsLocal());
        bookMarkEntity.setBook_path(bookDetail.getBook_path());
        bookMarkEntity.setExtension(bookDetail.getExtension());
        bookMarkEntity.setBookSize(bookDetail.getBookSize());
        bookMarkEntity.setLinkFilePath(bookDetail.getLinkFilePath());
        return bookMarkEntity;
    }

    /**
     * Reads straight from the database each call; the result follows loadBookMarks, so it may be
     * null.
     */
    @Override
    public List<BookMark> getBookMarkList(String chapterId) {
        return loadBookMarks(chapterId);
    }

    /**
     * Reads highlights straight from the database each call, with no caching between chapters.
     */
    @Override
    public List<HighLightTextEntity> getHighLightList(String chapterId) {
        return loadHighLights(chapterId);
    }

    @Override
    public void getChapter(String chapterId, int pageIndex, ChapterCallback autoPayCallback) {
        // The loading dialog is shown before the request. The page index is passed on as the
        // chapter offset of a MODE_NEW_CHAPTER load.
        view.showTransLoadingDialog();
        loadChapter(MODE_NEW_CHAPTER, chapterId, null, pageIndex, autoPayCallback);
    }

    /**
     * 根据书籍id刷新书籍详情并重新获取章节
     * @param bookId 书籍id
     */
    @Override
    public void refreshBookDetailAndGetChapter(String bookId, String chapterId) {
        // This detail request is sent with a null tag, not requestTag. BookDetailLoadCallback
        // receives the chapter id so it can reload that chapter once the detail arrives.
        view.showTransLoadingDialog();
        HttpFactory.getInstance().get(null, ApiUrls.BookDetailUrl(bookId, "0", "0"), 0, null, ApiUrls.getMapHeaders(null), new
                BookDetailLoadCallback(this, chapterId));
    }

    @Override
    public void preparePreChapter(String chapterId) {
        // Preloads the previous chapter from offset 0, with no loading dialog and no auto-pay
        // callback.
        loadChapter(MODE_PREVIOUS, chapterId, null, 0, null);
    }

    @Override
    public void prepareNextChapter(String chapterId) {
        // Preloads the next chapter from offset 0, with no loading dialog and no auto-pay
        // callback.
        loadChapter(MODE_NEXT, chapterId, null, 0, null);
    }

    @Override
    public void initData() {
        // The BookEntity built here reaches the view only through MODE_START. Later chapter loads
        // pass null in its place.
        BookEntity bookEntity = new BookEntity();
        bookEntity.setAuthor(bookDetail.getAuthor());
        bookEntity.setBookName(bookDetail.getBook_name());
        bookEntity.setPublisher(bookDetail.getSource_name());
        bookEntity.setPrice(bookDetail.getPrice());
        bookEntity.setBook_id(bookDetail.getBook_id());
        bookEntity.setIsLocal(bookDetail.getIsLocal());
        bookEntity.setLinkFilePath(bookDetail.getLinkFilePath());
        // The source host is looked up per source id in ConfigManager.
        String host = ConfigManager.getInstence().getProperty(bookDetail.getSource_id(), ConfigManager.KEY_SOURCE_HOST);
        bookEntity.setSourceHost(host);
        // Local books (isLocal 1) and downloaded books resolve their cache directory through
        // different BookDataManager lookups.
        if(bookDetail.getIsLocal() == 1) {
             bookEntity.setCachePath(BookDataManager.getInstance().checkLocalBookPath(bookDetail.getBook_id()));
        } else {
            bookEntity.setCachePath(BookDataManager.getInstance().checkBookPath(bookDetail.getBook_id()));
        }
        // Only source id "1" gets a publisher icon; other sources leave it unset.
        if (bookDetail.getSource_id() != null && bookDetail.getSource_id().equals("1"))
            bookEntity.setPublishIcon(R.mipmap.migu_ye);
        // Reading resumes at the chapter id and offset stored in bookDetail.
        loadChapter(MODE_START, bookDetail.getCurrent_chapter_id(), bookEntity, bookDetail.getCurrent_chapter_offest(), null);
        // The breath ad is requested only for non-local books and runs alongside the chapter load.
        if(bookDetail.getIsLocal() == 0) {
            loadBreathAd(bookDetail.getBook_id());
        }
    }



    @Override
    public void getShareUrl() {
        // Local books send no request. For other books the detail is fetched again and
        // BookDetailCallback handles the response.
        if(bookDetail.getIsLocal() != 1) {
            String url = ApiUrls.BookDetailUrl(bookDetail.getBook_id(), "0", "0");
            HttpFactory.getInstance().get(null, url, 0, null, ApiUrls.getMapHeaders(null), new
                    BookDetailCallback(this));
        }
    }

    @Override
    public Typeface getReaderTextFont(int index, Typeface defaultTypeface) {
        // Any exception while building the typeface leaves this as the default and skips
        // setFontType. The stored font index then changes only on success.
        Typeface typeface = defaultTypeface;
        try {
            Typeface selected = defaultTypeface;
            // Index 0 uses the FontUtils typeface and 1 to 3 load font files from the
            // FontDownloader path. Any other index keeps the default typeface but is still stored.
            switch (index) {
                case 0:
                    selected = FontUtils.get();
                    break;
                case 1:
                    // Typeface.createFromFile throws when the file is missing or unreadable, which
                    // sends control to the catch below.
                    selected = Typeface.createFromFile(FontDownloader.fontPath("FZKT.ttf"));
                    break;
                case 2:
                    selected = Typeface.createFromFile(FontDownloader.fontPath("FZZHJT.ttf"));
                    break;
                case 3:
                    selected = Typeface.createFromFile(FontDownloader.fontPath("FZSSJT.ttf"));
                    break;
            }
            BookMenuUtils.setFontType(index);
            typeface = selected;
        } catch (Exception e) {
            // 加载失败时沿用默认字体
        }
        return typeface;
    }

    @Override
    public float getReaderTextSize(int defaultSize) {
        // The size comes from ReaderUtils for the current context.
        return ReaderUtils.getTextSize(context);
    }

    @Override
    public void setReaderAnimationType(ReaderWidget readerWidget, int index) {
        // A null widget is ignored.
        if (null != readerWidget) {
            // Maps 0 to SLIDE, 1 to SHIFT, 2 to CURL and 3 to NONE. Other indices leave the
            // current animation unchanged.
            switch (index) {
                case 0:
                    // 移动
                    readerWidget.setAnimationType(PageTurnMode.SLIDE);
                    break;
                case 1:
                    // 平移
                    readerWidget.setAnimationType(PageTurnMode.SHIFT);
                    break;
                case 2:
                    readerWidget.setAnimationType(PageTurnMode.CURL);
                    break;
                case 3:
                    readerWidget.setAnimationType(PageTurnMode.NONE);
                    break;
            }
        }
    }

    /**
     * Converts bookmark rows for one book and chapter into reader BookMark objects. Playorder
     * becomes the chapter index and brief becomes the text. A null query result gives null, while
     * no matching rows gives an empty list.
     */
    private List<BookMark> loadBookMarks(String chapterId) {
        // 先获取书签信息 是否有书签则设置
        String sqlMark = SqlBuilder.sqlWhereWithContentIdAndChapterId(bookDetail.getBook_id(), chapterId);
        List<BookMark> list = null;
        List<BookMarkEntity> tempList = database.findAllByWhere(BookMarkEntity.class, sqlMark);
        if (tempList != null) {
            list = new ArrayList<>();
            for (BookMarkEntity bookMarkEntity : tempList) {
                BookMark bookMark = new BookMark();
                bookMark.setChapter_id(bookMarkEntity.getChapter_id());
                bookMark.setChapter_offset(bookMarkEntity.getChapter_offset());
                bookMark.setChapter_index(bookMarkEntity.getPlayorder());
                bookMark.setMark_time(bookMarkEntity.getMark_time());
                bookMark.setText(bookMarkEntity.getBrief());
                list.add(bookMark);
            }
        }
        return list;
    }

    private List<HighLightTextEntity> loadHighLights(String chapterId) {
        // Highlights are filtered by book id and chapter id; the database result is returned as
        // is.
        String sqlHighLight = SqlBuilder.sqlGetHighLight(bookDetail.getBook_id(), chapterId);
        return database.findAllByWhere(HighLightTextEntity.class, sqlHighLight);
    }

    @Override
    public CMIntentInfoEntity getCMIntentInfoEntity(String chapterId, String chapterName) {
        // Charge mode and price are turned into strings because the intent entity stores them as
        // text.
        CMIntentInfoEntity entity = new CMIntentInfoEntity();
        entity.setChapterid(chapterId);
        entity.setChapterName(chapterName);
        entity.setBookid(bookDetail.getBook_id());
        entity.setSourceid(bookDetail.getSource_id());
        entity.setChargemode(String.valueOf(bookDetail.getCharge_mode()));
        entity.setPrice(String.valueOf(bookDetail.getPrice()));
        entity.setBookName(bookDetail.getBook_name());
        return entity;
    }

    @Override
    public CMIntentInfoEntity GoToPayOrLogin(String chapterId, String chapterName, int code, ChapterCallback autoPayCallback, String url) {
        Logger.e("chapter_name:" + chapterName);
        Bundle data = new Bundle();
        data.putInt("intent_channel", 2);
        CMIntentInfoEntity cmIntentInfoEntity = getCMIntentInfoEntity(chapterId, chapterName);
        data.putParcelable("intent_entity", cmIntentInfoEntity);
        Class<?> clazz = null;
        int requestCode = 0;
        // The pay channel is read per source id and parsed as a number; channels 1 and 2 are the
        // only handled values.
        int signFlag = NumberUtils.parseInt(ConfigManager.getInstence().getProperty(bookDetail.getSource_id(), ConfigManager.KEY_PAY_CHANNEL));
        switch (signFlag) {
            // 移动
            case 1:
                // On channel 1, login opens CMLoginActivity with request 2000. Payment opens
                // CMWebViewActivity with request 2005 and the URL when one is given, otherwise
                // CMPayMentActivity with request 2001.
                if (code == 1) {
                    requestCode = 2000;
                    clazz = CMLoginActivity.class;
                } else if (code == 2) {
                    if(url != null) {
                        requestCode = 2005;
                        clazz = CMWebViewActivity.class;
                        data.putString("intent_url", url);
                    } else {
                        requestCode = 2001;
                        clazz = CMPayMentActivity.class;
                    }

                }
                break;
            case 2:
                // On channel 2, login opens IMreadLoginActivity with request 2010 and payment
                // opens IMPayMentActivity with request 2011.
                if (code == 1) {
                    requestCode = 2010;
                    clazz = IMreadLoginActivity.class;
                } else if (code == 2) {
                    requestCode = 2011;
                    clazz = IMPayMentActivity.class;
                }
                break;
            default:
                break;
        }
        // If no screen was chosen (unknown channel, or a code other than 1 or 2), the chapter is
        // requested again from page 0 instead. The intent entity is returned either way.
        if(clazz != null) {
            ActivityNavigator.readyGoForResult((Activity) context, clazz, requestCode, data);
        } else {
            getChapter(chapterId, 0, autoPayCallback);
        }
        return cmIntentInfoEntity;
    }

    private void loadBreathAd(String bookId) {
        // The ad request goes out with a null tag and no headers; BreathAdsCallback handles the
        // reply.
        HttpFactory.getInstance().get(null, ApiUrls.BookBreathADlUrl(bookId), 0, null, null, new
                BreathAdsCallback(this));
    }

    private void loadChapter(int mode, String chapterId, BookEntity bookEntity, int chapterOffset, ChapterCallback autoPayCallback) {
        // Highlights and bookmarks are read synchronously before the asynchronous chapter request.
        // They travel inside the callback so the view receives them with the chapter.
        List<HighLightTextEntity> highLightList = loadHighLights(chapterId);
        List<BookMark> bookMarkList = loadBookMarks(chapterId);
        String sourceId = bookDetail.getSource_id();
        String bookId = bookDetail.getBook_id();
        int isLocal = bookDetail.getIsLocal();
        // Auto pay defaults to 0 until an auto-pay entity exists, whether from the constructor or
        // setBookAutoPayEntity.
        int autoPay = autoPayEntity != null ? autoPayEntity.getIs_auto_pay() : 0;
        // The callback carries the mode, offset, optional BookEntity and chapter id, which it
        // needs later to pick the view method and build the chapter.
        BookDataManager.getInstance().getChapterDetail(autoPay, sourceId, bookId, chapterId, isLocal, new ChapterLoadCallback(this, chapterOffset, autoPayCallback, mode, bookEntity, highLightList, bookMarkList, chapterId));
    }

    @Override
    public void downloadBook(int number) {
        // Each call replaces any earlier downloader. payBook and payToDownload act on whichever
        // one was created last.
        downloader = new BookDownloader((Activity)context, bookDetail, number, view, false);
        downloader.downloadWithDialog(new DownloadListenerAdapter(this));
    }

    @Override
    public void payBook() {
        // Before downloadBook has run the downloader is null and this does nothing.
        if(downloader != null) {
            downloader.payBook(new ReadProgressListener(this));
        }
    }

    @Override
    public void payToDownload() {
        // Does nothing until downloadBook has created a downloader.
        if(downloader != null) {
            downloader.download(new DownloadProgressListener(this));
        }
    }

    @Override
    public void saveOrDelBookMark(boolean type, BookMark bookMark, int start, int end) {
        // The entity is built first because both branches use its content id and chapter id.
        BookMarkEntity bookMarkEntity = toMarkEntity(bookMark);
        if(type) { // 添加书签
            // Adding matches on book, chapter and offset. Saving the same position twice updates
            // the existing row instead of inserting a duplicate.
            String sql = SqlBuilder.sqlSelectMarkInfo(bookMarkEntity.getContent_id(), bookMarkEntity.getChapter_id(), bookMarkEntity.getChapter_offset());
            if (database.checkDataExist(BookMarkEntity.class, sql)) {
                database.update(bookMarkEntity, sql);
            } else {
                database.save(bookMarkEntity);
            }
            AdHelper.addOrDelBookMark(true, bookMarkEntity); // 添加或删除一条书签
        } else { // 删除书签
            // Deleting removes this chapter's bookmarks selected by the start and end values;
            // start and end are used only on this path.
            String sql = SqlBuilder.sqlDelMarkInfo(bookMarkEntity.getContent_id(), bookMarkEntity.getChapter_id(), start, end);
            database.deleteByWhere(BookMarkEntity.class, sql);
            AdHelper.addOrDelBookMark(false, bookMarkEntity); // 添加或删除一条书签
        }
    }



    @Override
    public void setBookAutoPayEntity(BookAutoPayEntity autoPayEntity) {
        // Only later loadChapter calls pick up the new auto-pay flag; chapters already requested
        // are not affected.
        this.autoPayEntity = autoPayEntity;
    }

    final void dispatchReadAction(ImageArea imgArea, int mode, BookEntity bookEntity, ChapterEntity chapterEntity, List<HighLightTextEntity> highLightList, List<BookMark> bookMarkList) {
        // Only MODE_START passes the BookEntity to the view. Previous and next modes share
        // prepareChapter and differ only in the direction flag.
        switch (mode) {
            case MODE_START:
                view.startReadView(bookEntity, chapterEntity, highLightList, bookMarkList, imgArea);
                break;
            case MODE_NEW_CHAPTER:
                view.startNewChapter(chapterEntity, highLightList, bookMarkList, imgArea);
                break;
            case MODE_PREVIOUS:
                view.prepareChapter(chapterEntity, highLightList, bookMarkList, imgArea, ChapterCallback.PREVIOUS);
                break;
            case MODE_NEXT:
                view.prepareChapter(chapterEntity, highLightList, bookMarkList, imgArea, ChapterCallback.NEXT);
                break;
        }
    }

    // 加载内容广告
    void loadContentAd(ContentEntity firstAd, String cachePath, int chapterOffset, BookEntity bookEntity, ChapterEntity chapterEntity, List<HighLightTextEntity> highLightList, List<BookMark> bookMarkList) {
        // firstAd must not be null here, because its image URL is read at once. All display state
        // rides along in ImageUploadCallback until the image is ready.
        BookDataManager.getInstance().getBookContentAD(cachePath, firstAd.getImage_url(), new ImageUploadCallback(this, firstAd, chapterOffset, bookEntity, chapterEntity, highLightList, bookMarkList));
    }

    void loadIntercutAd(int intercutType, String cachePath, int chapterOffest, BookEntity bookEntity, ChapterEntity chapterEntity, List<HighLightTextEntity> highLightList, List<BookMark> bookMarkList) {
        // The intercut ad request uses the cache path as an argument, with 1 and "asc" as its
        // other arguments. Unlike the other requests here, it carries requestTag.
        HttpFactory.getInstance().get(requestTag, ApiUrls.BookIntercutADlUrl(cachePath, intercutType, 1, "asc"), 0, null, null, new ContentLoadCallback(this, cachePath, chapterOffest, bookEntity, chapterEntity, highLightList, bookMarkList));
    }

    ImageArea buildImageDraw(ContentEntity firstAd) {
        // A null ad yields a null image area, so callers can pass the result straight to the view.
        ImageArea imageArea = null;
        if(firstAd != null) {
            imageArea = new ImageArea();
            imageArea.setImgUrl("file://" + firstAd.getImage_url());
            imageArea.setLinkUrl(firstAd.getRedirect_url());
            imageArea.setStyle(5);
            imageArea.setStartY(0);
            imageArea.setStartX(0);
            // The area starts at (0, 0) and covers the whole screen width and height.
            imageArea.setWidth(DeviceUtils.getScreenWidth(context));
            imageArea.setHeight(DeviceUtils.getScreenHeight(context));
            imageArea.setGlobalIndex(0);
        }
        return imageArea;
    }

    /**
     * Builds a reader ChapterEntity from a fetched chapter plus its cache path, id and offset; it
     * is static because it reads no presenter state.
     */
    static ChapterEntity convertChapter(CMChapterEntity chapter, String chapterId,String cachePath, int chapterOffset) {
        ChapterEntity chapterEntity = new ChapterEntity();
        chapterEntity.setCachePath(cachePath);
        chapterEntity.setChapterId(chapterId);
        if(chapter.getChapterSort() != null) {
            // A sort value with a comma after its first character has every comma removed before
            // parsing. For example, "1,234" becomes 1234. A null sort leaves the chapter index
            // unset.
            if(chapter.getChapterSort().indexOf(",") > 0) {
                String sort = chapter.getChapterSort().replaceAll(",", "");
                chapterEntity.setChapterIndex(NumberUtils.parseInt(sort));
            } else {
                chapterEntity.setChapterIndex(NumberUtils.parseInt(chapter.getChapterSort()));
            }
        }
        chapterEntity.setPreChapterId(chapter.getPreChapterId());
        chapterEntity.setNextChapterId(chapter.getNextChapterId());
        chapterEntity.setChapterContent(chapter.getContent());
        chapterEntity.setChapterName(chapter.getName());
        chapterEntity.setChapterOffSet(chapterOffset);
        return chapterEntity;
    }


}
