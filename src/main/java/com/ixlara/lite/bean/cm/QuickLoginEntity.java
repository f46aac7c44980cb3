/*
 * Carries the data for a quick login tied to a chapter request. It holds the chapter URL, the
 * login form values, the user's name and password, per-carrier SMS numbers, bodies and conditions,
 * the chapter price, a charge mode, an error message, a redirect URL and a source id. It is a
 * plain holder with getters and setters and no Parcel support or checks of its own, so the strings
 * stay null and chargeMode stays 0 until set. It repeats most of CMLoginEntity's fields but names
 * the telecom number dxSmsto where that class uses CTCCSmsto, so copying between the two needs
 * that rename.
 */
package com.ixlara.lite.bean.cm;

import com.ixlara.corelibrary.vo.BaseVo;

public class QuickLoginEntity extends BaseVo {
    private String requestChapterUrl;//得到点击章节的url
    private String loginSubmitUrl;  //登录请求url
    private String usernameField;//第一次要提交信息里面的username对应的值
    private String passwordField;//第一次要提交信息里面的password对应的值
    private String rememberField;//第一次要提交信息里面的remember对应的值
    private String userName;//用户名
    /**
     * The password is stored as a plain String and returned unchanged by getUserPsd.
     */
    private String userPsd;//用户密码
    private String smsTo;//smsTo 移动号码
    private String cmccContent;//移动请求短信内容
    private String cmccRm;//移动发短信判断条件
    private String dxSmsto; //电信发送短信的号码
    private String ltSmsto; //联通发送短信的号码
    private String noCmccSmsto; //非移动发送短信的号码
    private String noCmccContent; //非移动发送短信的内容
    private String noCmccRm; //非移动发短信判断条件
    /**
     * The amount is held as text, not a number, so the caller has to parse it before doing any
     * arithmetic.
     */
    private String price;//章节金额
    /**
     * Int whose values are not defined in this class; it is 0 when never set.
     */
    private int chargeMode;//计费模式
    private String errorMsg;//错误信息
    /**
     * Kept alongside errorMsg; this class sets neither and does not choose between them.
     */
    private String redirectUrl;//要跳转的地址
    /**
     * Passed through unchanged; the getter and setter names use the same lowercase i as the field.
     */
    private String sourceid;

    public String getLtSmsto() {
        return ltSmsto;
    }

    public void setLtSmsto(String ltSmsto) {
        this.ltSmsto = ltSmsto;
    }

    public int getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(int chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getDxSmsto() {
        return dxSmsto;
    }

    public void setDxSmsto(String dxSmsto) {
        this.dxSmsto = dxSmsto;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPsd() {
        return userPsd;
    }

    public void setUserPsd(String userPsd) {
        this.userPsd = userPsd;
    }

    public String getRequestChapterUrl() {
        return requestChapterUrl;
    }

    public void setRequestChapterUrl(String requestChapterUrl) {
        this.requestChapterUrl = requestChapterUrl;
    }

    public String getSmsTo() {
        return smsTo;
    }

    public void setSmsTo(String smsTo) {
        this.smsTo = smsTo;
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

    public String getLoginSubmitUrl() {
        return loginSubmitUrl;
    }

    public void setLoginSubmitUrl(String loginSubmitUrl) {
        this.loginSubmitUrl = loginSubmitUrl;
    }

    public String getUsernameField() {
        return usernameField;
    }

    public void setUsernameField(String usernameField) {
        this.usernameField = usernameField;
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

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }
}
