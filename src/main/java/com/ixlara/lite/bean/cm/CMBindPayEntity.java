/*
 * Stores a set of paired strings on top of BaseVo. Phone, getcode, vcode, purl, verifyNum and
 * tokenid each have a value and a matching string whose name ends in Field, and submitUrl stands
 * alone. The class only gets and sets these strings, so keeping each value in step with its Field
 * partner is up to callers.
 */
package com.ixlara.lite.bean.cm;

import com.ixlara.corelibrary.vo.BaseVo;

public class CMBindPayEntity extends BaseVo {
    /**
     * Each value and Field pair is independent: setting phone does not touch phoneField, so both
     * need setting for a complete pair.
     */
    private String phone;
    private String phoneField;
    private String getcode;
    private String getcodeField;
    private String vcode;
    private String vcodeField;
    /**
     * For purl and tokenid the value carries a Value suffix (purlValue, tokenidValue), while the
     * other pairs keep the value under the bare name.
     */
    private String purlField;
    private String purlValue;
    private String verifyNumField;
    private String verifyNum;
    private String tokenidField;
    private String tokenidValue;
    /**
     * submitUrl has no Field partner.
     */
    private String submitUrl;

    public String getGetcode() {
        return getcode;
    }

    public String getGetcodeField() {
        return getcodeField;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneField() {
        return phoneField;
    }

    public String getPurlField() {
        return purlField;
    }

    public String getPurlValue() {
        return purlValue;
    }

    public String getSubmitUrl() {
        return submitUrl;
    }

    public String getTokenidField() {
        return tokenidField;
    }

    public String getTokenidValue() {
        return tokenidValue;
    }

    public String getVcode() {
        return vcode;
    }

    public String getVcodeField() {
        return vcodeField;
    }

    public String getVerifyNum() {
        return verifyNum;
    }

    public String getVerifyNumField() {
        return verifyNumField;
    }

    public void setGetcode(String getcode) {
        this.getcode = getcode;
    }

    public void setGetcodeField(String getcodeField) {
        this.getcodeField = getcodeField;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneField(String phoneField) {
        this.phoneField = phoneField;
    }

    public void setPurlField(String purlField) {
        this.purlField = purlField;
    }

    public void setPurlValue(String purlValue) {
        this.purlValue = purlValue;
    }

    public void setSubmitUrl(String submitUrl) {
        this.submitUrl = submitUrl;
    }

    public void setTokenidField(String tokenidField) {
        this.tokenidField = tokenidField;
    }

    public void setTokenidValue(String tokenidValue) {
        this.tokenidValue = tokenidValue;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public void setVcodeField(String vcodeField) {
        this.vcodeField = vcodeField;
    }

    public void setVerifyNum(String verifyNum) {
        this.verifyNum = verifyNum;
    }

    public void setVerifyNumField(String verifyNumField) {
        this.verifyNumField = verifyNumField;
    }
}
