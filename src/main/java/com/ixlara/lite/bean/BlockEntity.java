/*
 * Data object for one recommendation block and the content items it holds, made Parcelable so it
 * can be passed between Android components. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order and with the same read and write types, and CREATOR turns a
 * parcel back into an instance through that constructor. The content list starts empty, but
 * setContentlist can replace it with any list, including null.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.vo.BaseVo;

import java.util.ArrayList;

public class BlockEntity extends BaseVo implements Parcelable {


    private int count;//	资源个数
    private int id;// 推荐id
    private String icon_style;// 推荐图标样式
    private int style;// 样式
    private String name;// 展示文案简介
    private String short_recommend_words;// 导语
    private String category_id;// 所属分类id
    private int content_type;// 内容类型
    private int intercut_style;// 间隔样式
    private String title_color;// 标题颜色
    private int location;// 展示位置
    private String background_color;// 背景颜色
    private String icon_word;// 图标文字
    private String icon_color;// 图标颜色


    public BlockEntity() {

    }

    /**
     * Starts as an empty list, so a default-constructed block returns a non-null list from
     * getContentlist until a setter or parcel replaces it.
     */
    private ArrayList<ContentEntity> contentlist = new ArrayList<ContentEntity>();

    public String getBackground_color() {
        return background_color;
    }

    public String getCategory_id() {
        return category_id;
    }

    public int getContent_type() {
        return content_type;
    }

    /**
     * Returns the list itself, not a copy, so callers that add or remove items change this block.
     */
    public ArrayList<ContentEntity> getContentlist() {
        return contentlist;
    }

    public int getCount() {
        return count;
    }

    public String getIcon_color() {
        return icon_color;
    }

    public String getIcon_style() {
        return icon_style;
    }

    public String getIcon_word() {
        return icon_word;
    }

    public int getId() {
        return id;
    }

    public int getIntercut_style() {
        return intercut_style;
    }

    public int getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getShort_recommend_words() {
        return short_recommend_words;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setContentlist(ArrayList<ContentEntity> contentlist) {
        this.contentlist = contentlist;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIcon_color(String icon_color) {
        this.icon_color = icon_color;
    }

    public void setIcon_style(String icon_style) {
        this.icon_style = icon_style;
    }

    public void setIcon_word(String icon_word) {
        this.icon_word = icon_word;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntercut_style(int intercut_style) {
        this.intercut_style = intercut_style;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShort_recommend_words(String short_recommend_words) {
        this.short_recommend_words = short_recommend_words;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, category_id, name, location, style, intercut_style, count, six
        // strings, content_type and then the list. Swapping two lines here without the matching
        // reads, for example count before location, would load each into the other's field.
        dest.writeInt(this.id);
        dest.writeString(this.category_id);
        dest.writeString(this.name);
        dest.writeInt(this.location);
        dest.writeInt(this.style);
        dest.writeInt(this.intercut_style);
        dest.writeInt(this.count);
        dest.writeString(this.title_color);
        dest.writeString(this.icon_style);
        dest.writeString(this.background_color);
        dest.writeString(this.short_recommend_words);
        dest.writeString(this.icon_word);
        dest.writeString(this.icon_color);
        dest.writeInt(this.content_type);
        // Writes the list size followed by each ContentEntity through its own writeToParcel; a
        // null list is written as size -1.
        dest.writeTypedList(contentlist);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<BlockEntity> CREATOR = new Parcelable.Creator<BlockEntity>() {
        @Override
        public final BlockEntity createFromParcel(Parcel source) {
            return new BlockEntity(source);
        }

        @Override
        public final BlockEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable array unmarshalling
            // expects.
            return new BlockEntity[size];
        }
    };


    /**
     * Used by CREATOR; each read mirrors the matching write in writeToParcel, so fields must be
     * added to both methods at the same position.
     */
    protected BlockEntity(Parcel in) {
        this.id = in.readInt();
        this.category_id = in.readString();
        this.name = in.readString();
        this.location = in.readInt();
        this.style = in.readInt();
        this.intercut_style = in.readInt();
        this.count = in.readInt();
        this.title_color = in.readString();
        this.icon_style = in.readString();
        this.background_color = in.readString();
        this.short_recommend_words = in.readString();
        this.icon_word = in.readString();
        this.icon_color = in.readString();
        this.content_type = in.readInt();
        // Rebuilds the items with ContentEntity.CREATOR; a list written as null comes back null
        // here, not empty.
        this.contentlist = in.createTypedArrayList(ContentEntity.CREATOR);
    }
}
