/*
 * Writes one chapter as a JSON file and runs on TxtParser's executor, so chapters are written
 * concurrently. It slices the chapter body out of the shared full-book text and wraps it with the
 * name, neighbour IDs and sort number. The result is stored as content_<sort> under the parser's
 * bookPath, for example content_3 for the third chapter.
 */
package com.ixlara.reader.txt;

import com.alibaba.fastjson.JSONObject;

/**
 * 章节写入任务
 */
final class ChapterWriteTask implements Runnable {

    final int start;
    final int chapterSort;
    final String text;
    final String chapterName;
    final String preId;
    final String nextId;
    final int end;
    final TxtParser parser;

    ChapterWriteTask(TxtParser parser, int end, int start, String text,
                     String mChapterName, String preId, String nextId,
                     int mChapterSort) {
        this.parser = parser;
        this.end = end;
        this.start = start;
        this.text = text;
        this.chapterName = mChapterName;
        this.preId = preId;
        this.nextId = nextId;
        this.chapterSort = mChapterSort;
    }

    @Override
    public final void run() {
        // Raising end to start turns an inverted range into an empty body instead of letting
        // substring throw.
        int end2 = end;
        if (end < start) {
            end2 = start;
        }
        String chapterContent = text.substring(start,
                end2);
        /**
         * 构建章节Json
         */
        JSONObject contentChatpterObject = new JSONObject();
        contentChatpterObject.put("name", chapterName);
        // The name is repeated as the first line of the content, ahead of the body.
        contentChatpterObject.put("content", chapterName + "\n" + chapterContent);
        contentChatpterObject.put("preChapterId", preId);
        contentChatpterObject.put("nextChapterId", nextId);
        contentChatpterObject.put("chapterSort", chapterSort);
        String chapterContentJson = contentChatpterObject.toJSONString();
        TxtParser.writeToFile(chapterContentJson,
                "content_" + chapterSort, parser.bookPath);
    }

}
