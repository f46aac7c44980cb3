/*
 * A mutable data holder for one book, carrying its catalogue details, reading position, local file
 * details, download progress and two list-selection flags. The class is annotated with @Table
 * naming "BookReadEntity" and extends BaseVo. It implements Parcelable by hand: writeToParcel
 * writes every field in a fixed order, and the Parcel constructor reads them back in that same
 * order. Apart from those two methods and the computed reading-progress getter, the members are
 * plain getters and setters.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.db.sqlite.annotation.Table;
import com.ixlara.corelibrary.vo.BaseVo;

/**
 * The table name given here is the only storage detail this class declares.
 */
@Table(name = "BookReadEntity")
public class BookReadEntity extends BaseVo implements Parcelable {
    /**
     * Android uses this CREATOR to rebuild instances from a Parcel through the protected
     * constructor. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<BookReadEntity> CREATOR = new Creator<BookReadEntity>() {
        @Override
        public BookReadEntity createFromParcel(Parcel in) {
            return new BookReadEntity(in);
        }

        @Override
        public BookReadEntity[] newArray(int size) {
            return new BookReadEntity[size];
        }
    };
    /**
     * Both selection flags start false, and they travel through the Parcel as single bytes.
     */
    private boolean isCheck = false;
    private boolean isCheckShow = false;
    private int review_status = 0;
    private int isLocal = 0;

    private int downloadProgressbar = 0;
    /**
     * This default of 21 applies only to objects built with the no-argument constructor. The
     * Parcel constructor overwrites it with whatever value was written.
     */
    private int style = 21;
    /*BookLocation */
    private int locate;//定位
    /* Book */
    private String content_id;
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
    private String mark_time;
    private String chapter_id;
    private int chapter_offset;
    private int playorder;
    private String chapter_name;
    private int id;
    /**
     * This stored value is written to and read from the Parcel, but getReadProgressbar never
     * returns it.
     */
    private double readProgressbar;
    private String source_id;
    private String source_bid;
    private String book_path;
    private String extension;
    private long bookSize;
    private String linkFilePath;
    private String sortLetters;

    /**
     * Leaves every field at its declared default, such as style 21 and zero for the progress
     * counters.
     */
    public BookReadEntity() {
    }

    /**
     * This constructor must read exactly the sequence that writeToParcel writes: the same types in
     * the same positions. If a field is added, moved or retyped on only one side, every later
     * field is read from the wrong offset.
     */
    protected BookReadEntity(Parcel in) {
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
        // Each boolean comes back as a byte, and any nonzero value is read as true.
        isCheck = in.readByte() != 0;
        isCheckShow = in.readByte() != 0;
        id = in.readInt();
        readProgressbar = in.readDouble();
        source_id = in.readString();
        source_bid = in.readString();
        review_status = in.readInt();
        isLocal = in.readInt();
        book_path = in.readString();
        extension = in.readString();
        bookSize = in.readLong();
        linkFilePath = in.readString();
        downloadProgressbar = in.readInt();
        sortLetters = in.readString();
        // style is the last value in the stream, matching the final write in writeToParcel.
        style = in.readInt();

    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, so the output is the same for every flag combination. Its
     * write order is the contract the Parcel constructor depends on.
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
        // Booleans have no dedicated write call here, so each one is encoded as byte 1 for true
        // and 0 for false.
        dest.writeByte(isCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(isCheckShow ? (byte) 1 : (byte) 0);
        dest.writeInt(id);
        // This writes the stored field, not the ratio that getReadProgressbar computes.
        dest.writeDouble(readProgressbar);
        dest.writeString(source_id);
        dest.writeString(source_bid);
        dest.writeInt(review_status);
        dest.writeInt(isLocal);
        dest.writeString(book_path);
        dest.writeString(extension);
        dest.writeLong(bookSize);
        dest.writeString(linkFilePath);
        dest.writeInt(downloadProgressbar);
        dest.writeString(sortLetters);
        // This must remain the final write while the constructor reads style last.
        dest.writeInt(style);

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
     * Boxes the primitive field into a Double, so the result is never null.
     */
    public Double getPrice() {
        return price;
    }

    /**
     * There are two setPrice overloads. This one takes a primitive, and the next takes a boxed
     * Double.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Unboxes the argument into the primitive field. Passing null throws a NullPointerException.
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

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Sets the field that isCheck() returns.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isCheckShow() {
        return isCheckShow;
    }

    public void setCheckShow(boolean checkShow) {
        isCheckShow = checkShow;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Computes the result from playorder and count on every call and ignores the stored
     * readProgressbar field. For example, playorder 5 with count 20 gives 0.25. Because the
     * division is floating-point, count 0 gives Infinity when playorder is positive and NaN when
     * playorder is 0, rather than throwing an exception.
     */
    public double getReadProgressbar() {
        return (double) getPlayorder() / (double) getCount();
    }

    /**
     * The value stored here only affects what writeToParcel writes. It does not affect
     * getReadProgressbar.
     */
    public void setReadProgressbar(double readProgressbar) {
        this.readProgressbar = readProgressbar;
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

    public int getReview_status() {
        return review_status;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    /**
     * Returns the int flag unchanged. This class does not limit it to 0 or 1.
     */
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

    /**
     * The size is held as a long, so values beyond the int range are kept.
     */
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

    public int getDownloadProgressbar() {
        return downloadProgressbar;
    }

    /**
     * Stored as an int with no range check. The class itself never changes it.
     */
    public void setDownloadProgressbar(int downloadProgressbar) {
        this.downloadProgressbar = downloadProgressbar;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    /**
     * The class stores this string as given and does not derive it from the name.
     */
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getStyle() {
        return style;
    }

    /**
     * Replaces the default of 21. The new value is carried through the Parcel as the last int.
     */
    public void setStyle(int style) {
        this.style = style;
    }
}
