/*
 * Holds one book's metadata as plain fields read and replaced through getters and setters, with
 * int constants for the edition and sell-type codes. The only derived value is the cache
 * directory. getCachePath builds it lazily from the external storage root and book_id when no path
 * has been set. It then stores that path, so later calls return the same string even if book_id
 * changes afterwards. No setter checks its input against the constants or against any range.
 */
package com.ixlara.reader.model.book;

import android.os.Environment;
import android.text.TextUtils;

public class BookEntity {
    /**
     * 出版版本 1为实体书 0为电子书
     */
    public static final int PUB_EDITION_PAPER = 1;
    public static final int PUB_EDITION_ELECTRONIC = 0;
    /**
     * 0章节购买，1全书购买
     */
    public static final  int SELL_TYPE_ALL = 1;
    public static final  int SELL_TYPE_CHAPTER = 0;
    /**
     * 是否本地书籍
     */
    private int isLocal = 0;
    /**
     * 书籍ID。根据此标示构造缓存目录
     */
    private String book_id;
    /**
     * 书籍根连接
     */
    private String bookLink;
    private String bookName;
    private String author;
    private String isbn;
    private String publisher;
    /**
     * 图片路径
     */
    private String cover_url;
    /**
     * Holds a PUB_EDITION_* code. Int fields start at 0, so an entity never given an edition reads
     * as PUB_EDITION_ELECTRONIC.
     */
    private int publishEdition;
    private int chapterCount;
    /**
     * 第一章id
     */
    private String fristChapterId;
    private String linkFilePath;
    /**
     * 缓存目录
     */
    private String cachePath;
    private String otherInfo;
    private int publishIcon;
    /**
     * 源服务器host
     */
    private String sourceHost;
    /**
     * 书籍价格
     */
    private double price;
    /**
     * 0章节购买，1全书购买
     */
    private int sellType;

    public String getAuthor() {
        return author;
    }

    public String getBookLink() {
        return bookLink;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBook_id() {
        return book_id;
    }

    /**
     * The default path is built only when cachePath is null or empty. For example, with the
     * storage root "/storage/emulated/0" and book_id "b1", it becomes "/storage/emulated/0/b1". If
     * book_id is null at that moment, String.format writes the text null into the path, and that
     * path is kept.
     */
    public String getCachePath() {

        if (TextUtils.isEmpty(cachePath)) {
             // The storage root is joined into the format string, which leaves %s as the only
             // placeholder, and book_id fills it.
             cachePath = String.format(Environment.getExternalStorageDirectory().getAbsolutePath() + "/%s", book_id);
        }
        return cachePath;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getFristChapterId() {
        return fristChapterId;
    }

    public int getIsLocal() {
        return isLocal;
    }

    public String getIsbn() {
        return isbn;
    }

    public String getLinkFilePath() {
        return linkFilePath;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public double getPrice() {
        return price;
    }

    public int getPublishEdition() {
        return publishEdition;
    }

    public int getPublishIcon() {
        return publishIcon;
    }

    public String getPublisher() {
        return publisher;
    }

    /**
     * An entity never given a sell type reads 0, which is SELL_TYPE_CHAPTER. setSellType stores
     * any int unchanged, not only the two constants.
     */
    public int getSellType() {
        return sellType;
    }

    public String getSourceHost() {
        return sourceHost;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBookLink(String bookLink) {
        this.bookLink = bookLink;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    /**
     * A path set here replaces the lazy default in getCachePath. Passing null or an empty string
     * makes the next getCachePath call rebuild the path from the storage root and the current
     * book_id.
     */
    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setFristChapterId(String fristChapterId) {
        this.fristChapterId = fristChapterId;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public void setLinkFilePath(String linkFilePath) {
        this.linkFilePath = linkFilePath;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPublishEdition(int publishEdition) {
        this.publishEdition = publishEdition;
    }

    public void setPublishIcon(int publishIcon) {
        this.publishIcon = publishIcon;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setSellType(int sellType) {
        this.sellType = sellType;
    }

    public void setSourceHost(String sourceHost) {
        this.sourceHost = sourceHost;
    }


}
