/*
 * Holds one book's catalogue, pricing, reading-position and local-file data as a bean that can
 * pass through an Android Parcel. The static CREATOR hands Parcels to BookDetailCreator, which
 * calls the protected Parcel constructor. writeToParcel and that constructor must stay in
 * lockstep: both walk the 38 fields in declaration order, with the same primitive type for each
 * field. writeToParcel writes only the fields declared in this class and nothing held by BaseVo.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.vo.BaseVo;

public class BookDetailEntity extends BaseVo implements Parcelable {
    /**
     * Android finds this public static field by the name CREATOR when unparcelling, so its name
     * and modifiers must stay as they are.
     */
    public static final Creator<BookDetailEntity> CREATOR = new BookDetailCreator();
    /**
     * Source codes 1 to 5 and the charge codes 0 to 2 below are bare int constants. No method in
     * this class checks a stored value against them, so setters and unparcelling keep any int as
     * it is.
     */
    public static final int SOURCE_MIGU = 1;
    public static final int SOURCE_YUANWEN = 2;
    public static final int SOURCE_QIANMA = 3;
    public static final int SOURCE_IMREAD = 4;
    public static final int SOURCE_MIGU_READ = 5;
    public static final int CHARGE_FREE = 0;
    public static final int CHARGE_BOOK = 1;
    public static final int CHARGE_CHAPTER = 2;

    private String source_id;
    private String source_name;
    private String icon_url;
    private String source_bid;
    private String book_name;
    private int category;
    private String author;
    private int status;
    private long click_count;
    /**
     * word_count is held as text, not as a number, so whatever format the setter or the parcel
     * supplied is kept. Comparing word counts numerically needs the caller to parse the text
     * first.
     */
    private String word_count;
    private String book_brief;
    private String big_coverlogo;
    /**
     * score and price are doubles written with writeDouble and read with readDouble, so the full
     * 64-bit value survives a round trip. For example, a price of 2.99 comes back as the identical
     * double.
     */
    private double score;
    private int chapter_count;
    private int free_chaptercount;
    private double price;
    private int charge_mode;
    private int is_free;
    private int is_onshelf;
    private String tag;
    private String first_chpaterid;
    private String small_coverlogo;
    private String last_chapter_updatetime;
    private String last_chapterid;
    private String current_chapter_id;
    private int current_chapter_offest;
    /**
     * The explicit 0 equals Java's default for int. The Parcel constructor runs this initialiser
     * first and then overwrites the field with the parcelled value, so the 0 only matters for
     * instances built with the no-arg constructor. The same holds for isLocal.
     */
    private int is_self = 0;
    private String share_url;
    private int palyorder;
    private String book_id;
    private int isLocal = 0;
    private String book_path;
    private String extension;
    private long bookSize;

    private String linkFilePath;
    private int type;
    private int review_status;
    private int review_num;

    public BookDetailEntity() {
    }

    /**
     * Parcel data carries no field names, so position alone decides which value lands in which
     * field. Each read must therefore follow the exact order and type of the writes in
     * writeToParcel. The constructor is protected so that BookDetailCreator in the same package
     * can call it.
     */
    protected BookDetailEntity(Parcel in) {
        source_id = in.readString();
        source_name = in.readString();
        icon_url = in.readString();
        source_bid = in.readString();
        book_name = in.readString();
        category = in.readInt();
        author = in.readString();
        status = in.readInt();
        // This must be readLong to match writeLong. Reading the value as an int would consume only
        // part of it, and every later read would take bytes meant for another field.
        click_count = in.readLong();
        word_count = in.readString();
        book_brief = in.readString();
        big_coverlogo = in.readString();
        score = in.readDouble();
        chapter_count = in.readInt();
        free_chaptercount = in.readInt();
        price = in.readDouble();
        charge_mode = in.readInt();
        is_free = in.readInt();
        is_onshelf = in.readInt();
        tag = in.readString();
        first_chpaterid = in.readString();
        small_coverlogo = in.readString();
        last_chapter_updatetime = in.readString();
        last_chapterid = in.readString();
        current_chapter_id = in.readString();
        current_chapter_offest = in.readInt();
        is_self = in.readInt();
        share_url = in.readString();
        palyorder = in.readInt();
        book_id = in.readString();
        isLocal = in.readInt();
        book_path = in.readString();
        extension = in.readString();
        bookSize = in.readLong();
        linkFilePath = in.readString();
        type = in.readInt();
        review_status = in.readInt();
        // This is the last value read. A new field needs a read here and a write at the same
        // position in writeToParcel; otherwise every value after the mismatch lands in the wrong
        // field.
        review_num = in.readInt();
    }

    /**
     * Returns 0 because every parcelled field is a String or a primitive, so there is no file
     * descriptor to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields from source_id to review_num in the same sequence the constructor reads
     * them. flags is never consulted, so a write as a return value behaves like any other write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(source_id);
        dest.writeString(source_name);
        dest.writeString(icon_url);
        dest.writeString(source_bid);
        dest.writeString(book_name);
        dest.writeInt(category);
        dest.writeString(author);
        dest.writeInt(status);
        dest.writeLong(click_count);
        dest.writeString(word_count);
        dest.writeString(book_brief);
        dest.writeString(big_coverlogo);
        dest.writeDouble(score);
        dest.writeInt(chapter_count);
        dest.writeInt(free_chaptercount);
        dest.writeDouble(price);
        dest.writeInt(charge_mode);
        dest.writeInt(is_free);
        dest.writeInt(is_onshelf);
        dest.writeString(tag);
        dest.writeString(first_chpaterid);
        dest.writeString(small_coverlogo);
        dest.writeString(last_chapter_updatetime);
        dest.writeString(last_chapterid);
        dest.writeString(current_chapter_id);
        dest.writeInt(current_chapter_offest);
        dest.writeInt(is_self);
        dest.writeString(share_url);
        dest.writeInt(palyorder);
        dest.writeString(book_id);
        dest.writeInt(isLocal);
        dest.writeString(book_path);
        dest.writeString(extension);
        dest.writeLong(bookSize);
        dest.writeString(linkFilePath);
        dest.writeInt(type);
        dest.writeInt(review_status);
        dest.writeInt(review_num);
    }

    /**
     * The accessors below copy values straight in and out with no checks. A String setter given
     * null stores null, and an int setter given -5 keeps -5.
     */
    public int getReview_status() {

        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public int getReview_num() {
        return review_num;
    }

    public void setReview_num(int review_num) {
        this.review_num = review_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLinkFilePath() {
        return linkFilePath;
    }

    public void setLinkFilePath(String linkFilePath) {
        this.linkFilePath = linkFilePath;
    }

    public long getBookSize() {
        return bookSize;
    }

    public void setBookSize(long bookSize) {
        this.bookSize = bookSize;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getBook_path() {
        return book_path;
    }

    public void setBook_path(String book_path) {
        this.book_path = book_path;
    }

    public int getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public int getPalyorder() {
        return palyorder;
    }

    public void setPalyorder(int palyorder) {
        this.palyorder = palyorder;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getIs_self() {
        return is_self;
    }

    public void setIs_self(int is_self) {
        this.is_self = is_self;
    }

    public int getCurrent_chapter_offest() {
        return current_chapter_offest;
    }

    /**
     * There is no bounds check against any chapter length; the offset is stored and parcelled as
     * given, negative values included.
     */
    public void setCurrent_chapter_offest(int current_chapter_offest) {
        this.current_chapter_offest = current_chapter_offest;
    }

    public String getCurrent_chapter_id() {
        return current_chapter_id;
    }

    public void setCurrent_chapter_id(String current_chapter_id) {
        this.current_chapter_id = current_chapter_id;
    }

    public String getLast_chapterid() {
        return last_chapterid;
    }

    public void setLast_chapterid(String last_chapterid) {
        this.last_chapterid = last_chapterid;
    }

    public String getLast_chapter_updatetime() {
        return last_chapter_updatetime;
    }

    public void setLast_chapter_updatetime(String last_chapter_updatetime) {
        this.last_chapter_updatetime = last_chapter_updatetime;
    }

    public String getSmall_coverlogo() {
        return small_coverlogo;
    }

    public void setSmall_coverlogo(String small_coverlogo) {
        this.small_coverlogo = small_coverlogo;
    }

    public String getFirst_chpaterid() {
        return first_chpaterid;
    }

    public void setFirst_chpaterid(String first_chpaterid) {
        this.first_chpaterid = first_chpaterid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIs_onshelf() {
        return is_onshelf;
    }

    public void setIs_onshelf(int is_onshelf) {
        this.is_onshelf = is_onshelf;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getCharge_mode() {
        return charge_mode;
    }

    /**
     * The value is not compared with CHARGE_FREE, CHARGE_BOOK or CHARGE_CHAPTER, and it is not
     * reconciled with is_free or price; each setter changes only its own field.
     */
    public void setCharge_mode(int charge_mode) {
        this.charge_mode = charge_mode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getFree_chaptercount() {
        return free_chaptercount;
    }

    /**
     * Nothing ties this value to chapter_count. A free count of 12 alongside a chapter_count of 10
     * is stored exactly as given.
     */
    public void setFree_chaptercount(int free_chaptercount) {
        this.free_chaptercount = free_chaptercount;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getBig_coverlogo() {
        return big_coverlogo;
    }

    public void setBig_coverlogo(String big_coverlogo) {
        this.big_coverlogo = big_coverlogo;
    }

    public String getBook_brief() {
        return book_brief;
    }

    public void setBook_brief(String book_brief) {
        this.book_brief = book_brief;
    }

    public String getWord_count() {
        return word_count;
    }

    public void setWord_count(String word_count) {
        this.word_count = word_count;
    }

    public long getClick_count() {
        return click_count;
    }

    public void setClick_count(long click_count) {
        this.click_count = click_count;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getBook_name() {
        return book_name;
    }

    public void setBook_name(String book_name) {
        this.book_name = book_name;
    }

    public String getSource_bid() {
        return source_bid;
    }

    public void setSource_bid(String source_bid) {
        this.source_bid = source_bid;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status has no named constants in this class, so the int is stored and parcelled as given.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
