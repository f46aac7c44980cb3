/*
 * Holds one bookmark record: book data, the marked chapter and offset, reading and download
 * progress, and local-file details. The class carries a table name for the core library's SQLite
 * layer. It crosses component boundaries as an Android Parcel via CREATOR, BookMarkCreator and the
 * protected Parcel constructor. writeToParcel and that constructor walk the same 34 fields in the
 * same order, and that order differs from declaration order.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.db.sqlite.annotation.Table;
import com.ixlara.corelibrary.vo.BaseVo;

/**
 * @描述 书签
 */
@Table(name = "BookMarkEntity")
public class BookMarkEntity extends BaseVo implements Parcelable {
    /**
     * Android finds this public static field by the name CREATOR, and the creator it holds calls
     * the Parcel constructor below.
     */
    public static final Creator<BookMarkEntity> CREATOR = new BookMarkCreator();

    /**
     * id is declared first but parcelled 23rd, between chapter_name and readProgressbar. Both
     * parcel methods use that same slot, so moving it in only one method would assign every
     * following value to the wrong field.
     */
    private int id;
    private int locate;

    /**
     * 书ID
     */
    private String content_id;
    /**
     * 书名
     */
    private String name;
    private int type;
    private String image_url;
    private String redirect_url;
    private String brief;
    private String author;
    private double price;
    private int charge_mode;
    private String font_color;
    private int count;
    private int free_chaptercount;
    private int isOnShelf;
    private String source_adId;
    private String modify_time;
    private String update_time;
    /**
     * 书签标注时间
     */
    private String mark_time;
    private String chapter_id;
    private int chapter_offset;
    private int playorder;
    private String chapter_name;
    /**
     * readProgressbar is a double and downloadProgressbar is an int. The two progress values
     * therefore use writeDouble and writeInt, and must be read back with readDouble and readInt.
     */
    private double readProgressbar;
    private int onSelfShelf;
    private String source_id;
    private String source_bid;

    /**
     * The explicit zero defaults for review_status, isLocal and downloadProgressbar match Java's
     * int default. The Parcel constructor overwrites them with the parcelled values.
     */
    private int review_status = 0;

    private int isLocal = 0;
    private String book_path;
    private String extension;
    private long bookSize;
    private String linkFilePath;
    private int downloadProgressbar = 0;

    /**
     * Used for instances filled through setters; Strings start as null and numbers as 0.
     */
    public BookMarkEntity() {
    }

    /**
     * A Parcel stores no field names, so the reads follow writeToParcel's exact order. The first
     * value read is locate, not id, and id is read after chapter_name.
     */
    protected BookMarkEntity(Parcel in) {
        locate = in.readInt();
        content_id = in.readString();
        name = in.readString();
        type = in.readInt();
        image_url = in.readString();
        redirect_url = in.readString();
        brief = in.readString();
        author = in.readString();
        price = in.readDouble();
        charge_mode = in.readInt();
        font_color = in.readString();
        count = in.readInt();
        free_chaptercount = in.readInt();
        isOnShelf = in.readInt();
        source_adId = in.readString();
        modify_time = in.readString();
        update_time = in.readString();
        mark_time = in.readString();
        chapter_id = in.readString();
        chapter_offset = in.readInt();
        playorder = in.readInt();
        chapter_name = in.readString();
        id = in.readInt();
        readProgressbar = in.readDouble();
        onSelfShelf = in.readInt();
        source_id = in.readString();
        source_bid = in.readString();
        review_status = in.readInt();
        isLocal = in.readInt();
        book_path = in.readString();
        extension = in.readString();
        // bookSize is a long on both sides. Reading it as an int would leave part of its bytes for
        // linkFilePath and shift every read after it.
        bookSize = in.readLong();
        linkFilePath = in.readString();
        downloadProgressbar = in.readInt();
    }

    /**
     * Returns 0 because everything written is a String or a primitive, so no file descriptor is
     * involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 34 fields starting with locate, and flags is never consulted. A new field needs a
     * write here and a read at the same position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locate);
        dest.writeString(content_id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(image_url);
        dest.writeString(redirect_url);
        dest.writeString(brief);
        dest.writeString(author);
        dest.writeDouble(price);
        dest.writeInt(charge_mode);
        dest.writeString(font_color);
        dest.writeInt(count);
        dest.writeInt(free_chaptercount);
        dest.writeInt(isOnShelf);
        dest.writeString(source_adId);
        dest.writeString(modify_time);
        dest.writeString(update_time);

        dest.writeString(mark_time);
        dest.writeString(chapter_id);
        dest.writeInt(chapter_offset);
        dest.writeInt(playorder);
        dest.writeString(chapter_name);
        dest.writeInt(id);
        dest.writeDouble(readProgressbar);
        dest.writeInt(onSelfShelf);
        dest.writeString(source_id);
        dest.writeString(source_bid);
        dest.writeInt(review_status);
        dest.writeInt(isLocal);
        dest.writeString(book_path);
        dest.writeString(extension);
        dest.writeLong(bookSize);
        dest.writeString(linkFilePath);
        dest.writeInt(downloadProgressbar);
    }

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getSource_bid() {
        return source_bid;
    }

    public void setSource_bid(String source_bid) {
        this.source_bid = source_bid;
    }

    public int getLocate() {
        return locate;
    }

    public void setLocate(int locate) {
        this.locate = locate;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Boxes the primitive price, so the result is never null. For example, 0.0 is returned when
     * price was never set.
     */
    public Double getPrice() {
        return price;
    }

    /**
     * The Double argument is unboxed into the primitive field, so passing null throws
     * NullPointerException. A plain double argument such as setPrice(3.5) binds to the double
     * overload further down instead, because Java prefers an exact primitive match over boxing.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public int getCharge_mode() {
        return charge_mode;
    }

    public void setCharge_mode(int charge_mode) {
        this.charge_mode = charge_mode;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFree_chaptercount() {
        return free_chaptercount;
    }

    public void setFree_chaptercount(int free_chaptercount) {
        this.free_chaptercount = free_chaptercount;
    }

    public int getIsOnShelf() {
        return isOnShelf;
    }

    /**
     * isOnShelf and onSelfShelf are separate ints that are set independently; changing one leaves
     * the other untouched.
     */
    public void setIsOnShelf(int isOnShelf) {
        this.isOnShelf = isOnShelf;
    }

    public String getSource_adId() {
        return source_adId;
    }

    public void setSource_adId(String source_adId) {
        this.source_adId = source_adId;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getMark_time() {
        return mark_time;
    }

    public void setMark_time(String mark_time) {
        this.mark_time = mark_time;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public int getChapter_offset() {
        return chapter_offset;
    }

    /**
     * There is no check against the chapter's length; negative offsets are stored as given.
     */
    public void setChapter_offset(int chapter_offset) {
        this.chapter_offset = chapter_offset;
    }

    public int getPlayorder() {
        return playorder;
    }

    public void setPlayorder(int playorder) {
        this.playorder = playorder;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public double getReadProgressbar() {
        return readProgressbar;
    }

    /**
     * Any double is kept, and no clamping to a range is applied here.
     */
    public void setReadProgressbar(double readProgressbar) {
        this.readProgressbar = readProgressbar;
    }

    public int getOnSelfShelf() {
        return onSelfShelf;
    }

    public void setOnSelfShelf(int onSelfShelf) {
        this.onSelfShelf = onSelfShelf;
    }

    public int getIsLocal() {
        return isLocal;
    }

    public void setIsLocal(int isLocal) {
        this.isLocal = isLocal;
    }

    public String getBook_path() {
        return book_path;
    }

    public void setBook_path(String book_path) {
        this.book_path = book_path;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public long getBookSize() {
        return bookSize;
    }

    public void setBookSize(long bookSize) {
        this.bookSize = bookSize;
    }

    public String getLinkFilePath() {
        return linkFilePath;
    }

    public void setLinkFilePath(String linkFilePath) {
        this.linkFilePath = linkFilePath;
    }

    /**
     * This overload takes the primitive. Both price overloads write the same field, so
     * setPrice(2.5) and setPrice(Double.valueOf(2.5)) both leave price at 2.5.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public int getDownloadProgressbar() {
        return downloadProgressbar;
    }

    /**
     * Stored as an int with no bounds check; a value such as 150 or -1 is kept and parcelled
     * unchanged.
     */
    public void setDownloadProgressbar(int downloadProgressbar) {
        this.downloadProgressbar = downloadProgressbar;
    }
}
