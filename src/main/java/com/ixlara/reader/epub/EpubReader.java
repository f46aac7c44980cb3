package com.ixlara.reader.epub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.reader.file.FileNameUtils;
import com.ixlara.reader.model.book.BookEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 读解压后的 EPUB：container.xml 找到 OPF，按 spine 的顺序把每个章节写成阅读器的章节文件
 * （content_章节id，id 为章节文件名的 md5），目录写入 catalog，与 TXT 解析的格式相同；
 * 章节名取 toc.ncx 中指向该文件的目录项，没有时取章节的标题
 */
public final class EpubReader {

    private static final Pattern ROOT_FILE = Pattern.compile("<rootfile[^>]*full-path=\"([^\"]+)\"");
    private static final Pattern ITEM = Pattern.compile("<item\\s[^>]*>");
    private static final Pattern ITEM_REF = Pattern.compile("<itemref[^>]*idref=\"([^\"]+)\"");
    private static final Pattern NAV_POINT = Pattern.compile("(?s)<navLabel>\\s*<text>(.*?)</text>.*?<content[^>]*src=\"([^\"#]+)");

    /**
     * @param bookDir 解压后的目录，目录名为书籍 id
     * @return 书籍信息；不是 EPUB 或没有章节时为 null
     */
    public BookEntity readBook(File bookDir) {
        try {
            String container = NumberUtils._readSDFile(new File(bookDir, "META-INF/container.xml"));
            Matcher root = ROOT_FILE.matcher(container);
            if (!root.find()) {
                return null;
            }
            File opfFile = new File(bookDir, root.group(1));
            String opf = NumberUtils._readSDFile(opfFile);
            File opfDir = opfFile.getParentFile();

            Map<String, String> hrefs = new LinkedHashMap<String, String>();
            String coverId = attribute(firstMatch(opf, "<meta[^>]*name=\"cover\"[^>]*>"), "content");
            String coverHref = null;
            Matcher item = ITEM.matcher(opf);
            while (item.find()) {
                String tag = item.group();
                hrefs.put(attribute(tag, "id"), attribute(tag, "href"));
                if (attribute(tag, "id").equals(coverId) || attribute(tag, "properties").contains("cover-image")) {
                    coverHref = attribute(tag, "href");
                }
            }
            List<String> spine = new ArrayList<String>();
            Matcher ref = ITEM_REF.matcher(opf);
            while (ref.find()) {
                if (hrefs.containsKey(ref.group(1))) {
                    spine.add(hrefs.get(ref.group(1)));
                }
            }
            if (spine.isEmpty()) {
                return null;
            }
            String bookName = text(firstMatch(opf, "<dc:title[^>]*>(.*?)</dc:title>"));
            Map<String, String> tocNames = tocNames(opfDir, hrefs.get(attribute(firstMatch(opf, "<spine[^>]*>"), "toc")));
            JSONArray catalog = new JSONArray();
            for (int i = 0; i < spine.size(); i++) {
                File chapterFile = new File(opfDir, spine.get(i));
                String html = NumberUtils._readSDFile(chapterFile);
                String title = text(firstMatch(html, "<title[^>]*>(.*?)</title>"));
                String heading = text(firstMatch(html, "<h[1-3][^>]*>(.*?)</h[1-3]>"));
                String tocName = tocNames.get(chapterFile.getCanonicalPath());
                String name = tocName != null && !tocName.isEmpty() ? tocName
                        : !heading.isEmpty() ? heading : !title.isEmpty() ? title : bookName + (i + 1);
                JSONObject chapter = new JSONObject();
                chapter.put("name", name);
                chapter.put("content", content(html, chapterFile.getParentFile()));
                chapter.put("preChapterId", i > 0 ? chapterId(spine.get(i - 1)) : "");
                chapter.put("nextChapterId", i < spine.size() - 1 ? chapterId(spine.get(i + 1)) : "");
                chapter.put("chapterSort", i + 1);
                write(new File(bookDir, "content_" + chapterId(spine.get(i))), chapter.toJSONString());
                JSONObject entry = new JSONObject();
                entry.put("cid", chapterId(spine.get(i)));
                entry.put("chapterName", name);
                entry.put("chapterIndex", i + 1);
                catalog.add(entry);
            }
            JSONObject catalogJson = new JSONObject();
            catalogJson.put("totalSize", spine.size());
            catalogJson.put("chapterList", catalog);
            write(new File(bookDir, "catalog"), catalogJson.toJSONString());

            BookEntity book = new BookEntity();
            book.setBook_id(bookDir.getName());
            book.setBookName(bookName);
            book.setAuthor(text(firstMatch(opf, "<dc:creator[^>]*>(.*?)</dc:creator>")));
            book.setCover_url(coverHref == null ? "" : "file://" + new File(opfDir, coverHref).getAbsolutePath());
            book.setFristChapterId(chapterId(spine.get(0)));
            book.setChapterCount(spine.size());
            book.setLinkFilePath(opfDir.getAbsolutePath());
            book.setIsLocal(1);
            return book;
        } catch (IOException e) {
            Logger.e("readBook %s", e);
            return null;
        }
    }

    /** 目录（spine 的 toc 指向的 toc.ncx）：每个章节文件在目录中的第一个名字 */
    private static Map<String, String> tocNames(File opfDir, String tocHref) throws IOException {
        Map<String, String> names = new LinkedHashMap<String, String>();
        if (tocHref == null) {
            return names;
        }
        File tocFile = new File(opfDir, tocHref);
        Matcher point = NAV_POINT.matcher(NumberUtils._readSDFile(tocFile));
        while (point.find()) {
            String path = new File(tocFile.getParentFile(), point.group(2)).getCanonicalPath();
            if (!names.containsKey(path)) {
                names.put(path, text(point.group(1)));
            }
        }
        return names;
    }

    private static String chapterId(String href) {
        return FileNameUtils.getChapterId(href);
    }

    /** 正文：段落换行，图片、链接、标题转成阅读器的 [img]、[a]、[h] 标记，其余标签去掉 */
    private static String content(String html, File dir) {
        String body = firstMatch(html, "(?s)<body[^>]*>(.*)</body>");
        if (body.isEmpty()) {
            body = html;
        }
        Matcher img = Pattern.compile("<img[^>]*src=\"([^\"]+)\"[^>]*>").matcher(body);
        StringBuffer images = new StringBuffer();
        while (img.find()) {
            img.appendReplacement(images, Matcher.quoteReplacement(
                    "[img src=\"file://" + new File(dir, img.group(1)).getAbsolutePath() + "\"]"));
        }
        img.appendTail(images);
        return images.toString()
                .replaceAll("(?s)<a[^>]*href=\"([^\"]+)\"[^>]*>(.*?)</a>", "[a href=\"$1\"]$2[/a]")
                .replaceAll("(?s)<h([1-6])[^>]*>(.*?)</h[1-6]>", "[h$1]$2[/h$1]\n")
                .replaceAll("(?i)<br\\s*/?>|</p>|</div>", "\n")
                .replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
                .replaceAll("[ \\t\\r]+\n", "\n").replaceAll("\n{2,}", "\n").trim();
    }

    private static String firstMatch(String text, String regex) {
        Matcher matcher = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        if (!matcher.find()) {
            return "";
        }
        return matcher.groupCount() > 0 ? matcher.group(1) : matcher.group();
    }

    private static String attribute(String tag, String name) {
        Matcher matcher = Pattern.compile("\\s" + name + "=\"([^\"]*)\"").matcher(tag);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static String text(String html) {
        return html.replaceAll("<[^>]+>", "").trim();
    }

    private static void write(File file, String text) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
