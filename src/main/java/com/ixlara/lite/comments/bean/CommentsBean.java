package com.ixlara.lite.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论实体bean
 */
 public class CommentsBean implements Parcelable {
     private int total;//总条数
     private int page_num;
     private int page_size;//每页条数

     public static final Creator<CommentsBean> CREATOR = new CommentsBeanCreator();
 // 精彩评论集合

    private List<CommentsBean$ContentBean> hotList;
 // 全部评论集合

    private List<CommentsBean$ContentBean> content;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeInt(page_num);
        dest.writeInt(page_size);
        dest.writeList(hotList);
        dest.writeList(content);
    }

    protected CommentsBean(Parcel in) {
        total = in.readInt();
        page_num = in.readInt();
        page_size = in.readInt();
        hotList = new ArrayList<>();
        in.readList(hotList, CommentsBean$ContentBean.class.getClassLoader());
        content = new ArrayList<>();
        in.readList(content, CommentsBean$ContentBean.class.getClassLoader());
    }

    public CommentsBean() {
    }

    public List<CommentsBean$ContentBean> getContent() {
        return content;
    }

    public List<CommentsBean$ContentBean> getHotList() {
        return hotList;
    }

    public int getPage_num() {
        return page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public int getTotal() {
        return total;
    }

    public void setContent(List<CommentsBean$ContentBean> content) {
        this.content = content;
    }

    public void setHotList(List<CommentsBean$ContentBean> hotList) {
        this.hotList = hotList;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setTotal(int total) {
        this.total = total;
    }



}
