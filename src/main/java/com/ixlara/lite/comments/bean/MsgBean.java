/*
 * Parcelable model of one message entry: the comment it refers to, with author, text and reply
 * fields, plus the title of the commented work, a content style and a read flag. Every one of its
 * twenty fields is written to and read from the Parcel in the same fixed order, so an instance can
 * be passed between Android components and rebuilt field for field. The public CREATOR delegates
 * to MsgBeanCreator, which calls the protected Parcel constructor. The rest is getters and setters
 * that store values as given.
 */
package com.ixlara.lite.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息bean
 */
public  class MsgBean implements Parcelable {
     private String resource_name;//所评论小说标题
     private String content_id;//消息内容id
     /**
      * This class attaches no meaning to type, status, content_style or read; they are stored and
      * passed on unchanged.
      */
     private int type;//消息类型
     private String id;//评论内容id
     private String user_id;//用户主键
     private String user_name;//评论人员名称
     private String image_url;//评论人头像
     private int floor;//评论楼层
     private int hot;//评论热度
     private String create_time;//创建时间
     private String content;//评论内容
     private int great_num;//点赞数
     private int is_great;//是否已经点赞
     private int status;//评论状态
     private int content_style;//小说类型
     private String reply_id;//被回复人id
     private String reply_user_name;//被回复人名字
     private String reply_content;//被回复人评论内容
     private int reply_status;//被回复人评论状态
     private int read;//是否已读

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel layout; strings and ints are read back by position with
        // no tags, so a reordered or missing call shifts every later field.
        dest.writeString(resource_name);
        dest.writeString(content_id);
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(user_id);
        dest.writeString(user_name);
        dest.writeString(image_url);
        dest.writeInt(floor);
        dest.writeInt(hot);
        dest.writeString(create_time);
        dest.writeString(content);
        dest.writeInt(great_num);
        dest.writeInt(is_great);
        dest.writeInt(status);
        dest.writeInt(content_style);
        dest.writeString(reply_id);
        dest.writeString(reply_user_name);
        dest.writeString(reply_content);
        dest.writeInt(reply_status);
        dest.writeInt(read);
    }

    protected MsgBean(Parcel in) {
        // Mirror of writeToParcel: the twenty reads must match its order and types one for one,
        // readString for writeString and readInt for writeInt.
        resource_name = in.readString();
        content_id = in.readString();
        type = in.readInt();
        id = in.readString();
        user_id = in.readString();
        user_name = in.readString();
        image_url = in.readString();
        floor = in.readInt();
        hot = in.readInt();
        create_time = in.readString();
        content = in.readString();
        great_num = in.readInt();
        is_great = in.readInt();
        status = in.readInt();
        content_style = in.readInt();
        reply_id = in.readString();
        reply_user_name = in.readString();
        reply_content = in.readString();
        reply_status = in.readInt();
        read = in.readInt();
    }

    /**
     * Declared after the constructor but still set when the class loads, so it is ready before any
     * unparceling.
     */
    public static final Creator<MsgBean> CREATOR = new MsgBeanCreator();

    /**
     * The no-arg constructor leaves strings null and ints 0 until setters fill them.
     */
    public MsgBean() {
    }

    /**
     * Getters return the stored values directly; strings may be null for instances built with the
     * no-arg constructor.
     */
    public String getContent() {
        return content;
    }

    public String getContent_id() {
        return content_id;
    }

    /**
     * content_style is parceled between status and reply_id; keep that position if the layout
     * changes.
     */
    public int getContent_style() {
        return content_style;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getFloor() {
        return floor;
    }

    public int getGreat_num() {
        return great_num;
    }

    public int getHot() {
        return hot;
    }

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getIs_great() {
        return is_great;
    }

    public int getRead() {
        return read;
    }

    public String getReply_content() {
        return reply_content;
    }

    public String getReply_id() {
        return reply_id;
    }

    public int getReply_status() {
        return reply_status;
    }

    public String getReply_user_name() {
        return reply_user_name;
    }

    public String getResource_name() {
        return resource_name;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public void setContent_style(int content_style) {
        this.content_style = content_style;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setGreat_num(int great_num) {
        this.great_num = great_num;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_great(int is_great) {
        this.is_great = is_great;
    }

    /**
     * Changes only this object; a copy already written to a Parcel keeps the old value.
     */
    public void setRead(int read) {
        this.read = read;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public void setReply_status(int reply_status) {
        this.reply_status = reply_status;
    }

    public void setReply_user_name(String reply_user_name) {
        this.reply_user_name = reply_user_name;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
