/*
 * Holds one book list and moves it through an Android Parcel: its identity, counts, times, image
 * and share links, review state, and a list of ContentEntity items. CREATOR hands Parcels to
 * BookListCreator, which calls the protected constructor. That constructor reads the 14 scalar
 * fields and then the typed list, in the same order writeToParcel writes them. Accessors pass
 * values and references straight through without checks.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BookListEntity implements Parcelable {
    public static final Creator<BookListEntity> CREATOR = new BookListCreator();
    private String sheet_id;
    /**
     * content_cnt is stored separately from content, and nothing here sets it from content.size().
     * A list of 3 items can therefore carry a count of 20.
     */
    private int content_cnt;
    private String sheet_name;
    private String sheet_brief;
    private int collect_uv;
    private String modify_time;
    private String update_time;
    private int collection;
    private int content_type;
    private String image_url;
    private String share_url;
    private int type;
    private int review_status;
    private int review_num;
    /**
     * The list starts empty, so a new instance returns an empty list rather than null from
     * getContent. setContent or unparcelling can replace it, and setContent(null) leaves the field
     * null.
     */
    private ArrayList<ContentEntity> content = new ArrayList<ContentEntity>();

    public BookListEntity() {
    }

    protected BookListEntity(Parcel in) {
        sheet_id = in.readString();
        content_cnt = in.readInt();
        sheet_name = in.readString();
        sheet_brief = in.readString();
        collect_uv = in.readInt();
        modify_time = in.readString();
        update_time = in.readString();
        collection = in.readInt();
        content_type = in.readInt();
        image_url = in.readString();
        share_url = in.readString();
        type = in.readInt();
        review_status = in.readInt();
        review_num = in.readInt();
        // Each item is rebuilt through ContentEntity.CREATOR. When the written list was null,
        // createTypedArrayList returns null, which replaces the empty default.
        content = in.createTypedArrayList(ContentEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sheet_id);
        dest.writeInt(content_cnt);
        dest.writeString(sheet_name);
        dest.writeString(sheet_brief);
        dest.writeInt(collect_uv);
        dest.writeString(modify_time);
        dest.writeString(update_time);
        dest.writeInt(collection);
        dest.writeInt(content_type);
        dest.writeString(image_url);
        dest.writeString(share_url);
        dest.writeInt(type);
        dest.writeInt(review_status);
        dest.writeInt(review_num);
        // The list is written last, after all scalars, to match the constructor. writeTypedList
        // writes a count followed by each item, or -1 for a null list.
        dest.writeTypedList(content);
    }

    /**
     * Returns the live list, not a copy, so adding an item changes this entity and what a later
     * writeToParcel writes.
     */
    public ArrayList<ContentEntity> getContent() {
        return content;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setContent(ArrayList<ContentEntity> content) {
        this.content = content;
    }

    public String getSheet_id() {
        return sheet_id;
    }

    public void setSheet_id(String sheet_id) {
        this.sheet_id = sheet_id;
    }

    public int getContent_cnt() {
        return content_cnt;
    }

    public void setContent_cnt(int content_cnt) {
        this.content_cnt = content_cnt;
    }

    public String getSheet_name() {
        return sheet_name;
    }

    public void setSheet_name(String sheet_name) {
        this.sheet_name = sheet_name;
    }

    public String getSheet_brief() {
        return sheet_brief;
    }

    public void setSheet_brief(String sheet_brief) {
        this.sheet_brief = sheet_brief;
    }

    public int getCollect_uv() {
        return collect_uv;
    }

    public void setCollect_uv(int collect_uv) {
        this.collect_uv = collect_uv;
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

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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
}
