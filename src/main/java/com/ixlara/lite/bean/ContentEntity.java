/*
 * Holds one content record as a flat set of string and numeric fields and moves it between Android
 * components through a Parcel. Values come in through the setters or the Parcel constructor and go
 * out through the getters or writeToParcel. Only getBrief changes a value on the way out, by
 * passing the stored brief through NumberUtils.formatBookBrief. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order with matching types, because a
 * Parcel carries no field names. The static CREATOR hands unparcelling to ContentEntityCreator,
 * which calls the protected Parcel constructor.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.utils.NumberUtils;
import com.ixlara.corelibrary.vo.BaseVo;

/**
 * Extends BaseVo, but writeToParcel writes only the fields declared in this class, and the Parcel
 * constructor leaves any BaseVo state as BaseVo's no-argument constructor sets it.
 */
public class ContentEntity extends BaseVo implements Parcelable {

    /**
     * Fields are declared in the same sequence in which the Parcel constructor reads them and
     * writeToParcel writes them, so the two lists are easy to check against each other; Java
     * itself does not tie declaration order to the parcel layout.
     */
    private String keywords;
    private int count;
    private String image_url;
    private String chapter_name;
    private String recent_time;
    private String modify_time;
    private String collect_uv;
    private int playorder;
    private int chapter_offset;
    private String update_time;
    private String source_adId;
    private int locate;
    private String content_id;
    private int type;
    private int intercut_source;
    private int source_contentid;
    private int intercut_type;
    private String name;
    private String intercut_url;
    private int intercut_style;
    private String recommend_words;
    private String title_color;
    private String redirect_url;
    private String packgeName;
    private String mainActivity;
    private int show_class;
    private String source_id;
    private String source_bid;
    private String author;
    private String short_sub_title;
    private String long_sub_title;
    private String tag;
    private int status;
    /**
     * This is the only long field, and it must stay paired with readLong and writeLong; reading it
     * with readInt would take only part of its eight bytes and leave every later read out of step.
     */
    private long click_count;
    private String word_count;
    private String score;
    private String font_color;
    private int free_chaptercount;
    private int skip_flag;
    /**
     * Holds the text exactly as it was set or unparcelled; formatting happens only in getBrief, so
     * writeToParcel sends the unformatted value.
     */
    private String brief;

    private String price;

    private int charge_mode;

    /**
     *是否上架
     */
    private int isOnShelf;

    private String mark_time;

    private String chapter_id;

    private String first_chapter_id;

    private String relation_id;

    private String button_name;

    private String ad_book_id;

    /**
     * The explicit 0 equals the int default, so a fresh instance and one whose parcel held 0 look
     * the same; the Parcel constructor overwrites it with whatever was written.
     */
    private int  review_status = 0;
    /** 背景图** */
    private String background_url;

    /**
     * Leaves every String field null and every numeric field 0, so getters can return null until a
     * setter or the Parcel constructor fills them.
     */
    public ContentEntity() {
    }

    /**
     * Like every getter here except getBrief, returns the field exactly as stored, with no default
     * or null check.
     */
    public String getAd_book_id() {
        return ad_book_id;
    }

    public String getAuthor() {
        return author;
    }

    public String getBackground_url() {
        return background_url;
    }

    /**
     * Returns NumberUtils.formatBookBrief applied to the stored brief rather than the field
     * itself, so the result is computed again on each call; passing it back into setBrief stores
     * formatted text, which is formatted again on the next read.
     */
    public String getBrief() {
        return NumberUtils.formatBookBrief(brief);
    }

    public String getButton_name() {
        return button_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public int getChapter_offset() {
        return chapter_offset;
    }

    public int getCharge_mode() {
        return charge_mode;
    }

    public long getClick_count() {
        return click_count;
    }

    public String getCollect_uv() {
        return collect_uv;
    }

    public String getContent_id() {
        return content_id;
    }

    public int getCount() {
        return count;
    }

    public String getFirst_chapter_id() {
        return first_chapter_id;
    }

    public String getFont_color() {
        return font_color;
    }

    public int getFree_chaptercount() {
        return free_chaptercount;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIntercut_source() {
        return intercut_source;
    }

    public int getIntercut_style() {
        return intercut_style;
    }

    public int getIntercut_type() {
        return intercut_type;
    }

    public String getIntercut_url() {
        return intercut_url;
    }

    public int getIsOnShelf() {
        return isOnShelf;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getLocate() {
        return locate;
    }

    public String getLong_sub_title() {
        return long_sub_title;
    }

    public String getMainActivity() {
        return mainActivity;
    }

    public String getMark_time() {
        return mark_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public String getName() {
        return name;
    }

    public String getPackgeName() {
        return packgeName;
    }

    public int getPlayorder() {
        return playorder;
    }

    public String getPrice() {
        return price;
    }

    public String getRecent_time() {
        return recent_time;
    }

    public String getRecommend_words() {
        return recommend_words;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public int getReview_status() {
        return review_status;
    }

    public String getScore() {
        return score;
    }

    public String getShort_sub_title() {
        return short_sub_title;
    }

    public int getShow_class() {
        return show_class;
    }

    public int getSkip_flag() {
        return skip_flag;
    }

    public String getSource_adId() {
        return source_adId;
    }

    public String getSource_bid() {
        return source_bid;
    }

    public int getSource_contentid() {
        return source_contentid;
    }

    public String getSource_id() {
        return source_id;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle_color() {
        return title_color;
    }

    public int getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWord_count() {
        return word_count;
    }

    /**
     * Setters store the argument unchanged with no validation; null is accepted, and because
     * Parcel.writeString and readString carry null, a null string also comes back as null after a
     * parcel round trip.
     */
    public void setAd_book_id(String ad_book_id) {
        this.ad_book_id = ad_book_id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    /**
     * Stores the raw text; getBrief formats it on each read, so text that is already formatted
     * gets formatted a second time.
     */
    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public void setChapter_offset(int chapter_offset) {
        this.chapter_offset = chapter_offset;
    }

    public void setCharge_mode(int charge_mode) {
        this.charge_mode = charge_mode;
    }

    public void setClick_count(long click_count) {
        this.click_count = click_count;
    }

    public void setCollect_uv(String collect_uv) {
        this.collect_uv = collect_uv;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFirst_chapter_id(String first_chapter_id) {
        this.first_chapter_id = first_chapter_id;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public void setFree_chaptercount(int free_chaptercount) {
        this.free_chaptercount = free_chaptercount;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIntercut_source(int intercut_source) {
        this.intercut_source = intercut_source;
    }

    public void setIntercut_style(int intercut_style) {
        this.intercut_style = intercut_style;
    }

    public void setIntercut_type(int intercut_type) {
        this.intercut_type = intercut_type;
    }

    public void setIntercut_url(String intercut_url) {
        this.intercut_url = intercut_url;
    }

    public void setIsOnShelf(int isOnShelf) {
        this.isOnShelf = isOnShelf;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setLocate(int locate) {
        this.locate = locate;
    }

    public void setLong_sub_title(String long_sub_title) {
        this.long_sub_title = long_sub_title;
    }

    public void setMainActivity(String mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void setMark_time(String mark_time) {
        this.mark_time = mark_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackgeName(String packgeName) {
        this.packgeName = packgeName;
    }

    public void setPlayorder(int playorder) {
        this.playorder = playorder;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRecent_time(String recent_time) {
        this.recent_time = recent_time;
    }

    public void setRecommend_words(String recommend_words) {
        this.recommend_words = recommend_words;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public void setReview_status(int review_status) {
        this.review_status = review_status;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setShort_sub_title(String short_sub_title) {
        this.short_sub_title = short_sub_title;
    }

    public void setShow_class(int show_class) {
        this.show_class = show_class;
    }

    public void setSkip_flag(int skip_flag) {
        this.skip_flag = skip_flag;
    }

    public void setSource_adId(String source_adId) {
        this.source_adId = source_adId;
    }

    public void setSource_bid(String source_bid) {
        this.source_bid = source_bid;
    }

    public void setSource_contentid(int source_contentid) {
        this.source_contentid = source_contentid;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setWord_count(String word_count) {
        this.word_count = word_count;
    }

    /**
     * Rebuilds an entity from a Parcel positioned at data written by writeToParcel, reading each
     * field with the reader that matches its writer and in the same order. Adding or removing a
     * field means changing this list and writeToParcel at the same position; if one read is
     * missing or out of place, every later field takes a value meant for another field. It is
     * protected, but ContentEntityCreator can still call it because both classes are in the same
     * package.
     */
    protected ContentEntity(Parcel in) {
        keywords = in.readString();
        count = in.readInt();
        image_url = in.readString();
        chapter_name = in.readString();
        recent_time = in.readString();
        modify_time = in.readString();
        collect_uv = in.readString();
        playorder = in.readInt();
        chapter_offset = in.readInt();
        update_time = in.readString();
        source_adId = in.readString();
        locate = in.readInt();
        content_id = in.readString();
        type = in.readInt();
        intercut_source = in.readInt();
        source_contentid = in.readInt();
        intercut_type = in.readInt();
        name = in.readString();
        intercut_url = in.readString();
        intercut_style = in.readInt();
        recommend_words = in.readString();
        title_color = in.readString();
        redirect_url = in.readString();
        packgeName = in.readString();
        mainActivity = in.readString();
        show_class = in.readInt();
        source_id = in.readString();
        source_bid = in.readString();
        author = in.readString();
        short_sub_title = in.readString();
        long_sub_title = in.readString();
        tag = in.readString();
        status = in.readInt();
        // Eight bytes, matching writeLong in writeToParcel.
        click_count = in.readLong();
        word_count = in.readString();
        score = in.readString();
        font_color = in.readString();
        free_chaptercount = in.readInt();
        skip_flag = in.readInt();
        brief = in.readString();
        price = in.readString();
        charge_mode = in.readInt();
        isOnShelf = in.readInt();
        mark_time = in.readString();
        chapter_id = in.readString();
        first_chapter_id = in.readString();
        relation_id = in.readString();
        button_name = in.readString();
        ad_book_id = in.readString();
        review_status = in.readInt();
        background_url = in.readString();
    }

    /**
     * Returns 0 because the written data holds only strings and numbers, with no file descriptors,
     * so the CONTENTS_FILE_DESCRIPTOR bit is not set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them; flags is not used here
     * because no nested Parcelable is written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keywords);
        dest.writeInt(count);
        dest.writeString(image_url);
        dest.writeString(chapter_name);
        dest.writeString(recent_time);
        dest.writeString(modify_time);
        dest.writeString(collect_uv);
        dest.writeInt(playorder);
        dest.writeInt(chapter_offset);
        dest.writeString(update_time);
        dest.writeString(source_adId);
        dest.writeInt(locate);
        dest.writeString(content_id);
        dest.writeInt(type);
        dest.writeInt(intercut_source);
        dest.writeInt(source_contentid);
        dest.writeInt(intercut_type);
        dest.writeString(name);
        dest.writeString(intercut_url);
        dest.writeInt(intercut_style);
        dest.writeString(recommend_words);
        dest.writeString(title_color);
        dest.writeString(redirect_url);
        dest.writeString(packgeName);
        dest.writeString(mainActivity);
        dest.writeInt(show_class);
        dest.writeString(source_id);
        dest.writeString(source_bid);
        dest.writeString(author);
        dest.writeString(short_sub_title);
        dest.writeString(long_sub_title);
        dest.writeString(tag);
        dest.writeInt(status);
        dest.writeLong(click_count);
        dest.writeString(word_count);
        dest.writeString(score);
        dest.writeString(font_color);
        dest.writeInt(free_chaptercount);
        dest.writeInt(skip_flag);
        // Writes the stored brief, not getBrief's formatted result, so the receiving side applies
        // the formatting again on its own reads.
        dest.writeString(brief);
        dest.writeString(price);
        dest.writeInt(charge_mode);
        dest.writeInt(isOnShelf);
        dest.writeString(mark_time);
        dest.writeString(chapter_id);
        dest.writeString(first_chapter_id);
        dest.writeString(relation_id);
        dest.writeString(button_name);
        dest.writeString(ad_book_id);
        dest.writeInt(review_status);
        dest.writeString(background_url);
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it rebuilds a
     * ContentEntity, for example through Parcel.readParcelable or createTypedArrayList, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<ContentEntity> CREATOR = new ContentEntityCreator();
}
