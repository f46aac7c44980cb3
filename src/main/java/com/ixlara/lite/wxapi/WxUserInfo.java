/*
 * A plain mutable holder for a WeChat user profile: city, province, country, avatar URL, language,
 * nickname, openid, unionid and sex. Each field has a getter and a setter and is stored as given
 * with no checks. The class is final, as are all its accessors, so subclasses cannot change how
 * values are read or stored.
 */
package com.ixlara.lite.wxapi;

public final class WxUserInfo {

    private String city;
    private String province;
    private String country;
    /**
     * Kept as the raw URL string. Nothing here checks or loads it.
     */
    private String headimgurl;
    private String language;
    private String nickname;
    private String openid;
    /**
     * The only int field. An unset value reads 0, while unset string fields read null.
     */
    private int sex;
    /**
     * Stored separately from openid. Each has its own accessors and the two are never compared
     * here.
     */
    private String unionid;

    public final String getCity() {
        return city;
    }

    public final String getCountry() {
        return country;
    }

    public final String getHeadimgurl() {
        return headimgurl;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getOpenid() {
        return openid;
    }

    public final String getProvince() {
        return province;
    }

    public final int getSex() {
        return sex;
    }

    public final String getUnionid() {
        return unionid;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setOpenid(String openid) {
        this.openid = openid;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final void setSex(int sex) {
        this.sex = sex;
    }

    public final void setUnionid(String unionid) {
        this.unionid = unionid;
    }

}
