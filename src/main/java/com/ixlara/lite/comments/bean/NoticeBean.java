/*
 * Model of a notice list response: an int code and a list of ContentBean notices. Only the nested
 * ContentBean is Parcelable, so single notices can be passed between components while the wrapper
 * itself cannot be parceled. Each ContentBean writes its eleven fields and its Parcel constructor
 * reads them back in the same order; its CREATOR delegates to NoticeContentBeanCreator.
 */
package com.ixlara.lite.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class NoticeBean {


    private int code;
    private List<ContentBean> content;

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list reference, which stays null until setContent is called.
     */
    public final List<ContentBean> getContent() {
        return content;
    }

    /**
     * Keeps the caller's list itself, so later edits to it are visible through getContent.
     */
    public final void setContent(List<ContentBean> list) {
        this.content = list;
    }

    public static class ContentBean implements Parcelable{
        /**
         * Android finds this public static field when a notice is unparceled.
         */
        public static final Creator<ContentBean> CREATOR = new NoticeContentBeanCreator();
        private String id;//消息内容id
        private int news_type;//消息类型
        private String name;//消息标题
        private String icon_word;//消息标签
        private String content;//消息内容
        private String image_url;//消息图标
        private String create_time;//消息创建时间
        private String content_id;//内容id
        private int type;//内容类型
        private int status;// 消息状态
        private String redirect_url;//跳转地址

        /**
         * Reads the eleven fields in writeToParcel's order and types; any change must be made in
         * both methods at the same position.
         */
        protected ContentBean(Parcel in) {
            id = in.readString();
            news_type = in.readInt();
            name = in.readString();
            icon_word = in.readString();
            content = in.readString();
            image_url = in.readString();
            create_time = in.readString();
            content_id = in.readString();
            type = in.readInt();
            status = in.readInt();
            redirect_url = in.readString();
        }

        /**
         * The no-arg constructor leaves strings null and news_type, type and status at 0.
         */
        public ContentBean() {
        }

        /**
         * Returns 0 because the parcel holds only strings and ints, no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the parcel layout: id, news_type, then the remaining strings and ints
            // exactly as the constructor reads them.
            dest.writeString(id);
            dest.writeInt(news_type);
            dest.writeString(name);
            dest.writeString(icon_word);
            dest.writeString(content);
            dest.writeString(image_url);
            dest.writeString(create_time);
            dest.writeString(content_id);
            dest.writeInt(type);
            dest.writeInt(status);
            dest.writeString(redirect_url);
        }


        public String getContent() {
            return content;
        }

        public String getContent_id() {
            return content_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIcon_word() {
            return icon_word;
        }

        public String getId() {
            return id;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getName() {
            return name;
        }

        public int getNews_type() {
            return news_type;
        }

        /**
         * Returns the redirect address exactly as stored, including null.
         */
        public String getRedirect_url() {
            return redirect_url;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContent_id(String content_id) {
            this.content_id = content_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setIcon_word(String icon_word) {
            this.icon_word = icon_word;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNews_type(int news_type) {
            this.news_type = news_type;
        }

        public void setRedirect_url(String redirect_url) {
            this.redirect_url = redirect_url;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }


    }
}
