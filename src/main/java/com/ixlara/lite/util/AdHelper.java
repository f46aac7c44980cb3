/*
 * Static helpers for the reader app that tie together preferences, the local "imread.db" database,
 * server requests and the file system. Server sync for bookmarks and the shelf runs only when the
 * application's static currentUser has a non-empty token, and local books are never sent. Local
 * import works in two stages. getEpubAndTxtFile walks folders and records each matching txt or
 * epub file through saveEpubAndTxtFile, while saveTempLocalBook writes shelf rows flagged as
 * temporary that saveLocalBooks later hands to the parsing services. The getBookDetailEntity
 * overloads turn content, shelf, read and mark records into the detail form that other screens
 * use.
 */
package com.ixlara.lite.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Message;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.HttpFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.ByteEncoder;
import com.ixlara.corelibrary.utils.DeviceUtils;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.FileUriUtils;
import com.ixlara.corelibrary.utils.MediaScanner;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.AiLocalEntity;
import com.ixlara.lite.bean.BookAutoPayEntity;
import com.ixlara.lite.bean.BookDetailEntity;
import com.ixlara.lite.bean.BookMarkEntity;
import com.ixlara.lite.bean.BookReadEntity;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.bean.ContentEntity;
import com.ixlara.lite.bean.HandlerEntity;
import com.ixlara.lite.service.AnalysisEpubService;
import com.ixlara.lite.service.AnalysisTxtService;
import com.ixlara.lite.util.booksync.BookDataManager;
import com.ixlara.lite.widget.MaterialEditText;
import com.ixlara.lite.widget.bookmenu.BookMenuUtils;
import com.ixlara.reader.file.FileNameUtils;

import java.io.File;
import java.net.URI;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final holder of static methods with no fields of its own, so all state lives in preferences, the
 * database and the static flags on IMReadApplication.
 */
@SuppressWarnings("unchecked")
public final class AdHelper {
    /**
     * 开启自动下载且连接WiFi时，下载书籍的免费章节
     */
    public static void AutoDownLoadFreeCount(BookDetailEntity detailEntity) {
        // Both gates must pass: the user's auto-download preference, which defaults to false when
        // never set, and a live WiFi connection. Mobile data alone never triggers a download.
        if (PreferenceUtils.getBoolean("AUTO_DOWNLOAD", false))//默认不下载
        {//用户设置了自动下载且处于WiFi环境下，则下载免费章节
            if (NetworkUtils.isWifiConnected(IMReadApplication.getInstance().getContext())) {
                // The free chapter count from the detail entity is passed as the amount to fetch,
                // and the book's local flag goes through unchanged.
                BookDataManager.getInstance().downloadBook(0, detailEntity.getSource_id(), detailEntity.getBook_id(), detailEntity.getFree_chaptercount(), true, detailEntity.getIsLocal(), new BookDownloadListener());
            }
        }
    }

    /**
     * Starts a new plain thread on each call, so two quick calls run two finders at once over the
     * same HandlerEntity.
     */
    public static void FindLocalFileInThread(HandlerEntity mHEntity) {
        new Thread(new LocalFileFinder(mHEntity)).start();
    }

    /**
     * Does nothing unless a user is logged in with a non-empty token and a mark is given; the
     * request passes a null callback, so its result is ignored.
     */
    public static void addOrDelBookMark(boolean isAdd, BookMarkEntity markEntity) {
        if (IMReadApplication.currentUser != null && !TextUtils.isEmpty(IMReadApplication.currentUser.getToken())) {
            if (markEntity != null) {
                // Local books exist only on the device, so their marks stay off the server.
                if (markEntity.getIsLocal() == 1) return;// 本地书籍不提交服务器
                Map<String, String> params = new HashMap<>();
                params.put("book_id", markEntity.getContent_id());
                params.put("name", markEntity.getName());
                params.put("chapter_id", markEntity.getChapter_id());
                // The server's chapter_index is taken from the mark's playorder, turned into a
                // string by concatenation.
                params.put("chapter_index", markEntity.getPlayorder() + "");
                params.put("chapter_offset", markEntity.getChapter_offset() + "");
                params.put("content", markEntity.getBrief());
                HttpFactory.getInstance().post(null, ApiUrls.AddOrDelBookMarkUrl(isAdd), 0, params, ApiUrls.getMapHeaders(null), null);
            }
        }
    }


    /**
     * An empty or null content_id deletes nothing; otherwise the shelf row is always removed.
     */
    public static void deleteShelfBook(boolean isShowTips, String content_id) {
        DatabaseManager mDb;
        if (!TextUtils.isEmpty(content_id)) {
            mDb = DatabaseManager.create(BaseApplication.getInstance().getContext(), "imread.db");
            // When the flag is true, the book's bookmarks and reading records are cleared before
            // the shelf row is removed, so a later re-add starts with no history.
            if (isShowTips) {
                mDb.deleteByWhere(BookMarkEntity.class, SqlBuilder.sqlWhereWithContentId(content_id));
                mDb.deleteByWhere(BookReadEntity.class, SqlBuilder.sqlWhereWithContentId(content_id));
            }
            mDb.deleteByWhere(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId(content_id));
        }
    }

    /**
     * Sends the whole list in one request; an empty or null list, or no logged-in user with a
     * token, sends nothing.
     */
    public static void addOrDelBookshelf(boolean isAdd, ArrayList<BookShelfEntity> shelfEntities) {

        if (IMReadApplication.currentUser != null && !TextUtils.isEmpty(IMReadApplication.currentUser.getToken())) {
            if (shelfEntities != null && shelfEntities.size() != 0) {

                try {
                    JSONArray array = new JSONArray();
                    for (BookShelfEntity shelfEntity : shelfEntities) {
                        JSONObject object = new JSONObject();
                        // Every entry carries the same fixed type value; only the id and reading
                        // position differ per book.
                        object.put("type", 3);
                        object.put("bookId", shelfEntity.getContent_id());
                        object.put("chapter_id", shelfEntity.getChapter_id());
                        // The offset is sent as a string, while type stays numeric in the JSON
                        // object.
                        object.put("chapter_offset", shelfEntity.getChapter_offset() + "");
                        array.put(object);
                    }
                    Map<String, String> params = new HashMap<>();
                    // The server gets a single form field whose value is the serialized JSON
                    // array, e.g. [{"type":3,"bookId":"42",...}].
                    params.put("param", array.toString());
                    Logger.i("sun-params=" + params);
                    HttpFactory.getInstance().post(null, ApiUrls.AddOrDelShelfUrl(isAdd), 0, params, ApiUrls.getMapHeaders(null), new BookShelfSyncCallback());
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * Returns null unless the URL uses the app's custom scheme and carries both type and
     * content_id, and the caller gives a non-empty book_id. The scheme is trimmed and compared
     * case-insensitively.
     */
    public static ContentEntity getADEntity(String url, String book_id) {
        ContentEntity mContentEntity = null;
        String scheme = Uri.parse(url).getScheme();
        if (scheme != null && scheme.trim().equalsIgnoreCase("imread")) {
            String type = Uri.parse(url).getQueryParameter("type");
            String content_id = Uri.parse(url).getQueryParameter("content_id");
            String redirect_url = Uri.parse(url).getQueryParameter("redirect_url");
            String name = Uri.parse(url).getQueryParameter("name");
            String packgeName = Uri.parse(url).getQueryParameter("packgeName");
            String source_adId = Uri.parse(url).getQueryParameter("source_adId");
            String mainActivity = Uri.parse(url).getQueryParameter("mainActivity");
            String show_class = Uri.parse(url).getQueryParameter("show_class");
            String relation_id = Uri.parse(url).getQueryParameter("relation_id");
            // redirect_url is first URL-decoded, then its text is decoded again through
            // ByteEncoder into bytes, which are rebuilt as a String with the platform charset.
            if (!TextUtils.isEmpty(redirect_url)) {
                redirect_url = URLDecoder.decode(redirect_url);
                String s = new String(ByteEncoder.decode(redirect_url));
                redirect_url = s;
            }
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(content_id) && !TextUtils.isEmpty(book_id)) {
                mContentEntity = new ContentEntity();
                mContentEntity.setContent_id(content_id);
                mContentEntity.setType(NumberUtils.parseInt(type));
                mContentEntity.setRedirect_url(redirect_url);
                mContentEntity.setName(name);
                mContentEntity.setPackgeName(packgeName);
                mContentEntity.setSource_adId(source_adId);
                mContentEntity.setMainActivity(mainActivity);
                mContentEntity.setAd_book_id(book_id);
                // show_class is set only when present, so the entity keeps its own default when
                // the parameter is missing.
                if (!TextUtils.isEmpty(show_class)) {
                    mContentEntity.setShow_class(NumberUtils.parseInt(show_class));
                }
                mContentEntity.setRelation_id(relation_id);
            }
        }
        return mContentEntity;
    }

    /**
     * 上传阅读记录
     */
    public static void upLoadReadLog() {
        new Thread(new ReadLogUploader()).start();
    }

    /**
     * Only asks the VM to collect garbage and run finalizers, which it may defer. Any exception is
     * swallowed, so callers never see a failure.
     */
    public static void clearMemory() {
        try {
            System.gc();
            System.runFinalization();
        } catch (Exception e) {
        }

    }

    /**
     * Upsert keyed by book id: an existing row is updated in place, otherwise a new row is saved.
     * The flag is always written as 1, and an empty bookId returns before the database is opened.
     */
    public static void saveAutoPayInfo(Context context, String bookId, String sourceId) {
        if (TextUtils.isEmpty(bookId)) return;
        DatabaseManager mDb = DatabaseManager.create(context, "imread.db");
        BookAutoPayEntity autoPayEntity = new BookAutoPayEntity();
        autoPayEntity.setBook_id(bookId);
        autoPayEntity.setSource_id(sourceId);
        autoPayEntity.setIs_auto_pay(1);
        if (mDb.checkDataExist(BookAutoPayEntity.class, SqlBuilder.sqlWhereWithBookId(bookId))) {
            mDb.update(autoPayEntity, SqlBuilder.sqlWhereWithBookId(bookId));
        } else {
            mDb.save(autoPayEntity);
        }

    }

    /**
     * Returns 0 when no row exists for the book; when rows do exist, only the first row's flag is
     * read.
     */
    public static int getAutoPayInfo(Context context, String bookId) {
        int is_auto_pay = 0;
        List<BookAutoPayEntity> mData = DatabaseManager.create(context, "imread.db").findAllByWhere(BookAutoPayEntity.class, SqlBuilder.sqlWhereWithBookId(bookId));
        if (mData != null && mData.size() > 0) {
            is_auto_pay = mData.get(0).getIs_auto_pay();
        }
        return is_auto_pay;

    }

    /**
     * The book id is only compared with "1" to pick the filter. For bookId "1" every row whose
     * source_id is '1' is deleted; for any other value, including empty, every row whose source_id
     * is not '1' is deleted.
     */
    public static void delAutoPayInfo(Context context, String bookId) {
        String sourceId = "";
        if (!TextUtils.isEmpty(bookId) && bookId.equals("1")) {
            sourceId = " source_id = '1' ";
        } else {
            sourceId = " source_id <> '1' ";
        }
        DatabaseManager.create(context, "imread.db").deleteByWhere(BookAutoPayEntity.class, sourceId);
    }

    public static boolean getDismissShelfDialog() {
        // Defaults to false, so the shelf dialog is shown until setDismissShelfDialog(true) is
        // stored.
        return PreferenceUtils.getBoolean("dissmiss_shelf_dialog", false);
    }

    /**
     * 判断是否开启通话提醒
     */
    public static boolean getCall() {
        // Defaults to true: the call alert counts as on until the user turns it off through
        // setCall.
        return PreferenceUtils.getBoolean("CALLSWITCH", true);
    }

    /**
     * 判断是否开启耳机开关
     */
    public static boolean getHeadset() {
        // Defaults to true, like the call switch; it is paired with setHeadset under the same key.
        return PreferenceUtils.getBoolean("HEADSETSWITCH", true);
    }

    public static void setHeadset(boolean isHeadset) {
        PreferenceUtils.putBoolean("HEADSETSWITCH", isHeadset);
    }

    /**
     * Builds a two-state drawable from an unselected and a selected vector. In dark theme only the
     * unselected image changes to its dark variant, while the selected image stays the same.
     */
    public static Drawable getCheckBoxDrawable(Context mContext) {
        Drawable drawable = VectorDrawableCompat.create(mContext.getResources(), R.drawable.read_hobby_unselector, null);
        Drawable drawable1 = VectorDrawableCompat.create(mContext.getResources(), R.drawable.read_hobby_selector, null);
        if (IMReadApplication.isDarkTheme) {
            drawable = VectorDrawableCompat.create(mContext.getResources(), R.drawable.read_hobby_unselector_dark, null);
        }
        Drawable mDrawable = BookMenuUtils.getSelecter(drawable, drawable1);
        return mDrawable;
    }

    /**
     * 递归删除目录下的所有文件
     */
    public static void deleteAllFiles(File dirPath) {
        // listFiles returns null for a plain file or an unreadable folder, and the null check
        // makes such calls return without doing anything.
        File[] files = dirPath.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                // Children are emptied before the folder itself is deleted, since a folder that
                // still has entries will not delete.
                if (f.isDirectory()) {
                    deleteAllFiles(f);
                    try {
                        f.delete();
                    }catch (Exception e){}
                } else {
                    if (f.exists()) {
                        // For a plain file this recursive call finds no entries and returns; the
                        // file is then deleted directly. The top-level dirPath itself is never
                        // deleted, only its contents.
                        deleteAllFiles(f);
                        try {
                            f.delete();
                        }catch (Exception e){}
                    }
                }
            }
        }

    }


    @SuppressWarnings("deprecation")
    public static void setSearchThemeColor(Context mContext, MaterialEditText metSearch, ImageView imgBack, LinearLayout llSearch) {
        if (IMReadApplication.isDarkTheme) {
            metSearch.setMetTextColor(mContext.getResources().getColor(R.color.font_color_dark));
            metSearch.setHintTextColor(mContext.getResources().getColor(R.color.font_tip_color_dark));
            imgBack.setImageDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.icon_toolbar_back_dark, null));
            llSearch.setBackgroundResource(R.drawable.shape_search_dark_edit_corners);
        } else {
            metSearch.setMetTextColor(mContext.getResources().getColor(R.color.base_white));
            metSearch.setHintTextColor(mContext.getResources().getColor(R.color.base_white_half));
            imgBack.setImageDrawable(VectorDrawableCompat.create(mContext.getResources(), R.drawable.icon_toolbar_back_light, null));
            llSearch.setBackgroundResource(R.drawable.shape_search_light_edit_corners);
        }
    }

    public static void setEditThemeColor(Context mContext, MaterialEditText metEdit) {
        // Text, underline and hint colours are chosen together, so a new theme must supply all
        // three.
        if (IMReadApplication.isDarkTheme) {
            metEdit.setMetTextColor(mContext.getResources().getColor(R.color.font_color_dark));
            metEdit.setUnderlineColor(mContext.getResources().getColor(R.color.base_dark_line_divider));
            metEdit.setHintTextColor(mContext.getResources().getColor(R.color.font_tip_color_dark));
        } else {
            metEdit.setMetTextColor(mContext.getResources().getColor(R.color.font_color));
            metEdit.setUnderlineColor(mContext.getResources().getColor(R.color.base_light_gray));
            metEdit.setHintTextColor(mContext.getResources().getColor(R.color.font_tip_color));
        }
    }

    /**
     * The saved name is the URL's MD5 plus the last path segment. For a URL ending in
     * /img/cover.jpg the file becomes <md5>_cover.jpg in the image cache folder, so the same URL
     * always maps to the same file.
     */
    public static void downLoadImage(Context context, String url, Bitmap bmp) {
        String savePath = FileUriUtils.getOwnCacheDirectory(context, "com.ixlara.lite/image").getAbsolutePath();
        try {
            URI uri = new URI(url);
            File file = new File(uri.getPath());
            String path = savePath + "/" + DeviceUtils.getMD5(url) + "_" + file.getName();
            File file1 = new File(path);
            // An existing file means this URL was saved before, so the user is told and nothing is
            // written again.
            if (file1.exists()) {
                DialogUtils.showToast("图片已保存，请勿重复保存");
            } else {
                HttpFactory.getInstance().saveFile(bmp, path);
                DialogUtils.showToast("图片已保存到" + savePath);
                // After writing, the file is passed to the media scanner so that gallery apps can
                // see it. The MIME string is built as "image/" followed by the file name.
                MediaScanner mMediaScanner = new MediaScanner(context);
                mMediaScanner.scanFile(file1, "image/" + file.getName());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取书架小说的数量
     */
    public static int getShelfBookCount() {
        // Counts every shelf row, local and temporary books included.
        return DatabaseManager.create(BaseApplication.getInstance().getContext(), "imread.db").checkDataCount(BookShelfEntity.class);
    }

    /**
     * 获取屏幕常亮时间设置
     */
    public static int getScreenKeepType() {
        // Defaults to 5 when nothing is stored; getScreenKeepString turns the value into its
        // label.
        return PreferenceUtils.getInt("LOCK_SCREEN_TIME", 5);
    }

    public static void setScreenKeepType(int time) {
        PreferenceUtils.putInt("LOCK_SCREEN_TIME", time);
    }

    public static void setCall(boolean isCall) {
        PreferenceUtils.putBoolean("CALLSWITCH", isCall);
    }


    public static void setDismissShelfDialog(boolean isDiss) {
        PreferenceUtils.putBoolean("dissmiss_shelf_dialog", isDiss);
    }

    /**
     * 获取保存的系统锁屏时间
     */
    public static int getSystemLockTime() {
        // 0 means no system lock time has been saved; setSystemTimeScreenOn relies on this.
        return PreferenceUtils.getInt("SYSTEM_TIME", 0);
    }

    public static void setSystemLockTime(int time) {
        PreferenceUtils.putInt("SYSTEM_TIME", time);
    }

    public static boolean getNeedAddShelf() {
        // Defaults to false when the key was never written.
        return PreferenceUtils.getBoolean("is_need_add_shelf", false);
    }

    public static void setNeedAddShelf(boolean is_need_add_shelf) {
        PreferenceUtils.putBoolean("is_need_add_shelf", is_need_add_shelf);
    }

    public static void setStoreType(String store_type) {
        PreferenceUtils.putString("STORE_TYPE", store_type);
    }

    public static String getStoreType() {
        // Defaults to the string "0" when no store type is saved.
        return PreferenceUtils.getString("STORE_TYPE", "0");
    }


    /**
     * Writes the saved system screen-off time back to the device. A stored 0, meaning nothing was
     * saved, returns early so the device setting is left as it is.
     */
    public static void setSystemTimeScreenOn(Context mContext) {
        int time = getSystemLockTime();
        Logger.e("setScreenKeepOn setSystemTimeScreenOn:" + time);
        if (time == 0) {
            return;
        }
        DeviceUtils.setScreenOffTime(mContext, time);
    }

    /**
     * Maps 0 to "always on", -1 to "follow system" and 10 to "10 minutes"; every other value,
     * including the default 5 or an unexpected 7, shows "5 minutes".
     */
    public static String getScreenKeepString(int type) {
        String showString;
        switch (type) {
            case 0:
                showString = "保持长亮";
                break;
            case -1:
                showString = "跟随系统";
                break;
            case 10:
                showString = "10分钟";
                break;
            default:
                showString = "5分钟";
                break;
        }
        return showString;

    }

    /**
     * 统计运营位广告
     */
    public static void statisticalAD(String index, ContentEntity mContentEntity) {
        // Reports only when relation_id is set and not "0", index is non-empty and show_class is
        // non-zero. For example, relation_id "12", index "3" and show_class 2 send a report, while
        // show_class 0 sends nothing.
        if (!TextUtils.isEmpty(mContentEntity.getRelation_id()) && !mContentEntity.getRelation_id().equals("0") &&
                !TextUtils.isEmpty(index) && mContentEntity.getShow_class() != 0) {
            String book_id = mContentEntity.getContent_id();
            // An ad book id set by getADEntity takes priority over the content id.
            if (!TextUtils.isEmpty(mContentEntity.getAd_book_id()))
                book_id = mContentEntity.getAd_book_id();
            HttpFactory.getInstance().get(null, ApiUrls.StatisticalADUrl(mContentEntity.getRelation_id(), index, "" + mContentEntity.getShow_class(), book_id), 0, null, ApiUrls.getMapHeaders(null), null);
        }

    }

    /**
     * 请求书籍章节列表，未指定数量时取前1000章
     */
    public static void unLockBook(String book_id, int paid_chapter_count) {
        // Requests page 1 in ascending order. A count of 0 asks for 1000 chapters, while a count
        // of 30 asks for 30.
        String url = ApiUrls.BookChaptersUrl(book_id, 1, paid_chapter_count == 0 ? 1000 : paid_chapter_count, "asc");
        HttpFactory.getInstance().get(null, url, 0, null, ApiUrls.getMapHeaders(null), new ChapterUnlockCallback(book_id));
    }

    /**
     * Synchronized on the class, so the count check and the insert below cannot interleave between
     * two callers of this method. This keeps one row per chapter id in each book's catalog table.
     */
    public static synchronized void unLockCatalog(String catalog_id, String book_id) {
        Logger.e("unLockCatalog catalog_id:%s,book_id:%s", catalog_id, book_id);
        DatabaseManager mDatabaseManager = DatabaseManager.create(IMReadApplication.getInstance().getContext(), "imread.db");
        // Each book has its own catalog table, named from the book id.
        String tableName = SqlBuilder.getCatalogTable(book_id);
        String where = SqlBuilder.sqlWhereWithCatalogId(catalog_id);
        CatalogEntity mCatalogEntity = new CatalogEntity();
        mCatalogEntity.setCid(catalog_id);
        int unlock_cache = mDatabaseManager.checkDataCountWithTableName(CatalogEntity.class, tableName, where);
        // A row only records the chapter id as unlocked; if the chapter is already present,
        // nothing is written.
        if (unlock_cache <= 0) {
            Logger.e("unLockCatalog catalog_id:%s,book_id:%s", catalog_id, book_id);
            mDatabaseManager.saveWithTableName(mCatalogEntity, tableName);
        }
    }

    /**
     * 同步本地静默入库txt和epub
     */
    public static void getEpubAndTxtFile(File file, HandlerEntity mHEntity) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            int size = listFiles.length;
            for (int i = 0; i < size; i++) {
                // The stop flag is checked before each entry, and recursive calls get the same
                // HandlerEntity, so clearing it stops the whole walk at the next entry. A null
                // HandlerEntity never stops.
                if (mHEntity != null && !mHEntity.isContinue()) {
                    Logger.e("getEpubAndTxtFile stop");
                    return;
                }
                if (listFiles[i].isDirectory()) {
                    getEpubAndTxtFile(listFiles[i], mHEntity);
                } else {
                    String shortFileName = listFiles[i].getName();
                    boolean isValidSize = listFiles[i].length() > 0;
                    // Name checks use the trimmed, lower-cased name, so README.TXT counts as txt.
                    // The non-short-circuit | gives the same result as ||, with every test
                    // evaluated.
                    boolean isValidFormat = shortFileName.trim().toLowerCase().endsWith(".txt")
                            | shortFileName.trim().toLowerCase().endsWith(".epub");
                    // These words are matched anywhere in the name, so catalog.txt is skipped
                    // because it contains "log", and so is a name such as tmpbook.epub.
                    boolean isInvalidKeyword = shortFileName.trim().toLowerCase().contains("log")
                            | shortFileName.trim().toLowerCase().contains("tmp")
                            | shortFileName.trim().toLowerCase().contains("debug");
                    // Names whose short form starts with a dot are treated as hidden and left out.
                    boolean isInvalidPrefix = FileNameUtils.getShortName(shortFileName).startsWith(".");

                    boolean isValidFile = isValidSize && isValidFormat && !isInvalidKeyword && !isInvalidPrefix;

                    if (isValidFile) {
                        // The file is recorded first; the handler is then told its path with what
                        // 0, so listeners see only files already saved.
                        saveEpubAndTxtFile(listFiles[i]);
                        if (mHEntity != null && mHEntity.getHandler() != null) {
                            Message mMessage = new Message();
                            mMessage.obj = listFiles[i].getAbsolutePath();
                            mMessage.what = 0;
                            mHEntity.getHandler().sendMessage(mMessage);
                            // The pause runs only after a file is reported and only when a handler
                            // exists, which slows the walk in steps. An interrupted sleep is
                            // printed, and the walk goes on.
                            if (mHEntity.getDelay() != 0) {
                                try {
                                    Thread.sleep(mHEntity.getDelay());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Upsert keyed by the book id derived from the full path. On each scan it refreshes path,
     * modification time, name, extension and size.
     */
    public static void saveEpubAndTxtFile(File file) {
        String subFileName = FileNameUtils.getShortName(file.getName());
        String book_id = FileNameUtils.getBookId(file.getAbsolutePath());
        DatabaseManager mDatabaseManager = DatabaseManager.create(IMReadApplication
                .getInstance().getContext(), "imread.db");
        AiLocalEntity entity = new AiLocalEntity();
        entity.setPath(file.getAbsolutePath());
        entity.setLastModified(file.lastModified());
        entity.setName(FileNameUtils.getFileName(subFileName));
        entity.setExtension(FileNameUtils.getExtension(subFileName));
        entity.setBookId(book_id);
        entity.setFileSize(file.length());
        // isExit records 1 when a shelf row already has this book id as its content id, otherwise
        // 0, so the local list can mark books that are already on the shelf.
        boolean isExit = mDatabaseManager.checkDataExist(BookShelfEntity.class, SqlBuilder.sqlWhereWithContentId(book_id));
        if (isExit) {
            entity.setIsExit(1);
        } else {
            entity.setIsExit(0);
        }
        boolean isSaved = mDatabaseManager.checkDataExist(AiLocalEntity.class, SqlBuilder.sqlWhereWithAIBookId(book_id));
        if (isSaved) {
            mDatabaseManager.update(entity);
        } else {
            mDatabaseManager.save(entity);
        }
    }

    /**
     * Sorts the caller's list in place before parsing, so the caller sees the new order
     * afterwards.
     */
    public static void saveLocalBooks(ArrayList<BookShelfEntity> entities) {
        final int size = entities.size();
        Collections.sort(entities, new BookShelfComparator());
        for (int i = 0; i < size; i++) {
            BookShelfEntity shelfEntity = entities.get(i);
            // Rows written by saveTempLocalBook have isTemp 1; rows with 0 have already been
            // parsed and are skipped.
            if (shelfEntity.getIsTemp() == 0) {
                // 只解析临时保存的本地书
                continue;
            }

            Logger.e("saveLocalBooks %s:%s", shelfEntity.getName(), shelfEntity.getBookSize());

            // The extension is compared exactly, so "EPUB" or "Txt" matches neither branch and
            // that book is not parsed.
            if (!TextUtils.isEmpty(shelfEntity.getExtension()) && shelfEntity.getExtension().equals("epub")) {
                AnalysisEpubService.analysisEpub(BaseApplication.getInstance().getContext(), shelfEntity);
            }

            if (!TextUtils.isEmpty(shelfEntity.getExtension()) && shelfEntity.getExtension().equals("txt")) {
                AnalysisTxtService.analysisTXT(BaseApplication.getInstance().getContext(), shelfEntity);
            }
        }
    }


    /**
     * For server content: the price string is parsed into a double, isLocal is forced to 0, and no
     * file path, extension, size or link path is copied.
     */
    public static BookDetailEntity getBookDetailEntity(ContentEntity mContentEntity) {
        BookDetailEntity mDetailEntity = new BookDetailEntity();
        mDetailEntity.setSource_id(mContentEntity.getSource_id());
        mDetailEntity.setSource_bid(mContentEntity.getSource_bid());
        mDetailEntity.setAuthor(mContentEntity.getAuthor());
        mDetailEntity.setBook_brief(mContentEntity.getBrief());
        mDetailEntity.setCurrent_chapter_id(mContentEntity.getChapter_id());
        mDetailEntity.setBook_id(mContentEntity.getContent_id());
        mDetailEntity.setCurrent_chapter_offest(mContentEntity.getChapter_offset());
        mDetailEntity.setCharge_mode(mContentEntity.getCharge_mode());
        mDetailEntity.setChapter_count(mContentEntity.getCount());
        mDetailEntity.setBig_coverlogo(mContentEntity.getImage_url());
        mDetailEntity.setBook_name(mContentEntity.getName());
        mDetailEntity.setPrice(NumberUtils.parseDouble(mContentEntity.getPrice()));
        mDetailEntity.setFree_chaptercount(mContentEntity.getFree_chaptercount());
        mDetailEntity.setReview_status(mContentEntity.getReview_status());
        mDetailEntity.setIsLocal(0);
        return mDetailEntity;
    }

    /**
     * Unlike the ContentEntity overload, this copies the local flag and the file fields, so local
     * shelf books keep their path and extension.
     */
    public static BookDetailEntity getBookDetailEntity(BookShelfEntity mContentEntity) {
        BookDetailEntity mDetailEntity = new BookDetailEntity();
        mDetailEntity.setSource_id(mContentEntity.getSource_id());
        mDetailEntity.setSource_bid(mContentEntity.getSource_bid());
        mDetailEntity.setAuthor(mContentEntity.getAuthor());
        mDetailEntity.setBook_brief(mContentEntity.getBrief());
        mDetailEntity.setCurrent_chapter_id(mContentEntity.getChapter_id());
        mDetailEntity.setBook_id(mContentEntity.getContent_id());
        mDetailEntity.setCurrent_chapter_offest(mContentEntity.getChapter_offset());
        mDetailEntity.setCharge_mode(mContentEntity.getCharge_mode());
        mDetailEntity.setChapter_count(mContentEntity.getCount());
        mDetailEntity.setBig_coverlogo(mContentEntity.getImage_url());
        mDetailEntity.setBook_name(mContentEntity.getName());
        mDetailEntity.setPrice(mContentEntity.getPrice());
        mDetailEntity.setFree_chaptercount(mContentEntity.getFree_chaptercount());
        mDetailEntity.setReview_status(mContentEntity.getReview_status());
        mDetailEntity.setIsLocal(mContentEntity.getIsLocal());
        mDetailEntity.setBook_path(mContentEntity.getBook_path());
        mDetailEntity.setExtension(mContentEntity.getExtension());
        mDetailEntity.setBookSize(mContentEntity.getBookSize());
        mDetailEntity.setLinkFilePath(mContentEntity.getLinkFilePath());
        return mDetailEntity;
    }
    /**
     * Copies the same fields as the shelf overload, taking the reading position from the read
     * record.
     */
    public static BookDetailEntity getBookDetailEntity(BookReadEntity mContentEntity) {
        BookDetailEntity mDetailEntity = new BookDetailEntity();
        mDetailEntity.setSource_id(mContentEntity.getSource_id());
        mDetailEntity.setSource_bid(mContentEntity.getSource_bid());
        mDetailEntity.setAuthor(mContentEntity.getAuthor());
        mDetailEntity.setBook_brief(mContentEntity.getBrief());
        mDetailEntity.setCurrent_chapter_id(mContentEntity.getChapter_id());
        mDetailEntity.setBook_id(mContentEntity.getContent_id());
        mDetailEntity.setCurrent_chapter_offest(mContentEntity.getChapter_offset());
        mDetailEntity.setCharge_mode(mContentEntity.getCharge_mode());
        mDetailEntity.setChapter_count(mContentEntity.getCount());
        mDetailEntity.setBig_coverlogo(mContentEntity.getImage_url());
        mDetailEntity.setBook_name(mContentEntity.getName());
        mDetailEntity.setPrice(mContentEntity.getPrice());
        mDetailEntity.setFree_chaptercount(mContentEntity.getFree_chaptercount());
        mDetailEntity.setReview_status(mContentEntity.getReview_status());
        mDetailEntity.setIsLocal(mContentEntity.getIsLocal());
        mDetailEntity.setBook_path(mContentEntity.getBook_path());
        mDetailEntity.setExtension(mContentEntity.getExtension());
        mDetailEntity.setBookSize(mContentEntity.getBookSize());
        mDetailEntity.setLinkFilePath(mContentEntity.getLinkFilePath());
        return mDetailEntity;
    }
    /**
     * Copies the same fields as the shelf overload, so opening from a mark starts at the mark's
     * chapter and offset.
     */
    public static BookDetailEntity getBookDetailEntity(BookMarkEntity mContentEntity) {
        BookDetailEntity mDetailEntity = new BookDetailEntity();
        mDetailEntity.setSource_id(mContentEntity.getSource_id());
        mDetailEntity.setSource_bid(mContentEntity.getSource_bid());
        mDetailEntity.setAuthor(mContentEntity.getAuthor());
        mDetailEntity.setBook_brief(mContentEntity.getBrief());
        mDetailEntity.setCurrent_chapter_id(mContentEntity.getChapter_id());
        mDetailEntity.setBook_id(mContentEntity.getContent_id());
        mDetailEntity.setCurrent_chapter_offest(mContentEntity.getChapter_offset());
        mDetailEntity.setCharge_mode(mContentEntity.getCharge_mode());
        mDetailEntity.setChapter_count(mContentEntity.getCount());
        mDetailEntity.setBig_coverlogo(mContentEntity.getImage_url());
        mDetailEntity.setBook_name(mContentEntity.getName());
        mDetailEntity.setPrice(mContentEntity.getPrice());
        mDetailEntity.setFree_chaptercount(mContentEntity.getFree_chaptercount());
        mDetailEntity.setReview_status(mContentEntity.getReview_status());
        mDetailEntity.setIsLocal(mContentEntity.getIsLocal());
        mDetailEntity.setBook_path(mContentEntity.getBook_path());
        mDetailEntity.setExtension(mContentEntity.getExtension());
        mDetailEntity.setBookSize(mContentEntity.getBookSize());
        mDetailEntity.setLinkFilePath(mContentEntity.getLinkFilePath());
        return mDetailEntity;
    }

    /**
     * 将本地书作为临时书籍保存到书架
     */
    public static void saveTempLocalBook(String path, String name, long size) {
        String book_id = FileNameUtils.getBookId(name);
        String extension = FileNameUtils.getExtension(path);
        if (TextUtils.isEmpty(extension)) {
            extension = FileNameUtils.getExtension(FileNameUtils.getShortName(name));
        }
        BookShelfEntity shelfEntity = new BookShelfEntity();
        shelfEntity.setName(path);
        shelfEntity.setReadProgressbar(0.0);
        shelfEntity.setType(1);
        // The mark time is local time formatted as year-month-day hour:minute:second.
        String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        shelfEntity.setMark_time(currentTime);
        shelfEntity.setIsLocal(1);
        // isTemp 1 marks the row for parsing by saveLocalBooks.
        shelfEntity.setIsTemp(1);
        shelfEntity.setExtension(extension);
        shelfEntity.setBook_path(name);
        shelfEntity.setBookSize(size);
        shelfEntity.setContent_id(book_id);
        String where = SqlBuilder.sqlWhereWithContentId(book_id);
        DatabaseManager manager = DatabaseManager.create(BaseApplication.getInstance().getContext(), "imread.db");
        List<BookShelfEntity> mEntities = manager.findAllByWhere(BookShelfEntity.class, where);
        // When a row already exists for this id, it is overwritten, but the download flag is kept
        // so that re-adding a file does not reset it.
        if (mEntities != null && mEntities.size() > 0) {
            shelfEntity.setIsDownLoad(mEntities.get(0).getIsDownLoad());
            manager.update(shelfEntity, where);
        } else {
            manager.save(shelfEntity);
        }
    }


}
