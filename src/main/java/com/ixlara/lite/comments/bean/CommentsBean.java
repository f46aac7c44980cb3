/*
 * Parcelable model of one page of comments: paging counters plus a hot list and a full list of
 * ContentBean items, each item itself Parcelable so whole pages can be passed between Android
 * components. CommentsBean writes its three ints and then both lists, and its Parcel constructor
 * reads them back in the same order; ContentBean does the same for its own fields. Each CREATOR
 * field delegates to a creator class in this package, which calls the protected Parcel
 * constructor. Getters and setters hand out and store the list references directly.
 */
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

     /**
      * Android finds this public static field when unparceling; the creator class calls the
      * protected constructor below, which it can reach because it shares the package.
      */
     public static final Creator<CommentsBean> CREATOR = new CommentsBeanCreator();
 // 精彩评论集合

    private List<ContentBean> hotList;
 // 全部评论集合

    private List<ContentBean> content;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: the Parcel constructor must read total, page_num,
        // page_size, hotList and content in exactly this order, or every later value is misread.
        dest.writeInt(total);
        dest.writeInt(page_num);
        dest.writeInt(page_size);
        // writeList writes each element by its type, so ContentBean items go through their own
        // writeToParcel.
        dest.writeList(hotList);
        dest.writeList(content);
    }

    protected CommentsBean(Parcel in) {
        total = in.readInt();
        page_num = in.readInt();
        page_size = in.readInt();
        // The lists are allocated before reading because readList fills an existing list; as a
        // result a bean rebuilt from a Parcel always has non-null hotList and content.
        hotList = new ArrayList<>();
        // ContentBean's class loader is passed so the items can be recreated as ContentBean
        // instances.
        in.readList(hotList, ContentBean.class.getClassLoader());
        content = new ArrayList<>();
        in.readList(content, ContentBean.class.getClassLoader());
    }

    /**
     * The no-arg constructor leaves both lists null until the setters run, unlike the Parcel path.
     */
    public CommentsBean() {
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this bean.
     */
    public List<ContentBean> getContent() {
        return content;
    }

    public List<ContentBean> getHotList() {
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

    /**
     * Keeps the caller's list reference; later changes to that list are seen here too.
     */
    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setHotList(List<ContentBean> hotList) {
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

    /**
     * 内容
     */
    public static class ContentBean implements Parcelable {
        /**
         * CREATOR for single items, used when CommentsBean reads its lists and whenever one
         * ContentBean is unparceled.
         */
        public static final Creator<ContentBean> CREATOR = new CommentsContentBeanCreator();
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
        private String reply_id;//被回复人id
        private String reply_user_name;//被回复人名字
        private String reply_content;//被回复人评论内容
        private int reply_status;//被回复人评论状态
        private int checked;//是否审核
        private String first_visible_str;//提示是否可见
        /**
         * type and isCollapsed are left out of the parcel, so an item rebuilt from a Parcel has
         * type 0 and isCollapsed true whatever they were before; first_visible is carried as the
         * last byte.
         */
        private int type;
        //用于折叠
        private boolean isCollapsed = true;
        // 用于标记是否首个可视item
        private boolean first_visible = false;

        /**
         * Reads the 18 parceled fields in the same order writeToParcel writes them; adding a field
         * means adding it at the same place in both methods.
         */
        protected ContentBean(Parcel in) {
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
            reply_id = in.readString();
            reply_user_name = in.readString();
            reply_content = in.readString();
            reply_status = in.readInt();
            checked = in.readInt();
            first_visible_str = in.readString();
            // The boolean travels as one byte, and any non-zero byte reads back as true.
            first_visible = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here defines what the Parcel constructor reads; keep both lists of calls
            // in step.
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
            dest.writeString(reply_id);
            dest.writeString(reply_user_name);
            dest.writeString(reply_content);
            dest.writeInt(reply_status);
            dest.writeInt(checked);
            dest.writeString(first_visible_str);
            // Written as 1 or 0, matching the != 0 test on read.
            dest.writeByte((byte) (first_visible ? 1 : 0));
        }


        /**
         * No-arg constructor for building items in code; isCollapsed starts true and first_visible
         * false.
         */
        public ContentBean() {
        }

        public int getChecked() {
            return checked;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getFirst_visible_str() {
            return first_visible_str;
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

        /**
         * Defaults to true for every new or unparceled item until setCollapsed changes it.
         */
        public boolean isCollapsed() {
            return isCollapsed;
        }

        public boolean isFirst_visible() {
            return first_visible;
        }

        public int getIs_great() {
            return is_great;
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

        public void setChecked(int checked) {
            this.checked = checked;
        }

        public void setCollapsed(boolean collapsed) {
            isCollapsed = collapsed;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setFirst_visible(boolean first_visible) {
            this.first_visible = first_visible;
        }

        public void setFirst_visible_str(String first_visible_str) {
            this.first_visible_str = first_visible_str;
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
}
