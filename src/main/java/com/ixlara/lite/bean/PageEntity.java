/*
 * Describes one page entry, the element type of GroupEntity's page list, with a title color,
 * location, block count, name, icon URL, page id and style, and copies it through a Parcel. The
 * Parcel constructor reads these seven fields in exactly the order writeToParcel writes them.
 * GroupEntity relies on this through PageEntity.CREATOR when it rebuilds its list, so a mismatch
 * here corrupts that page and every page read after it.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.vo.BaseVo;

public class PageEntity extends BaseVo implements Parcelable {

    private String title_color;
    /**
     * 位置
     */
    private int location;
    private int blocks;
    /**
     * 标签名称
     */
    private String name;
    /**
     * 标签图标URL
     */
    private String icon_url;
    /**
     * PageId
     */
    private int pgid;

    /**
     *样式
     */
    private int page_style;

    public PageEntity() {
    }

    public int getBlocks() {
        return blocks;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getPage_style() {
        return page_style;
    }

    public int getPgid() {
        return pgid;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setBlocks(int blocks) {
        this.blocks = blocks;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage_style(int page_style) {
        this.page_style = page_style;
    }

    public void setPgid(int pgid) {
        this.pgid = pgid;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    /**
     * Mixes string and int reads; each read must pair with the write of the same type at the same
     * position in writeToParcel.
     */
    protected PageEntity(Parcel in) {
        title_color = in.readString();
        location = in.readInt();
        blocks = in.readInt();
        name = in.readString();
        icon_url = in.readString();
        pgid = in.readInt();
        page_style = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title_color);
        dest.writeInt(location);
        dest.writeInt(blocks);
        dest.writeString(name);
        dest.writeString(icon_url);
        dest.writeInt(pgid);
        dest.writeInt(page_style);
    }

    /**
     * GroupEntity's createTypedArrayList uses this field, so its name and type must stay as they
     * are.
     */
    public static final Creator<PageEntity> CREATOR = new PageEntityCreator();
}
