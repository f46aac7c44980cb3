/*
 * Loads book catalogs and chapter pages over HTTP with OkHttp, caches the raw JSON as files under
 * per-book directories, and reads those files back when the device is offline. The asynchronous
 * entry points build a Handler on the calling thread, start a worker thread whose Runnable calls
 * back into package-private methods such as fetchCatalog, loadChapterContent or findPreChapterId,
 * and the Handler hands the result to a callback. Chapter responses are sorted by parseContent
 * into content type strings ("chapterContent", "loginSubmitUrl", "showName", "error", "unknow")
 * that ChapterDetailHandler later dispatches on. When type is 1, catalogs and chapters are read
 * from a separate local book directory on the caller's thread. The single instance keeps a
 * ConfigManager and a DatabaseManager opened on "imread.db".
 */
package com.ixlara.lite.util.booksync;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.ixlara.corelibrary.BaseApplication;
import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.corelibrary.http.HttpClientFactory;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.DialogUtils;
import com.ixlara.corelibrary.utils.JsonParser;
import com.ixlara.corelibrary.utils.PreferenceUtils;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.utils.netstatus.NetworkUtils;
import com.ixlara.corelibrary.vo.ErrorVo;
import com.ixlara.lite.IMReadApplication;
import com.ixlara.lite.bean.CMChapterEntity;
import com.ixlara.lite.bean.CatalogEntity;
import com.ixlara.lite.bean.CatalogList;
import com.ixlara.lite.bean.PageContent;
import com.ixlara.lite.bean.cm.CMLoginEntity;
import com.ixlara.lite.bean.cm.CMPayEntity;
import com.ixlara.lite.cmpay.content.ContentRequest;
import com.ixlara.lite.util.CookieHelper;
import com.ixlara.lite.util.BitmapLoader;
import com.ixlara.lite.util.ApiUrls;
import com.ixlara.lite.util.ConfigManager;
import com.ixlara.lite.util.SqlBuilder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import org.json.JSONObject;

public final class BookDataManager {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static BookDataManager instance = null;
    /**
     * Supplies per-book marker keys and URL pieces, looked up by bookid.
     */
    private ConfigManager settings;
    /**
     * Used by loadChapterContent to count catalog rows for a chapter.
     */
    private DatabaseManager dm = null;

    /**
     * Reached only through getInstance; gets the shared ConfigManager and opens the database with
     * the application context.
     */
    private BookDataManager() {
        if (settings == null)
            settings = ConfigManager.getInstence();

        if (dm == null)
            dm = DatabaseManager.create(BaseApplication.getInstance()
                    .getContext(), "imread.db");
    }

    /**
     * Sorts a chapter response into pageContent by asking settings whether the body holds the
     * book's markers, in a fixed order: login first, then chapter and content together, then pay
     * or order, so a body holding both login and chapter markers is treated as a login page. If
     * none match, the content type the caller already set is kept. Only chapter bodies with
     * non-empty content are written to saveChapterFilePath, so the cache never holds an empty
     * chapter; an empty one is downgraded to "unknow".
     */
    private PageContent parseContent(PageContent pageContent, String pageStr,
                                     String cid, String bookid, String saveChapterFilePath) {
        try {
            // throws JSONException when the page is not JSON
            JSON.parseObject(pageStr);
            if (settings.isContains(bookid, pageStr, ConfigManager.LOGIN_KEY, false)) {
                CMLoginEntity loginEntity = JsonParser.getInstance()
                        .paserObjcet(pageStr, CMLoginEntity.class);
                pageContent.setContentType("loginSubmitUrl");
                pageContent.setCmLoginEntity(loginEntity);
            } else if (settings.isContains(bookid, pageStr, ConfigManager.CHAPTER_KEY, false)
                    && settings.isContains(bookid, pageStr, ConfigManager.CONTENT_KEY, false)) {
                CMChapterEntity chapterEntity = JsonParser.getInstance()
                        .paserObjcet(pageStr, CMChapterEntity.class);
                pageContent.setContentType("chapterContent");
                pageContent.setChapterEntity(chapterEntity);
                pageContent.setChapter_id(cid);
                // An empty content field means the page cannot be shown, so it is neither cached
                // nor reported as a chapter.
                if (!TextUtils.isEmpty(chapterEntity.getContent())) {
                    BitmapLoader.SaveFile(saveChapterFilePath, pageStr);
                } else {
                    pageContent.setContentType("unknow");
                }
            } else if (settings.isContains(bookid, pageStr, ConfigManager.PAY_KEY, false)
                    || settings.isContains(bookid, pageStr, ConfigManager.ORDER_KEY, false)) {
                CMPayEntity payEntity = JsonParser.getInstance().paserObjcet(
                        pageStr, CMPayEntity.class);
                pageContent.setContentType("showName");
                pageContent.setCmPayEntity(payEntity);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            // Non-JSON bodies are checked for pay markers only when they are HTML pages; an HTML
            // page without them keeps the caller's content type, while any non-HTML body becomes
            // "unknow".
            if (pageStr.contains("<!DOCTYPE html>")) {
                if (settings.isContains(bookid, pageStr, ConfigManager.PAY_KEY, false)
                        || settings.isContains(bookid, pageStr, ConfigManager.ORDER_KEY, false)) {
                    CMPayEntity payEntity = new CMPayEntity();
                    Logger.e("getPageContent" + pageStr);
                    // An HTML pay page has no JSON to parse, so a blank CMPayEntity flagged with
                    // cmccNewType 1 stands in for it.
                    payEntity.setCmccNewType(1);
                    pageContent.setContentType("showName");
                    pageContent.setCmPayEntity(payEntity);
                }
            } else {
                pageContent.setContentType("unknow");
            }
        }
        return pageContent;
    }

    /**
     * Returns one catalog page, numbered from 1. Online, it requests the server and on HTTP 200
     * parses the body and writes it to the path from getCatalogPath; offline, it parses that
     * cached file when it exists. A non-200 reply, an exception or a missing cache file leaves the
     * freshly constructed CatalogList as the result.
     */
    CatalogList fetchCatalog(final String bookid, int page, int size,
                             String sort, OkHttpClient okHttpClient) {
        if (page <= 0)
            new RuntimeException("page must start as 1");
        String path = this.getCatalogPath(bookid, page, size, sort);
        CatalogList cl = new CatalogList();
        if (NetworkUtils.isNetworkAvailable(IMReadApplication.getInstance()
                .getContext())) {
            String url = ApiUrls.BookChaptersUrl(bookid, page, size, sort);
            Logger.i("xiaoming-url:" + url);
            // The user id header is sent only when a cookie phone is stored.
            Map<String, String> map = ApiUrls.getMapHeaders(null);
            String userId = CookieHelper.getCookiePhone();
            if (!TextUtils.isEmpty(userId))
                map.put("Info-sourceuserid", userId);
            Headers headers = Headers
                    .of(map);
            Request request = new Request.Builder().url(url)
                    .headers(headers).build();
            try {
                Response response = okHttpClient.newCall(request).execute();
                if (response.code() == 200) {
                    String str = response.body().string();
                    cl = JsonParser.getInstance().paserObjcet(str,
                            CatalogList.class);
                    // Written after parsing, so a body that throws while parsing is not cached.
                    BitmapLoader.SaveFile(path, str);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            File file = new File(path);
            if (file.exists()) {
                String str = BitmapLoader.ReadFile(path);
                cl = JsonParser.getInstance().paserObjcet(str,
                        CatalogList.class);
            }
        }

        return cl;
    }

    /**
     * With no stored phone and a network, the chapter is fetched without reading the cache or
     * posting a pay report. Otherwise the network still wins: whenever online the chapter is
     * refetched, and the cached file is read only when offline and present. The cache path is
     * built from cid, so chapter files are grouped in cid's directory.
     */
    final PageContent loadChapterContent(String bookid, final String cid,
                                         String id, int page, OkHttpClient okHttpClient,
                                         OkHttpClient okNoRedirectHttpClient) {
        PageContent pageContent = new PageContent();
        pageContent.setContentType("unknow");
        String pathStr = this.getChapterPath(cid, id);
        String phone = CookieHelper.getCookiePhone();
        if (TextUtils.isEmpty(phone) && NetworkUtils.isNetworkAvailable(IMReadApplication.getInstance().getContext())) {
            pageContent = fetchMiguChapter(pathStr, bookid, cid, id, page, okHttpClient, okNoRedirectHttpClient);
        } else {
            File file = new File(pathStr);
            // On mobile data (connected but not on Wi-Fi) third-party login is bound once;
            // IS_NOWIFI stays true until the device is on Wi-Fi or offline, which clears it so the
            // next switch to mobile data binds again.
            if (NetworkUtils.isNetworkAvailable(IMReadApplication.getInstance().getContext()) && !NetworkUtils.isWifiConnected(IMReadApplication.getInstance().getContext())) {
                if (!PreferenceUtils.getBoolean("IS_NOWIFI", false)) {
                    Logger.e("数据网络状态下绑定一次");
                    PreferenceUtils.putBoolean("IS_NOWIFI", true);
                    ContentRequest cl = new ContentRequest(IMReadApplication.getInstance().getContext());
                    cl.BindThirdLogin(null, CookieHelper.getCookiePhone(), bookid);
                }
            } else {
                PreferenceUtils.putBoolean("IS_NOWIFI", false);
            }
            // When the file is missing the fetch is tried even offline; it then fails and yields
            // "unknow".
            if (!file.exists() || NetworkUtils.isNetworkAvailable(IMReadApplication.getInstance().getContext())) {
                pageContent = fetchMiguChapter(pathStr, bookid, cid, id, page, okHttpClient, okNoRedirectHttpClient);
                // Counts rows in the catalog table for cid whose catalog id is id.
                int count = dm.checkDataCountWithTableName(CatalogEntity.class, SqlBuilder.getCatalogTable(cid), SqlBuilder.sqlWhereWithCatalogId(id));
                // A pay report through ContentRequest is posted only for real chapter content
                // whose chapter has no catalog row yet.
                if (pageContent.getContentType().equals("chapterContent") && count <= 0) {
                    ContentRequest.PostMiguPay(pageContent.getChapterEntity(), 1, cid, id, bookid);
                }
            } else {
                // Cached branch: an empty file leaves the "unknow" type; only here is chapter_path
                // set.
                String str = BitmapLoader.ReadFile(pathStr);
                if (!TextUtils.isEmpty(str)) {
                    CMChapterEntity chapterEntity = JsonParser.getInstance().paserObjcet(str, CMChapterEntity.class);
                    pageContent.setContentType("chapterContent");
                    pageContent.setChapterEntity(chapterEntity);
                    pageContent.setChapter_id(id);
                    pageContent.setChapter_path(pathStr);
                }
            }
        }
        return pageContent;
    }

    /**
     * Appends the book's configured URL parameter to the chapter URL and sends it with the
     * no-redirect client so a redirect can be seen. There are three outcomes: a redirect is
     * followed with the normal client and its body parsed; else a "url" response header names a
     * JSON endpoint to call; else the first reply is itself JSON. In both JSON cases the "success"
     * string is the page passed to parseContent, and an empty one turns the object into an ErrorVo
     * with type "error". Any exception, including a JSON parse failure, gives "unknow".
     */
    private PageContent fetchMiguChapter(String saveChapterFilePath, String bookid, String cid, String cmCid, int page, OkHttpClient okHttpClient, OkHttpClient okNoRedirectHttpClient) {
        PageContent pageContent = new PageContent();
        pageContent.setContentType("unknow");
        String redirectUrl = ApiUrls.MiguChapter(bookid, cid, cmCid, page) + "" + settings.getProperty(bookid, ConfigManager.URL_PARAM_KEY);
        Map<String, String> map = ApiUrls.getMapHeaders(null);
        Headers headers = Headers.of(map);
        Request request = new Request.Builder().url(redirectUrl).headers(headers).build();
        try {
            Response response = okNoRedirectHttpClient.newCall(request).execute();
            if (response.isRedirect()) {
                String location = response.header("Location");
                // The follow-up request is built without the API headers.
                request = new Request.Builder().url(location).build();
                Response redirectResponse = okHttpClient.newCall(request).execute();
                String bodyStr = redirectResponse.body().string();
                // The first response's body is closed after the follow-up body has been read.
                response.body().close();
                pageContent = parseContent(pageContent, bodyStr, cmCid, bookid, saveChapterFilePath);
            } else {
                if (!TextUtils.isEmpty(response.header("url"))) {
                    redirectUrl = response.header("url");
                    request = new Request.Builder().url(
                            redirectUrl).build();
                    Response urlResponse = okHttpClient.newCall(request).execute();
                    JSONObject obj = new JSONObject(urlResponse.body().string());
                    String sucStr = obj.optString("success");
                    response.body().close();
                    if (TextUtils.isEmpty(sucStr)) {
                        pageContent.setContentType("error");
                        pageContent.setErrorVo(ErrorVo.paserErrorVo(obj));
                    } else {
                        pageContent = parseContent(pageContent, sucStr, cmCid, bookid, saveChapterFilePath);
                    }
                } else {
                    JSONObject obj = new JSONObject(response.body().string());
                    String sucStr = obj.optString("success");
                    response.body().close();
                    if (TextUtils.isEmpty(sucStr)) {
                        pageContent.setContentType("error");
                        pageContent.setErrorVo(ErrorVo.paserErrorVo(obj));
                    } else {
                        pageContent = parseContent(pageContent, sucStr, cmCid, bookid, saveChapterFilePath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            pageContent.setContentType("unknow");
        }
        return pageContent;
    }

    /**
     * Works on catalog pages of 20 chapters. size is turned into a 1-based page by ceiling
     * division, the page is searched for id, and the entry before it is returned; when id is first
     * on its page, the last entry of the previous page is fetched and returned. Returns null when
     * the page is empty, id is not on it, or id is the first chapter of page 1.
     */
    String findPreChapterId(String bookid, String id, int size) {
        // For example size 41 gives 41 / 20 = 2 with remainder 1, so page 3; size 40 gives page 2;
        // size 0 gives 0, raised to 1 on the next line.
        int page = size % 20 == 0 ? size / 20 : size / 20 + 1;
        page = page == 0 ? 1 : page;
        OkHttpClient okHttpClient = new HttpClientFactory()
                .getOkHttpClient(true);
        CatalogList cl = this.fetchCatalog(bookid, page, 20, "",
                okHttpClient);
        int listSize = cl.getChapterList().size();
        if (listSize != 0) {
            int index = -1;
            // The loop does not stop at a match, so if id occurs twice the later index is used.
            for (int i = 0; i < listSize; i++) {
                CatalogEntity ce = cl.getChapterList().get(i);
                if (ce.getCid().equals(id))
                    index = i;
            }
            if (index != -1) {
                index--;
                // Example: id at index 0 of page 3 moves to page 2 and returns its last chapter
                // id.
                if (index < 0) {
                    page--;
                    if (page == 0)
                        return null;
                    else {
                        cl = this.fetchCatalog(bookid, page, 20, "",
                                okHttpClient);
                        if (cl.getChapterList().size() == 0)
                            return null;
                        else {
                            // last chapter of the previous page
                            return cl.getChapterList().get(cl.getChapterList().size() - 1).getCid();
                        }
                    }
                } else {
                    return cl.getChapterList().get(index).getCid();
                }
            } else {
                return null;
            }
        } else
            return null;
    }

    /**
     * Runs on the caller's thread and calls the callback directly. A missing catalog file leaves a
     * new CatalogList; when sort is "desc" its chapters are reordered by descending chapter index.
     * The total passed on is the list size, whereas the online path passes the server's totalSize.
     */
    private void loadLocalCatalogs(final String bookid, final String sort,
                                   final CatalogCallback catalogCallBack) {
        final String path = getLocalCatalogPath(bookid);
        CatalogList cl = new CatalogList();
        File file = new File(path);
        if (file.exists()) {
            String str = BitmapLoader.ReadFile(path);
            cl = JsonParser.getInstance().paserObjcet(str,
                    CatalogList.class);
        }
        if (sort.equals("desc")) {
            this.sortChaptersDesc(cl.getChapterList());
        }
        catalogCallBack.callBack(cl.getChapterList(), cl.getChapterList().size());
    }

    /**
     * Sorts the list in place, highest chapter index first.
     */
    private void sortChaptersDesc(ArrayList chapters) {
        Comparator comp = new ChapterIndexComparator(this);
        Collections.sort(chapters, comp);
    }

    public static BookDataManager getInstance() {

        if (instance == null)
            instance = new BookDataManager();
        return instance;
    }

    /**
     * Downloads a cover image with a fixed referer header, decodes it and saves it to imgPath.
     * Returns null when bookCover is empty, the reply is not HTTP 200, or an IOException occurs.
     */
    public final Bitmap _getImageBitmap(String imgPath, String bookCover) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(bookCover)) {
            OkHttpClient okHttpClient = new HttpClientFactory()
                    .getOkHttpClient(true);
            InputStream is = null;
            try {
                Headers.Builder builder = new Headers.Builder().add("referer", "https://readapi.example");
                Headers headers = builder.build();
                Request request = new Request.Builder().url(bookCover)
                        .headers(headers).build();
                Response response = okHttpClient.newCall(request).execute();
                if (response.code() == 200) {
                    is = response.body().byteStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    BitmapLoader.SaveBitmap(bitmap, imgPath);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Runs on the caller's thread: a missing or empty file calls callFileNoExist; otherwise the
     * parsed chapter, its id and the file path go to callBackWithChapter.
     */
    public final void _getLocalChapterDetail(String bookid, final String id,
                                             final ContentCallback chapterCallBack) {
        String path = this.getLocalChapterPath(bookid, id);

        File file = new File(path);

        if (file.exists()) {
            String str = BitmapLoader.ReadFile(path);
            if (!TextUtils.isEmpty(str)) {
                CMChapterEntity chapterEntity = JsonParser.getInstance()
                        .paserObjcet(str, CMChapterEntity.class);
                chapterCallBack.callBackWithChapter(chapterEntity, id, path);
            } else
                chapterCallBack.callFileNoExist();
        } else {
            chapterCallBack.callFileNoExist();
        }
    }

    /**
     * Ensures the per-book directory under the book root exists and returns its path. mkdir
     * creates only the last level, so the root from BitmapLoader must already exist; the path is
     * returned whether or not mkdir succeeded.
     */
    public final String checkBookPath(String cid) {
        String bookPath = BitmapLoader.getCMBookPath() + File.separator + cid;
        File savePath = new File(bookPath);
        if (!savePath.exists()) {
            savePath.mkdir();
        }
        return bookPath;
    }

    /**
     * Same as checkBookPath but under the local book root used when type is 1.
     */
    public final String checkLocalBookPath(String cid) {
        String bookPath = BitmapLoader.getLocalBookPath() + File.separator
                + cid;
        File savePath = new File(bookPath);
        if (!savePath.exists()) {
            savePath.mkdir();
        }
        return bookPath;
    }

    /**
     * Type 1 shows a toast and starts nothing. Otherwise it lists the catalog page numbers to
     * walk, starting at pageIndex / 20, and runs a ChapterDownloader on a new thread that reports
     * through a ProgressHandler to pListener.
     */
    public final void downloadBook(final int pageIndex, final String cid,
                                   final String bookid,

                                   final int pageSize, final boolean isVip, int type, final ProgressListener pListener) {
        if (type == 1) {
            DialogUtils.showToast("");
        } else {
            ArrayList<Integer> arr = new ArrayList<Integer>();

            // Page count is pageSize / 20 plus 1 when pageSize is a multiple of 20, else plus 2.
            // Example: pageIndex 45 and pageSize 30 give start 2 and 30 / 20 + 2 = 3 pages, so
            // pages 2, 3 and 4.
            int start = pageIndex / 20;
            int totalPage = pageSize % 20 == 0 ? pageSize / 20 + 1 : pageSize
                    / 20 + 2;
            for (int i = 0; i < totalPage; i++) {
                arr.add(start + i);
            }
            // Adds one unit per catalog page to pageSize; in the example 30 + 3 = 33.
            final int total = pageSize + totalPage;
            final OkHttpClient okHttpClient = new HttpClientFactory()
                    .getOkHttpClient(true);
            // A second client that does not follow redirects, needed by fetchMiguChapter to read
            // the Location header itself.
            final OkHttpClient okNoRedirectHttpClient = new HttpClientFactory()
                    .getOkHttpClient(false);
            ArrayList<String> downloadChaptersId = new ArrayList<String>();

            ProgressHandler handler = new ProgressHandler(this, pListener, bookid);
            ChapterDownloader dr = new ChapterDownloader(this, arr, total,
                    handler, bookid, okHttpClient,
                    downloadChaptersId, pageIndex, pageSize,
                    cid, okNoRedirectHttpClient, isVip);
            Thread main = new Thread(dr);
            main.start();

        }

    }

    /**
     * Loads the image on a new thread through CoverLoader, with FinishHandler passing the outcome
     * to finishCallback.
     */
    public final void getBookContentAD(String cid, final String imgPath,
                                       final FinishCallback finishCallback) {

        if (TextUtils.isEmpty(imgPath)) {
            finishCallback.finish(false, null);
        }
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one.
        FinishHandler handler = new FinishHandler(this, finishCallback);
        Runnable downloadAdImage = new CoverLoader(this, cid, imgPath,
                finishCallback, handler);

        Thread load = new Thread(downloadAdImage);
        load.start();

    }

    /**
     * The file name is the lowercase MD5 of the URL plus everything from the URL's last '.', dot
     * included; for a URL ending in "cover.jpg" that is "<md5>.jpg". imgUrl must contain a '.',
     * since lastIndexOf gives -1 otherwise and substring throws StringIndexOutOfBoundsException.
     */
    public final String getBookImgPath(String bookid, String imgUrl) {
        String imgType = imgUrl.substring(imgUrl.lastIndexOf("."),
                imgUrl.length());
        String imgName = NumberUtils.md5(imgUrl).toLowerCase();
        return this.checkBookPath(bookid) + File.separator + imgName
                + imgType;
    }

    /**
     * The file name joins bookid, page, size, "_" and sort; for example bookid "b7", page 2, size
     * 20 and empty sort give "b7220_".
     */
    public final String getCatalogPath(String bookid, int page, int size,
                                       String sort) {
        String path = this.checkBookPath(bookid) + File.separator + bookid
                + "" + page + "" + size
                + "_" + sort;
        return path;
    }

    /**
     * Type 1 reads the local catalog on the caller's thread. Otherwise the same CatalogList is
     * given to both CatalogsTask and CatalogsHandler, so the handler reads what the worker wrote;
     * the Handler binds to the calling thread's Looper.
     */
    public final void getCatalogs(final String bookid, final int page,
                                  final int size, final String sort, final int type,
                                  final CatalogCallback catalogCallback) {
        if (type == 1) {

            this.loadLocalCatalogs(bookid, sort, catalogCallback);
        } else {

            final CatalogList cl = new CatalogList();
            Handler handler = new CatalogsHandler(this, catalogCallback,
                    cl);

            final OkHttpClient client = new HttpClientFactory()
                    .getOkHttpClient(true);
            Runnable task = new CatalogsTask(this, bookid, page, size, sort,
                    client, cl, handler);
            Thread main = new Thread(task);
            main.start();
        }
    }

    /**
     * @param pageIndex     请求页面 只有线上版的请求会用到
     * @param type          线上还是线下
     */
    public final void getChapterDetail(final int pageIndex, final String cid,
                                       String bookid, final String id, final int type,
                                       final ContentCallback chapterCallBack) {
        // Type 1 reads the local chapter file on the caller's thread; otherwise a
        // PageContentLoader runs on a new thread with both HTTP clients, and ChapterDetailHandler
        // dispatches its PageContent.
        if (type == 1) {

            _getLocalChapterDetail(bookid, id, chapterCallBack);
        } else {
            Handler handler = new ChapterDetailHandler(this, chapterCallBack);
            final OkHttpClient okHttpClient = new HttpClientFactory()
                    .getOkHttpClient(true);
            final OkHttpClient okNoRedirectHttpClient = new HttpClientFactory()
                    .getOkHttpClient(false);
            PageContentLoader ccl = new PageContentLoader(this, cid, bookid, id,
                    pageIndex, okHttpClient, okNoRedirectHttpClient, handler);

            Thread load = new Thread(ccl);
            load.start();
        }
    }

    /**
     * The directory is keyed by the first argument and the file name joins it with id without a
     * separator.
     */
    public final String getChapterPath(String bookid, final String id) {
        return this.checkBookPath(bookid) + File.separator + bookid + "" + id;
    }

    /**
     * Every local book keeps its catalog in a file named "catalog" in its directory.
     */
    public final String getLocalCatalogPath(String cid) {
        String catalogPath = this.checkLocalBookPath(cid) + File.separator
                + "catalog";
        Logger.i("getLocalCatalogPath:" + catalogPath);
        return catalogPath;
    }

    /**
     * Local chapter files are named "content_" plus the chapter id.
     */
    public final String getLocalChapterPath(String cid, final String id) {
        String chapterPath = this.checkLocalBookPath(cid) + File.separator
                + "content_" + id;
        Logger.i("getLocalChapterPath:" + chapterPath);
        return chapterPath;
    }

    /**
     * Runs NextChapterIdTask on a new thread and passes its result through NextChapterIdHandler to
     * stringCallBack.
     */
    public final void getNextChapterId(String bookid, String id, int size,
                                       final StringCallback stringCallBack) {
        Handler handler = new NextChapterIdHandler(this, stringCallBack);
        Runnable task = new NextChapterIdTask(this, bookid, id, size,
                handler);
        Thread main = new Thread(task);
        main.start();

    }

    /**
     * Runs PreChapterIdTask on a new thread and passes its result through PreChapterIdHandler to
     * pathCallback.
     */
    public final void getPreChapterId(String bookid, String id, int size,
                                      final PathCallback pathCallback) {
        Handler handler = new PreChapterIdHandler(this, pathCallback);
        Runnable task = new PreChapterIdTask(this, bookid, id, size, handler);
        Thread main = new Thread(task);
        main.start();
    }

    public final String getRedirectUrl(String bookid, String cid,
                                       String id) {
        // Both URL parts come from per-book settings keyed by bookid.
        String urlPrefix = settings.getProperty(bookid, ConfigManager.URL_PREFIX_KEY);
        String urlArgs = settings.getProperty(bookid, ConfigManager.URL_ARGS_KEY);
        String url = (urlPrefix + urlArgs).replace("", String.valueOf(cid));
        url = url.replace("", id);
        url = url
                .replace("", settings.getProperty(bookid, ConfigManager.URL_PARAM_KEY));
        return url;

    }
}
