/*
 * Holds one book's name, path, size and two integer counters, and orders entries by name so that
 * collections of them can be sorted.
 */
package com.ixlara.lite.bean;

public class WifiTransferEntity implements Comparable<WifiTransferEntity> {
    private String bookName;

    private String bookPath;

    private long bookSize;

    private int progress;

    private int success;

    /**
     * Leaves the name and path null and all numbers zero, so setBookName must run before the entry
     * is compared or sorted.
     */
    public WifiTransferEntity() {
    }

    public WifiTransferEntity(String bookName, String bookPath, long bookSize, int progress,
            int success) {
        this.bookName = bookName;
        this.bookPath = bookPath;
        this.bookSize = bookSize;
        this.progress = progress;
        this.success = success;
    }

    /**
     * Uses String.compareTo, which compares UTF-16 code units case-sensitively, so "Zeta" sorts
     * before "alpha"; a null name on either side throws NullPointerException.
     */
    @Override
    public int compareTo(WifiTransferEntity another) {
        return this.bookName.compareTo(another.getBookName());
    }

    public String getBookName() {
        return bookName;
    }

    public String getBookPath() {
        return bookPath;
    }

    public long getBookSize() {
        return bookSize;
    }

    public int getProgress() {
        return progress;
    }

    public int getSuccess() {
        return success;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBookPath(String bookPath) {
        this.bookPath = bookPath;
    }

    public void setBookSize(long bookSize) {
        this.bookSize = bookSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
