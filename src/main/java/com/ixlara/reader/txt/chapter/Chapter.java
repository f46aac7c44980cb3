/*
 * Holds one chapter's title and character range in the full book text. TxtParser stores the
 * heading line's start as start and the end of the heading match as end, which is where the
 * chapter's body begins.
 */
package com.ixlara.reader.txt.chapter;

/**
 * 章节
 */
public final class Chapter {

    /**
     * 范围（开始结束索引）
     */
    int start, end;
    /**
     * 目录名
     */
    String name;

    public Chapter(String title, int start, int end) {
        this.name = title;
        this.start = start;
        this.end = end;
    }

    public final int getEnd() {
        return end;
    }

    public final String getName() {
        return name;
    }

    public final int getStart() {
        return start;
    }

    public final void setEnd(int end) {
        this.end = end;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setStart(int start) {
        this.start = start;
    }

}
