package com.ixlara.lite.other.sdcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixlara.corelibrary.db.DatabaseManager;
import com.ixlara.lite.AppTestCase;
import com.ixlara.lite.R;
import com.ixlara.lite.bean.AiLocalEntity;
import com.ixlara.lite.bean.BookShelfEntity;
import com.ixlara.lite.other.sdcard.adapter.SDCardAdapter;
import com.ixlara.lite.util.AdHelper;
import com.ixlara.lite.util.booksync.BookDataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LocalBooksTest extends AppTestCase {

    private static DatabaseManager database() {
        return DatabaseManager.create(RuntimeEnvironment.getApplication(), "imread.db");
    }

    private static File write(String name, String text) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "books");
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(text.getBytes("UTF-8"));
        out.close();
        return file;
    }

    /** Two TXT files on the SD card, found by the import screen's scan. */
    public static SDCardActivity scanned() throws Exception {
        write("短篇.txt", "第一章 开始\n正文。\n第二章 结束\n正文。\n");
        write("长篇小说.txt", "第一章 开始\n很长很长的正文，很长很长的正文。\n第二章 结束\n正文。\n");
        final SDCardActivity activity = start(SDCardActivity.class, new Intent());
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        Toolbar.OnMenuItemClickListener menu = ReflectionHelpers.getField(toolbar, "mOnMenuItemClickListener");
        menu.onMenuItemClick(new RoboMenuItem(R.id.action_reload));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return database().findAll(AiLocalEntity.class).size() == 2;
            }
        });
        activity.changeOrderBy("name ");
        return activity;
    }

    private static List<AiLocalEntity> listed(SDCardActivity activity) {
        return ((SDCardAdapter) ((RecyclerView) activity.findViewById(R.id.bookRecyclerView)).getAdapter()).getList();
    }

    @Test
    public void scanListsTheFilesSortedAndImportsTheChosenOnesToTheShelf() throws Exception {
        SDCardActivity activity = scanned();
        assertEquals("2", ((TextView) activity.findViewById(R.id.txt_file_count)).getText().toString());
        activity.changeOrderBy("fileSize desc ");
        assertEquals("长篇小说", listed(activity).get(0).getName());
        click(activity, R.id.btn_all_choose);
        activity.saveToShelf();
        List<BookShelfEntity> shelf = database().findAll(BookShelfEntity.class);
        assertEquals(2, shelf.size());
        assertEquals(1, shelf.get(0).getIsLocal());
        assertTrue(activity.isFinishing());
    }

    /** A book on the SD card put on the shelf and analysed by the service the shelf starts for it. */
    private static BookShelfEntity analysed(String name, File file) throws Exception {
        AdHelper.saveTempLocalBook(name, file.getAbsolutePath(), file.length());
        AdHelper.saveLocalBooks(new ArrayList<BookShelfEntity>(database().findAll(BookShelfEntity.class)));
        Intent analyse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        @SuppressWarnings("unchecked")
        Class<IntentService> service = (Class<IntentService>) Class.forName(analyse.getComponent().getClassName());
        ReflectionHelpers.callInstanceMethod(Robolectric.buildIntentService(service, analyse).create().get(),
                "onHandleIntent", ReflectionHelpers.ClassParameter.from(Intent.class, analyse));
        return database().findAll(BookShelfEntity.class).get(0);
    }

    /** The reader's files of an analysed book: its catalog, or a chapter's content. */
    private static JSONObject bookFile(String bookId, String name) throws Exception {
        File file = new File(BookDataManager.getInstance().checkLocalBookPath(bookId), name);
        for (int i = 0; i < 100 && file.length() == 0; i++) {
            Thread.sleep(20);
        }
        return JSON.parseObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void analysisSplitsAnImportedTxtIntoChapters() throws Exception {
        File txt = write("短篇.txt", "第一章 开始\n正文，春尽。\n第二章 中间\n正文。\n第三章 结束\n正文。\n");
        BookShelfEntity analysed = analysed("短篇", txt);
        assertEquals(0, analysed.getIsTemp());
        assertEquals(3, analysed.getCount());
        // a chapter keeps its last character: it ends where the next heading's line begins
        String chapter = bookFile(analysed.getContent_id(), "content_1").getString("content");
        assertTrue(chapter, chapter.endsWith("春尽。"));
    }

    @Test
    public void everyHeadingOfALongTxtIsInItsCatalogAndItsChaptersAreWrittenWhenTheShelfHasIt() throws Exception {
        StringBuilder text = new StringBuilder("第一章 \"引号\"\n");
        while (text.length() < 4998) {
            text.append("正");
        }
        // the second heading's line crosses the 5000th character
        text.append("\n第二章 中间\n正文。\n第三章 长的一章\n");
        while (text.length() < 2000000) {
            text.append("正文，很长的正文。\n");
        }
        BookShelfEntity analysed = analysed("长篇", write("长篇.txt", text.toString()));
        assertEquals(3, analysed.getCount());
        // the long chapter is written by the time the shelf has the book
        File dir = new File(BookDataManager.getInstance().checkLocalBookPath(analysed.getContent_id()));
        assertTrue(new File(dir, "content_3").length() > 0);
        JSONArray chapters = bookFile(analysed.getContent_id(), "catalog").getJSONArray("chapterList");
        assertEquals("第一章 \"引号\"", chapters.getJSONObject(0).getString("chapterName"));
        assertEquals("第二章 中间", chapters.getJSONObject(1).getString("chapterName"));
    }

    private static void put(ZipOutputStream zip, String name, String content) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content.getBytes("UTF-8"));
        zip.closeEntry();
    }

    @Test
    public void anImportedEpubIsReadIntoTitleAuthorAndChaptersNamedFromItsTableOfContents() throws Exception {
        File epub = new File(Environment.getExternalStorageDirectory(), "books/星河旅人.epub");
        epub.getParentFile().mkdirs();
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(epub));
        put(zip, "mimetype", "application/epub+zip");
        put(zip, "META-INF/container.xml", "<container><rootfiles><rootfile full-path=\"OEBPS/content.opf\"/></rootfiles></container>");
        put(zip, "OEBPS/content.opf", "<package><metadata><dc:title>星河旅人</dc:title><dc:creator>作者甲</dc:creator></metadata>"
                + "<manifest><item id=\"c1\" href=\"text/c1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                + "<item id=\"c2\" href=\"text/c2.xhtml\" media-type=\"application/xhtml+xml\"/>"
                + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/></manifest>"
                + "<spine toc=\"ncx\"><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>");
        put(zip, "OEBPS/toc.ncx", "<ncx><navMap><navPoint><navLabel><text>第一章 启程</text></navLabel><content src=\"text/c1.xhtml\"/></navPoint>"
                + "<navPoint><navLabel><text>尾声</text></navLabel><content src=\"text/c2.xhtml#end\"/></navPoint></navMap></ncx>");
        put(zip, "OEBPS/text/c1.xhtml", "<html><body><h1>第一章 启程</h1><p>一的正文</p></body></html>");
        put(zip, "OEBPS/text/c2.xhtml", "<html><body><p>二的正文</p></body></html>");
        zip.close();
        BookShelfEntity analysed = analysed("星河旅人", epub);
        assertEquals("星河旅人", analysed.getName());
        assertEquals("作者甲", analysed.getAuthor());
        assertEquals(2, analysed.getCount());
        JSONArray chapters = bookFile(analysed.getContent_id(), "catalog").getJSONArray("chapterList");
        assertEquals("第一章 启程", chapters.getJSONObject(0).getString("chapterName"));
        assertEquals("尾声", chapters.getJSONObject(1).getString("chapterName"));
    }

    @Test
    public void localSearchFindsAFileByPartOfItsName() throws Exception {
        scanned();
        SDCardSearchActivity search = start(SDCardSearchActivity.class, new Intent());
        type(search, R.id.search_view, "");
        type(search, R.id.search_view, "小说");
        settle();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.bookRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
