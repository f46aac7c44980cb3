package com.ixlara.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import com.alibaba.fastjson.JSON;
import com.ixlara.reader.epub.EpubReader;
import com.ixlara.reader.epub.zip.ZipUtils;
import com.ixlara.reader.model.ChapterPaginator;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.model.draw.DrawArea;
import com.ixlara.reader.model.draw.LineInfo;
import com.ixlara.reader.model.draw.PageInfo;
import com.ixlara.reader.model.draw.ReaderLayout;
import com.ixlara.reader.model.draw.WordArea;
import com.ixlara.reader.txt.TxtParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Text is measured with real fonts: the paginator needs widths and line heights. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderEngineTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String text(List<PageInfo> pages) {
        StringBuilder text = new StringBuilder();
        for (PageInfo page : pages) {
            for (LineInfo line : page.getLineInfoList()) {
                for (DrawArea area : line.getDrawAreaList()) {
                    if (area instanceof WordArea && !((WordArea) area).isTitle()) {
                        text.append(((WordArea) area).getText());
                    }
                }
            }
        }
        return text.toString();
    }

    private static List<PageInfo> paginate(String content, float size) {
        ReaderLayout layout = new ReaderLayout(RuntimeEnvironment.getApplication());
        // the page view gives the layout its size
        layout.setWidth(480);
        layout.setHeight(800);
        return new ChapterPaginator("第一章", content, size, Typeface.DEFAULT, layout, 10, 0, "", "", "", 0).getPageInfoList();
    }

    @Test
    public void largerTextGivesMorePagesThatTogetherHoldTheWholeText() {
        StringBuilder chapter = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            chapter.append("道可道非常道名可名非常名无名天地之始有名万物之母");
        }
        List<PageInfo> small = paginate(chapter.toString(), 20);
        List<PageInfo> large = paginate(chapter.toString(), 40);
        assertTrue(small.size() > 1);
        assertTrue(large.size() > small.size());
        assertEquals(chapter.toString(), text(small));
        assertEquals(chapter.toString(), text(large));
    }

    @Test
    public void txtIsSplitIntoItsChapters() throws Exception {
        File txt = folder.newFile("书.txt");
        Writer out = new OutputStreamWriter(new FileOutputStream(txt), "UTF-8");
        out.write("第一章 开始\n第一章的正文，春尽。\n第二章 中间\n第二章的正文。\n第三章 结束\n第三章的正文。\n");
        out.close();
        File store = folder.newFolder("store");
        BookEntity book = new TxtParser().readBook(txt, store.getAbsolutePath(), "txt1");
        assertEquals("书", book.getBookName());
        assertEquals(3, book.getChapterCount());
        // a chapter keeps its last character: it ends where the next heading's line begins
        File first = new File(store, "content_1");
        for (int i = 0; i < 100 && first.length() == 0; i++) {
            Thread.sleep(20);
        }
        String chapter = JSON.parseObject(new String(Files.readAllBytes(first.toPath()), "UTF-8")).getString("content");
        assertTrue(chapter, chapter.endsWith("春尽。"));
    }

    private static void put(ZipOutputStream zip, String name, String content) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(content.getBytes("UTF-8"));
        zip.closeEntry();
    }

    @Test
    public void epubIsUnzippedAndReadIntoTitleAuthorAndChapters() throws Exception {
        File epub = folder.newFile("book.epub");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(epub));
        put(zip, "mimetype", "application/epub+zip");
        put(zip, "META-INF/container.xml", "<container><rootfiles><rootfile full-path=\"OEBPS/content.opf\"/></rootfiles></container>");
        put(zip, "OEBPS/content.opf", "<package><metadata><dc:title>小书</dc:title><dc:creator>作者甲</dc:creator></metadata>"
                + "<manifest><item id=\"c1\" href=\"c1.xhtml\" media-type=\"application/xhtml+xml\"/>"
                + "<item id=\"c2\" href=\"c2.xhtml\" media-type=\"application/xhtml+xml\"/>"
                + "<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/></manifest>"
                + "<spine toc=\"ncx\"><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>");
        put(zip, "OEBPS/toc.ncx", "<ncx><navMap><navPoint><navLabel><text>一</text></navLabel><content src=\"c1.xhtml\"/></navPoint></navMap></ncx>");
        put(zip, "OEBPS/c1.xhtml", "<html><body><h1>第一章</h1><p>一的正文</p></body></html>");
        put(zip, "OEBPS/c2.xhtml", "<html><body><h1>第二章</h1><p>二的正文</p></body></html>");
        zip.close();
        File dir = new File(folder.getRoot(), "epub1");
        ZipUtils.unzip(epub, dir.getAbsolutePath(), null);
        BookEntity book = new EpubReader().readBook(dir);
        assertEquals("小书", book.getBookName());
        assertEquals("作者甲", book.getAuthor());
        assertEquals(2, book.getChapterCount());
    }
}
