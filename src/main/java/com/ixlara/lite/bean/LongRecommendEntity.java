/*
 * Plain holder for three strings that are set and read through setters and getters with no checks
 * or transformation. Unlike the parcelable entities here, it neither extends BaseVo nor implements
 * Parcelable, so it cannot be put into a Parcel directly.
 */
package com.ixlara.lite.bean;

public class LongRecommendEntity {

    /**
     * 标签文字
     */
    private String icon_word;
    /**
     * 标签颜色
     */
    private String icon_color;
    /**
     * 推荐语
     */
    private String long_recommend_words;

    public String getIcon_color() {
        return icon_color;
    }

    public String getIcon_word() {
        return icon_word;
    }

    public String getLong_recommend_words() {
        return long_recommend_words;
    }

    public void setIcon_color(String icon_color) {
        this.icon_color = icon_color;
    }

    public void setIcon_word(String icon_word) {
        this.icon_word = icon_word;
    }

    public void setLong_recommend_words(String long_recommend_words) {
        this.long_recommend_words = long_recommend_words;
    }

}
