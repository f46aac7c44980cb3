/*
 * Carries the server-supplied login form values and the per-carrier SMS numbers, message bodies
 * and send conditions as plain strings, plus an error message. Callers either fill it through the
 * setters or rebuild it from a Parcel. writeToParcel and the Parcel constructor must handle the
 * same thirteen strings in the same order, and CREATOR connects that constructor to Android's
 * unparceling. No field is checked or derived here, so every value is null until it is set.
 */
package com.ixlara.lite.bean.cm;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlara.corelibrary.vo.BaseVo;

//登录接口实体
public class CMLoginEntity extends BaseVo implements Parcelable{
    private String loginSubmitUrl;  //登录请求url
    private String usernameField;//第一次要提交信息里面的username对应的值
    private String passwordField;//第一次要提交信息里面的password对应的值
    private String rememberField;//第一次要提交信息里面的remember对应的值
    private String smsTo;//smsTo 移动号码
    private String cmccContent;//移动请求短信内容
    private String cmccRm;//移动发短信判断条件
    private String CTCCSmsto; //电信发送短信的号码
    private String ltSmsto; //联通发送短信的号码
    private String noCmccSmsto; //非移动发送短信的号码
    private String noCmccContent; //非移动发送短信的内容
    private String noCmccRm; //非移动发短信判断条件
    /**
     * Error text that travels with the login data; it is parcelled last, after noCmccRm.
     */
    private String errorMsg;

    public String getCTCCSmsto() {
        return CTCCSmsto;
    }

    public void setCTCCSmsto(String CTCCSmsto) {
        this.CTCCSmsto = CTCCSmsto;
    }

    public String getCmccContent() {
        return cmccContent;
    }

    public void setCmccContent(String cmccContent) {
        this.cmccContent = cmccContent;
    }

    public String getCmccRm() {
        return cmccRm;
    }

    public void setCmccRm(String cmccRm) {
        this.cmccRm = cmccRm;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getLoginSubmitUrl() {
        return loginSubmitUrl;
    }

    public void setLoginSubmitUrl(String loginSubmitUrl) {
        this.loginSubmitUrl = loginSubmitUrl;
    }

    public String getLtSmsto() {
        return ltSmsto;
    }

    public void setLtSmsto(String ltSmsto) {
        this.ltSmsto = ltSmsto;
    }

    public String getNoCmccContent() {
        return noCmccContent;
    }

    public void setNoCmccContent(String noCmccContent) {
        this.noCmccContent = noCmccContent;
    }

    public String getNoCmccRm() {
        return noCmccRm;
    }

    public void setNoCmccRm(String noCmccRm) {
        this.noCmccRm = noCmccRm;
    }

    public String getNoCmccSmsto() {
        return noCmccSmsto;
    }

    public void setNoCmccSmsto(String noCmccSmsto) {
        this.noCmccSmsto = noCmccSmsto;
    }

    public String getPasswordField() {
        return passwordField;
    }

    public void setPasswordField(String passwordField) {
        this.passwordField = passwordField;
    }

    public String getRememberField() {
        return rememberField;
    }

    public void setRememberField(String rememberField) {
        this.rememberField = rememberField;
    }

    public String getSmsTo() {
        return smsTo;
    }

    public void setSmsTo(String smsTo) {
        this.smsTo = smsTo;
    }

    public String getUsernameField() {
        return usernameField;
    }

    public void setUsernameField(String usernameField) {
        this.usernameField = usernameField;
    }

    /**
     * Returns 0 because the object holds only strings and writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in a fixed order that the Parcel constructor reads back one by one.
        // Parcel entries carry no names, so adding, removing or reordering a line here without the
        // same change in the constructor shifts every later value into the wrong field. A null
        // string is written as null and read back as null.
        dest.writeString(this.loginSubmitUrl);
        dest.writeString(this.usernameField);
        dest.writeString(this.passwordField);
        dest.writeString(this.rememberField);
        dest.writeString(this.smsTo);
        dest.writeString(this.cmccContent);
        dest.writeString(this.cmccRm);
        dest.writeString(this.CTCCSmsto);
        dest.writeString(this.ltSmsto);
        dest.writeString(this.noCmccSmsto);
        dest.writeString(this.noCmccContent);
        dest.writeString(this.noCmccRm);
        dest.writeString(this.errorMsg);
    }

    /**
     * Empty instance for callers that fill the fields through the setters; the Parcel constructor
     * is separate and protected.
     */
    public CMLoginEntity() {
    }

    /**
     * Reads the thirteen strings in exactly the order writeToParcel wrote them, from
     * loginSubmitUrl through errorMsg.
     */
    protected CMLoginEntity(Parcel in) {
        this.loginSubmitUrl = in.readString();
        this.usernameField = in.readString();
        this.passwordField = in.readString();
        this.rememberField = in.readString();
        this.smsTo = in.readString();
        this.cmccContent = in.readString();
        this.cmccRm = in.readString();
        this.CTCCSmsto = in.readString();
        this.ltSmsto = in.readString();
        this.noCmccSmsto = in.readString();
        this.noCmccContent = in.readString();
        this.noCmccRm = in.readString();
        this.errorMsg = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * Parcel. createFromParcel delegates to the protected constructor, and newArray only allocates
     * an array of the requested size; for example, size 3 gives three null slots.
     */
    public static final Creator<CMLoginEntity> CREATOR = new Creator<CMLoginEntity>() {
        @Override
        public CMLoginEntity createFromParcel(Parcel source) {
            return new CMLoginEntity(source);
        }

        @Override
        public CMLoginEntity[] newArray(int size) {
            return new CMLoginEntity[size];
        }
    };
}
