/*
 * Describes a group of pages, with search-box settings and an ordered list of PageEntity entries,
 * and copies it through a Parcel. The scalar fields are written first and the page list last.
 * writeTypedList flattens each PageEntity with its own writeToParcel, and the Parcel constructor
 * rebuilds the entries through PageEntity.CREATOR in the same order.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.vo.BaseVo;

import java.util.ArrayList;

public class GroupEntity extends BaseVo implements Parcelable {

    /**
     * 搜索框是否显示
     */
    private int search_switch;
    /**
     * 搜索页面的page id值
     */
    private String search_page_id;
    /**
     * 分组id
     */
    private int groupid;
    /**
     * 搜索框样式
     */
    private int search_style;
    /**
     * 分组名称
     */
    private String name;

    /**
     * 列表
     */
    private ArrayList<PageEntity> pagelist = new ArrayList<PageEntity>();

    public GroupEntity() {
    }

    public int getGroupid() {
        return groupid;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list this entity holds, not a copy, so adding or removing pages through it
     * changes what writeToParcel sends later.
     */
    public ArrayList<PageEntity> getPagelist() {
        return pagelist;
    }

    public String getSearch_page_id() {
        return search_page_id;
    }

    public int getSearch_style() {
        return search_style;
    }

    public int getSearch_switch() {
        return search_switch;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces the list reference without copying it; null is accepted, and writeTypedList writes
     * null as a marker rather than failing.
     */
    public void setPagelist(ArrayList<PageEntity> pagelist) {
        this.pagelist = pagelist;
    }

    public void setSearch_page_id(String search_page_id) {
        this.search_page_id = search_page_id;
    }

    public void setSearch_style(int search_style) {
        this.search_style = search_style;
    }

    public void setSearch_switch(int search_switch) {
        this.search_switch = search_switch;
    }

    protected GroupEntity(Parcel in) {
        search_switch = in.readInt();
        search_page_id = in.readString();
        groupid = in.readInt();
        search_style = in.readInt();
        name = in.readString();
        // Replaces the initial empty list; createTypedArrayList returns an empty list where an
        // empty one was written and null where null was written.
        pagelist = in.createTypedArrayList(PageEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(search_switch);
        dest.writeString(search_page_id);
        dest.writeInt(groupid);
        dest.writeInt(search_style);
        dest.writeString(name);
        dest.writeTypedList(pagelist);
    }

    public static final Creator<GroupEntity> CREATOR = new GroupEntityCreator();
}
