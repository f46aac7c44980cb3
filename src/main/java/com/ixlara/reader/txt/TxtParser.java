/*
 * Splits a plain-text book into chapters and writes a catalog file plus one JSON file per chapter.
 * readBook sets the name, ID and output path. writeChapters then reads the whole file, collects
 * headings into the shared chapters list through addChapterMatches, builds the catalog, and hands
 * each chapter to a ChapterWriteTask on the executor. readBook waits for the executor to drain
 * before returning a BookEntity. Chapter IDs are 1-based positions in the list.
 */
package com.ixlara.reader.txt;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixlara.corelibrary.log.Logger;
import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.reader.file.FileNameUtils;
import com.ixlara.reader.autoread.ReaderUtils;
import com.ixlara.reader.model.book.BookEntity;
import com.ixlara.reader.txt.chapter.Chapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TXT文件解析器
 */
public final class TxtParser {

    /**
     * 章节
     */
    private ArrayList<Chapter> chapters = new ArrayList<Chapter>();

    /**
     * 目录拼接Json字符串
     */
    private String catalogJson;

    /**
     * 首章节ID
     */
    private String firstChapterId;

    /**
     * 书名
     */
    private String bookName;

    /**
     * 书ID
     */
    private String bookId;

    /**
     * 存储路径
     */
    String bookPath;

    /**
     * 每段字符个数
     */
    private final int chunkSize = 5000;

    /**
     * Created in readBook and shut down there, so scheduleChapterWrite must only run between those
     * two points.
     */
    private ExecutorService executor;

    /**
     * 调度章节写入任务
     *
     * @param chapterSort 章节排序
     * @param name        章节名
     * @param start       开始字符索引
     * @param end         结束字符索引
     * @param prevId      上一章节ID（根据之前的章节排序自动拼装）
     * @param nextId      下一章节ID（根据之后的章节排序自动拼装）
     * @param text        全本文本内容
     */
    private void scheduleChapterWrite(int chapterSort, String name,
                                      int start, int end, String prevId,
                                      String nextId, String text) {
        executor.execute(new ChapterWriteTask(this, end, start, text,
                name, prevId, nextId, chapterSort));

    }

    /**
     * 写入章节
     *
     * @param file txt文件
     */
    private void writeChapters(File file) throws Exception {
        long start = System.currentTimeMillis();
        Logger.e("StringFactory _getBigFileString start:%s", start);
        String text = "";
        text += NumberUtils._readSDFile(file);
        Logger.e("counts:%s", text.length());
        chapters.clear();
        // 整本一起匹配：按字数切块会把块首当作行首，也会切断跨块的标题
        String[] contents = {text};
        int offset = 0;
        int start_ation = offset;
        for (String content : contents) {
            if (!TextUtils.isEmpty(content)) {
                this.addChapterMatches(content, offset);
                offset += content.length();
            }
        }
        // With no heading found, one chapter named after the book covers the whole text, since its
        // end of 0 makes its body start at index 0.
        if (chapters.size() == 0) {
            Chapter chapter = new Chapter(bookName, 0, 0);
            chapters.add(chapter);
        } else {
            // Text before the first heading becomes a leading chapter named after the book. A
            // heading at index 0, or at 1 after a leading newline, gets no such chapter.
            if (chapters.get(0).getStart() > 1) {
                Chapter chapter = new Chapter(bookName, 0, 0);
                chapters.add(0, chapter);
            }
        }
        // Built by hand: each entry's cid and chapterIndex equal its 1-based sort, and the
        // trailing comma is cut off below. The list always holds at least one chapter here, so the
        // cut removes a comma and never the opening bracket.
        catalogJson = "{\"totalSize\":\"0\",\"chapterList\":[";
        int sort = 0;
        for (int order = 0; order < chapters.size(); order++) {
            Chapter chapter = chapters.get(order);
            Chapter nextChapter = null;
            sort = order + 1;
            if (sort == 1) {
                firstChapterId = String.valueOf(sort);
            }
            String prevId = "", nextId = "";
            if (order > 0) {
                int prev_order = order - 1;
                prevId = "" + (prev_order + 1) + "";
            }
            if (order < chapters.size() - 1) {
                nextChapter = chapters.get(order + 1);
                int next_order = order + 1;
                nextId = "" + (next_order + 1) + "";
            }
            String catalogItemJson = "{\"cid\":\""
                    + sort
                    + "\",\"chapterName\":"
                    + JSON.toJSONString(chapter.getName())
                    + ",\"chapterIndex\":"
                    + sort + "}";
            catalogJson += catalogItemJson;
            catalogJson += ",";
            // Each body runs from the end of this chapter's heading match to one before the next
            // heading's start, which is the newline in front of that heading. A heading ending at
            // 25 with the next starting at 500 gives text[25, 499). The last chapter runs to the
            // end of the text.
            start_ation = chapter.getEnd();
            int next_start;
            if (nextChapter != null) {
                next_start = nextChapter.getStart() - 1;
            } else {
                next_start = text.length();
            }
            scheduleChapterWrite(sort, chapter.getName(),
                    start_ation, next_start, prevId,
                    nextId, text);
        }
        catalogJson = catalogJson.substring(0, (catalogJson.length()) - 1);
        catalogJson += "]}";
        writeToFile(catalogJson, "catalog", bookPath);
        long end = System.currentTimeMillis();
        Logger.e("StringFactory _getBigFileString end:%s", end);
        long use = ((end - start) / 1000);
        Logger.e("StringFactory _getBigFileString use time:%s Sec", use);
    }

    /**
     * 创建章节
     *
     * @param content 全本内容被切块后的内容
     * @param offset  全本内容的索引字符
     */
    private void addChapterMatches(String content, int offset) {
        // A heading sits at input start or after a newline, followed by optional spaces, tabs or
        // ideographic spaces. Then comes 第, Arabic or Chinese numerals and one unit character such
        // as 章 or 回, and up to 30 more characters of that line as the title.
        Pattern p = Pattern.compile("(^|\\n)[ \\t\u3000]*(第[0-9一二三四五六七八九十百千零〇两]+[章回节卷集部篇])[ \\t\u3000]*([^\\n]{0,30})");
        Matcher mc = p.matcher(content);

        int begin = 0;
        String title = "";
        while (mc.find()) {
            title = ReaderUtils.formatTitle(mc.group(2) + " "
                    + mc.group(3));
            // 章节从标题所在行的行首开始
            begin = offset + mc.end(1);
            // The chapter's end is where the match stops, so the part of a heading line beyond 30
            // characters falls into the body.
            int end = offset + mc.end(0);
            // 跳过起始位置与上一章节结束位置相同的匹配
            if (chapters.size() > 0) {
                int end_real = chapters.get(chapters.size() - 1).getEnd();
                // A match begins with the newline that ends the previous line. A heading on the
                // line right after another heading therefore starts where the previous match ended
                // and is skipped, as the second heading in "第一章 A\n第二章 B" is.
                if (offset + mc.start(0) != end_real) {
                    Chapter chapter = new Chapter(title, begin, end);
                    chapters.add(chapter);
                }
            } else {
                Chapter chapter = new Chapter(title, begin, end);
                chapters.add(chapter);
            }
        }
    }

    /**
     * Overwrites location/name with the string's bytes in the platform default charset. Failures
     * are printed and swallowed, so callers cannot tell that a file was not written.
     */
    static void writeToFile(String str, String name, String location) {
        try {
            FileOutputStream fout = new FileOutputStream(location + "/"
                    + name);
            byte[] bytes = str.getBytes();
            fout.write(bytes);
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TxtParser() {
    }

    /**
     * TxtParser的入口函数
     *
     * @param file txt文件
     */
    public final BookEntity readBook(File file, String storagePath, String bookId) {
        try {
            executor = Executors.newCachedThreadPool();
            bookName = FileNameUtils.getFileName(FileNameUtils.getShortName(file.getName()));
            this.bookId = bookId;
            this.bookPath = storagePath;
            Logger.e("BookName:%s", bookName);
            Logger.e("BookId:%s", this.bookId);
            Logger.e("BookPath:%s", this.bookPath);
            this.writeChapters(file);
            // 等章节写完再交给书架
            executor.shutdown();
            // Blocks until every submitted ChapterWriteTask has finished, so all chapter files
            // exist before the entity is built.
            executor.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
            Logger.e("analysisTxt finish");

            BookEntity mBookEntity = new BookEntity();
            mBookEntity.setBookName(bookName);
            mBookEntity.setFristChapterId(firstChapterId);
            mBookEntity.setBook_id(this.bookId);
            mBookEntity.setChapterCount(chapters.size());
            mBookEntity.setIsLocal(1);
            return mBookEntity;
        } catch (Exception exception) {
            Logger.e("TXT readBook:%s", exception.toString());
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * 将一个字符串按照一定的字符数来分割
     *
     * @param str       字符串
     * @param strLength 需要截取的长度
     */
    public final String[] stringSpilt(String str, int strLength) {
        int size = str.length() / strLength;
        String[] strs;
        if (str.length() % strLength > 0) {
            strs = new String[size + 1];
        } else {
            strs = new String[size];
        }
        if (size > 0) {
            int offset = 0;
            int sub_offset = strLength;
            for (int i = 0; i < strs.length; i++) {
                if (i == 0) {
                    strs[0] = str.substring(offset, sub_offset);
                    offset = sub_offset;
                } else if (i > 0 && i < strs.length - 1) {
                    sub_offset += strLength;
                    strs[i] = str.substring(offset, sub_offset);
                    offset = sub_offset;
                } else {
                    // The last piece starts at sub_offset, which equals offset here because the
                    // middle branch advances both together.
                    strs[i] = str.substring(sub_offset, str.length());
                }

            }
        } else if (strs.length > 0) {
            // 不足一段时整体作为一段
            strs[0] = str;
        }
        return strs;
    }

}
