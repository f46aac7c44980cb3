/*
 * Holds a flat set of 79 String settings in one mutable bean and lets Android pass it between
 * components as a Parcelable. Values come in through the no-argument constructor plus setters, or
 * through the Parcel constructor that CREATOR calls. They go out through the getters or
 * writeToParcel. The two Parcel paths share one rule: writeToParcel and the Parcel constructor
 * walk the fields in the same fixed order. The parcel stores no field names, only a sequence of
 * strings that is read back by position. Nothing is validated or parsed here; each value stays as
 * the text, empty string or null that was stored.
 */
package com.ixlara.lite.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every property is a String, so each one goes through Parcel.writeString and readString, which
 * carry null as well as text. A partly filled instance, with many fields still null, can therefore
 * still be parceled and rebuilt.
 */
public class ConfigVo implements Parcelable {

    /**
     * Fields are declared in the same order in which writeToParcel writes them and the Parcel
     * constructor reads them, starting with register_port_cnet in slot 1. Keeping the three lists
     * aligned makes it possible to check the parcel layout by eye.
     */
    private String register_port_cnet;
    private String chapter_tab1;
    private String tokenidValue;
    private String chapter_tab2;
    private String registerVCodeUrl;
    private String registerUrl;
    private String unbind_success;
    private String errorMsg;
    private String chapter_content;
    private String source_host;
    private String pay_tab2;
    private String unbindurl;
    private String book_status;
    private String search;
    private String pay_tab1;
    private String pay_type;
    private String registerPsdField;
    private String binder_success_name;
    private String registerUserNameField;
    private String sure_unbind_value;
    private String user_login;
    private String source_id;
    private String getcode_filed;
    private String loginSubmitUrl;
    private String chapter_order;
    private String regiseterSuccessValue;
    private String cm;
    private String purl_value;
    private String bookinfo;
    private String cmcc_chapter_url;
    private String login_tab;
    private String order_tag;
    private String binder;
    private String submit_patten;
    private String bookinfo_tab2;
    private String bookinfo_tab1;
    private String getcode;
    private String charge_price_url;
    private String user_register;
    private String registerVCodeField;
    private String tokenid_field;
    private String sure_field;
    private String register_port_cunion;
    private String register_port_cmcc;
    private String source_name;
    private String binder_vercodeimg_patten;
    private String content_tab;
    private String loignInfoUrl;
    private String registerPsdEncodeField;
    private String chapter_list;
    private String binder_phone_patten;
    private String redirect_url;
    private String cmcc_h5_charging;
    private String vcode_filed;
    private String catalog_tab2;
    private String catalog_tab1;
    private String answer_pat;
    private String binder_VerifyNumField;
    private String unbind_patten;
    private String binder_vcode_success;
    private String binder_phone_url;
    private String binderpay_url;
    private String registerChkValue;
    private String errorbox;
    private String registerCheckUrl;
    private String phone_filed;
    private String purl_filed;
    private String registerRPsdField;
    private String read_host;
    private String default_balance;
    private String pay_cm;
    private String key_kefu_phone;
    /**
     * resultCode and resultType are held as text, not numbers. A value such as "0" stays the
     * string "0" here, and any numeric meaning is applied outside this class.
     */
    private String resultCode;
    private String resultType;
    private String pay_hint;
    private String release_bind_confirm;
    private String release_bind_post_url;
    private String release_bind_purl;
    /**
     * release_bind_referer is last in the declarations and in both Parcel methods. A new field
     * appended after it in all three places leaves the 79 existing slot positions unchanged.
     */
    private String release_bind_referer;

    /**
     * None of the accessors below do any checking. A setter stores whatever reference it receives,
     * null and empty included, and the getter returns that same reference. A getter returns null
     * for any field that was never set and never read from a Parcel.
     */
    public String getResultCode() {
        return resultCode;
    }

    /**
     * A later call replaces the stored reference. An instance that was already written to a Parcel
     * keeps the old text in that parcel, because writeString copies the characters into the parcel
     * when it runs.
     */
    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getRead_host() {
        return read_host;
    }

    public void setRead_host(String read_host) {
        this.read_host = read_host;
    }

    /**
     * default_balance is a String like every other field, so it is not checked here for sign,
     * format or being numeric.
     */
    public String getDefault_balance() {
        return default_balance;
    }

    public void setDefault_balance(String default_balance) {
        this.default_balance = default_balance;
    }

    public String getPay_cm() {
        return pay_cm;
    }

    public void setPay_cm(String pay_cm) {
        this.pay_cm = pay_cm;
    }

    public String getKey_kefu_phone() {
        return key_kefu_phone;
    }

    public void setKey_kefu_phone(String key_kefu_phone) {
        this.key_kefu_phone = key_kefu_phone;
    }

    public String getRegisterUserNameField() {
        return registerUserNameField;
    }

    public void setRegisterUserNameField(String registerUserNameField) {
        this.registerUserNameField = registerUserNameField;
    }

    public String getRegisterPsdField() {
        return registerPsdField;
    }

    public void setRegisterPsdField(String registerPsdField) {
        this.registerPsdField = registerPsdField;
    }

    public String getRegisterVCodeField() {
        return registerVCodeField;
    }

    public void setRegisterVCodeField(String registerVCodeField) {
        this.registerVCodeField = registerVCodeField;
    }

    public String getCharge_price_url() {
        return charge_price_url;
    }

    public void setCharge_price_url(String charge_price_url) {
        this.charge_price_url = charge_price_url;
    }

    public String getRegiseterSuccessValue() {
        return regiseterSuccessValue;
    }

    public void setRegiseterSuccessValue(String regiseterSuccessValue) {
        this.regiseterSuccessValue = regiseterSuccessValue;
    }

    public String getRegisterVCodeUrl() {
        return registerVCodeUrl;
    }

    public void setRegisterVCodeUrl(String registerVCodeUrl) {
        this.registerVCodeUrl = registerVCodeUrl;
    }

    public String getRegisterPsdEncodeField() {
        return registerPsdEncodeField;
    }

    public void setRegisterPsdEncodeField(String registerPsdEncodeField) {
        this.registerPsdEncodeField = registerPsdEncodeField;
    }

    public String getRegisterChkValue() {
        return registerChkValue;
    }

    public void setRegisterChkValue(String registerChkValue) {
        this.registerChkValue = registerChkValue;
    }

    public String getBinder_VerifyNumField() {
        return binder_VerifyNumField;
    }

    public void setBinder_VerifyNumField(String binder_VerifyNumField) {
        this.binder_VerifyNumField = binder_VerifyNumField;
    }

    public String getBinderpay_url() {
        return binderpay_url;
    }

    public void setBinderpay_url(String binderpay_url) {
        this.binderpay_url = binderpay_url;
    }

    public String getBinder_phone_url() {
        return binder_phone_url;
    }

    public void setBinder_phone_url(String binder_phone_url) {
        this.binder_phone_url = binder_phone_url;
    }

    public String getBinder_vcode_success() {
        return binder_vcode_success;
    }

    public void setBinder_vcode_success(String binder_vcode_success) {
        this.binder_vcode_success = binder_vcode_success;
    }

    public String getUnbind_patten() {
        return unbind_patten;
    }

    public void setUnbind_patten(String unbind_patten) {
        this.unbind_patten = unbind_patten;
    }

    /**
     * catalog_tab1 is parceled after catalog_tab2, in slots 56 and 55, the reverse of their
     * suffixes. The parcel order follows declaration order, not the numbers in the names, so both
     * Parcel methods must keep that reversed order.
     */
    public String getCatalog_tab1() {
        return catalog_tab1;
    }

    public void setCatalog_tab1(String catalog_tab1) {
        this.catalog_tab1 = catalog_tab1;
    }

    public String getAnswer_pat() {
        return answer_pat;
    }

    public void setAnswer_pat(String answer_pat) {
        this.answer_pat = answer_pat;
    }

    public String getCatalog_tab2() {
        return catalog_tab2;
    }

    public void setCatalog_tab2(String catalog_tab2) {
        this.catalog_tab2 = catalog_tab2;
    }

    public String getVcode_filed() {
        return vcode_filed;
    }

    public void setVcode_filed(String vcode_filed) {
        this.vcode_filed = vcode_filed;
    }

    public String getCmcc_h5_charging() {
        return cmcc_h5_charging;
    }

    public void setCmcc_h5_charging(String cmcc_h5_charging) {
        this.cmcc_h5_charging = cmcc_h5_charging;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getBinder_phone_patten() {
        return binder_phone_patten;
    }

    public void setBinder_phone_patten(String binder_phone_patten) {
        this.binder_phone_patten = binder_phone_patten;
    }

    public String getChapter_list() {
        return chapter_list;
    }

    public void setChapter_list(String chapter_list) {
        this.chapter_list = chapter_list;
    }

    public String getPhone_filed() {
        return phone_filed;
    }

    public void setPhone_filed(String phone_filed) {
        this.phone_filed = phone_filed;
    }

    public String getPurl_filed() {
        return purl_filed;
    }

    public void setPurl_filed(String purl_filed) {
        this.purl_filed = purl_filed;
    }

    public String getRegisterRPsdField() {
        return registerRPsdField;
    }

    public void setRegisterRPsdField(String registerRPsdField) {
        this.registerRPsdField = registerRPsdField;
    }

    public String getRegisterCheckUrl() {
        return registerCheckUrl;
    }

    public void setRegisterCheckUrl(String registerCheckUrl) {
        this.registerCheckUrl = registerCheckUrl;
    }

    public String getLoignInfoUrl() {
        return loignInfoUrl;
    }

    public void setLoignInfoUrl(String loignInfoUrl) {
        this.loignInfoUrl = loignInfoUrl;
    }

    public String getContent_tab() {
        return content_tab;
    }

    public void setContent_tab(String content_tab) {
        this.content_tab = content_tab;
    }

    public String getBinder_vercodeimg_patten() {
        return binder_vercodeimg_patten;
    }

    public void setBinder_vercodeimg_patten(String binder_vercodeimg_patten) {
        this.binder_vercodeimg_patten = binder_vercodeimg_patten;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public String getErrorbox() {
        return errorbox;
    }

    public void setErrorbox(String errorbox) {
        this.errorbox = errorbox;
    }

    public String getRegister_port_cmcc() {
        return register_port_cmcc;
    }

    public void setRegister_port_cmcc(String register_port_cmcc) {
        this.register_port_cmcc = register_port_cmcc;
    }

    /**
     * The three register_port_ fields sit far apart in the parcel. register_port_cnet is slot 1,
     * while register_port_cunion and register_port_cmcc are slots 43 and 44. Moving any of them in
     * only one Parcel method shifts every value between the old and new positions.
     */
    public String getRegister_port_cunion() {
        return register_port_cunion;
    }

    public void setRegister_port_cunion(String register_port_cunion) {
        this.register_port_cunion = register_port_cunion;
    }

    public String getRegister_port_cnet() {
        return register_port_cnet;
    }

    public void setRegister_port_cnet(String register_port_cnet) {
        this.register_port_cnet = register_port_cnet;
    }

    /**
     * tokenidValue and tokenid_field are separate properties with separate parcel slots, 3 and 41.
     * Setting one never changes the other.
     */
    public String getTokenidValue() {
        return tokenidValue;
    }

    public void setTokenidValue(String tokenidValue) {
        this.tokenidValue = tokenidValue;
    }

    public String getChapter_tab1() {
        return chapter_tab1;
    }

    public void setChapter_tab1(String chapter_tab1) {
        this.chapter_tab1 = chapter_tab1;
    }

    public String getChapter_tab2() {
        return chapter_tab2;
    }

    public void setChapter_tab2(String chapter_tab2) {
        this.chapter_tab2 = chapter_tab2;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public String getUnbind_success() {
        return unbind_success;
    }

    public void setUnbind_success(String unbind_success) {
        this.unbind_success = unbind_success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getChapter_content() {
        return chapter_content;
    }

    public void setChapter_content(String chapter_content) {
        this.chapter_content = chapter_content;
    }

    public String getSource_host() {
        return source_host;
    }

    public void setSource_host(String source_host) {
        this.source_host = source_host;
    }

    public String getPay_tab2() {
        return pay_tab2;
    }

    public void setPay_tab2(String pay_tab2) {
        this.pay_tab2 = pay_tab2;
    }

    public String getUnbindurl() {
        return unbindurl;
    }

    public void setUnbindurl(String unbindurl) {
        this.unbindurl = unbindurl;
    }

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getPay_tab1() {
        return pay_tab1;
    }

    public void setPay_tab1(String pay_tab1) {
        this.pay_tab1 = pay_tab1;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getBinder_success_name() {
        return binder_success_name;
    }

    public void setBinder_success_name(String binder_success_name) {
        this.binder_success_name = binder_success_name;
    }

    public String getSure_unbind_value() {
        return sure_unbind_value;
    }

    public void setSure_unbind_value(String sure_unbind_value) {
        this.sure_unbind_value = sure_unbind_value;
    }

    public String getUser_login() {
        return user_login;
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    public String getGetcode_filed() {
        return getcode_filed;
    }

    public void setGetcode_filed(String getcode_filed) {
        this.getcode_filed = getcode_filed;
    }

    public String getLoginSubmitUrl() {
        return loginSubmitUrl;
    }

    public void setLoginSubmitUrl(String loginSubmitUrl) {
        this.loginSubmitUrl = loginSubmitUrl;
    }

    public String getChapter_order() {
        return chapter_order;
    }

    public void setChapter_order(String chapter_order) {
        this.chapter_order = chapter_order;
    }

    public String getCm() {
        return cm;
    }

    public void setCm(String cm) {
        this.cm = cm;
    }

    public String getPurl_value() {
        return purl_value;
    }

    public void setPurl_value(String purl_value) {
        this.purl_value = purl_value;
    }

    public String getBookinfo() {
        return bookinfo;
    }

    public void setBookinfo(String bookinfo) {
        this.bookinfo = bookinfo;
    }

    public String getCmcc_chapter_url() {
        return cmcc_chapter_url;
    }

    public void setCmcc_chapter_url(String cmcc_chapter_url) {
        this.cmcc_chapter_url = cmcc_chapter_url;
    }

    public String getLogin_tab() {
        return login_tab;
    }

    public void setLogin_tab(String login_tab) {
        this.login_tab = login_tab;
    }

    public String getOrder_tag() {
        return order_tag;
    }

    public void setOrder_tag(String order_tag) {
        this.order_tag = order_tag;
    }

    public String getBinder() {
        return binder;
    }

    public void setBinder(String binder) {
        this.binder = binder;
    }

    public String getSubmit_patten() {
        return submit_patten;
    }

    public void setSubmit_patten(String submit_patten) {
        this.submit_patten = submit_patten;
    }

    /**
     * bookinfo_tab2 is written before bookinfo_tab1, in slots 35 and 36, the same reversed pattern
     * as the catalog pair. The Parcel constructor mirrors that order.
     */
    public String getBookinfo_tab2() {
        return bookinfo_tab2;
    }

    public void setBookinfo_tab2(String bookinfo_tab2) {
        this.bookinfo_tab2 = bookinfo_tab2;
    }

    public String getBookinfo_tab1() {
        return bookinfo_tab1;
    }

    public void setBookinfo_tab1(String bookinfo_tab1) {
        this.bookinfo_tab1 = bookinfo_tab1;
    }

    public String getGetcode() {
        return getcode;
    }

    public void setGetcode(String getcode) {
        this.getcode = getcode;
    }

    public String getUser_register() {
        return user_register;
    }

    public void setUser_register(String user_register) {
        this.user_register = user_register;
    }

    public String getTokenid_field() {
        return tokenid_field;
    }

    public void setTokenid_field(String tokenid_field) {
        this.tokenid_field = tokenid_field;
    }

    public String getSure_field() {
        return sure_field;
    }

    public void setSure_field(String sure_field) {
        this.sure_field = sure_field;
    }

    public String getPay_hint() {
        return pay_hint;
    }

    public void setPay_hint(String pay_hint) {
        this.pay_hint = pay_hint;
    }

    public String getRelease_bind_confirm() {
        return release_bind_confirm;
    }

    public void setRelease_bind_confirm(String release_bind_confirm) {
        this.release_bind_confirm = release_bind_confirm;
    }

    public String getRelease_bind_post_url() {
        return release_bind_post_url;
    }

    public void setRelease_bind_post_url(String release_bind_post_url) {
        this.release_bind_post_url = release_bind_post_url;
    }

    public String getRelease_bind_purl() {
        return release_bind_purl;
    }

    public void setRelease_bind_purl(String release_bind_purl) {
        this.release_bind_purl = release_bind_purl;
    }

    public String getRelease_bind_referer() {
        return release_bind_referer;
    }

    public void setRelease_bind_referer(String release_bind_referer) {
        this.release_bind_referer = release_bind_referer;
    }

    /**
     * Leaves all 79 fields null. Such an instance still parcels without error because writeString
     * accepts null, and after unparceling each getter again returns null until a setter fills it.
     */
    public ConfigVo() {
    }


    /**
     * Reports no special contents. The flattened form holds only strings and no file descriptors,
     * so the bitmask is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens the bean as 79 strings, with no field names, count or version marker written first.
     * The layout is defined only by the order of the calls below. The flags argument is not used,
     * since no field is itself a Parcelable that could react to it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Slot 1 of 79. The Parcel constructor reads this same slot first, into
        // register_port_cnet.
        dest.writeString(this.register_port_cnet);
        dest.writeString(this.chapter_tab1);
        // Slot 3, an example of the ordering rule. Suppose a new write were inserted before this
        // line without a matching read in the constructor. The constructor would then put the new
        // value into tokenidValue, tokenidValue's text into chapter_tab2, and so on down to the
        // last field, without any error being raised.
        dest.writeString(this.tokenidValue);
        dest.writeString(this.chapter_tab2);
        dest.writeString(this.registerVCodeUrl);
        dest.writeString(this.registerUrl);
        dest.writeString(this.unbind_success);
        dest.writeString(this.errorMsg);
        dest.writeString(this.chapter_content);
        dest.writeString(this.source_host);
        dest.writeString(this.pay_tab2);
        dest.writeString(this.unbindurl);
        dest.writeString(this.book_status);
        dest.writeString(this.search);
        dest.writeString(this.pay_tab1);
        dest.writeString(this.pay_type);
        dest.writeString(this.registerPsdField);
        dest.writeString(this.binder_success_name);
        dest.writeString(this.registerUserNameField);
        dest.writeString(this.sure_unbind_value);
        dest.writeString(this.user_login);
        dest.writeString(this.source_id);
        dest.writeString(this.getcode_filed);
        dest.writeString(this.loginSubmitUrl);
        dest.writeString(this.chapter_order);
        dest.writeString(this.regiseterSuccessValue);
        dest.writeString(this.cm);
        dest.writeString(this.purl_value);
        dest.writeString(this.bookinfo);
        dest.writeString(this.cmcc_chapter_url);
        dest.writeString(this.login_tab);
        dest.writeString(this.order_tag);
        dest.writeString(this.binder);
        dest.writeString(this.submit_patten);
        dest.writeString(this.bookinfo_tab2);
        dest.writeString(this.bookinfo_tab1);
        dest.writeString(this.getcode);
        dest.writeString(this.charge_price_url);
        dest.writeString(this.user_register);
        dest.writeString(this.registerVCodeField);
        dest.writeString(this.tokenid_field);
        dest.writeString(this.sure_field);
        dest.writeString(this.register_port_cunion);
        dest.writeString(this.register_port_cmcc);
        dest.writeString(this.source_name);
        dest.writeString(this.binder_vercodeimg_patten);
        dest.writeString(this.content_tab);
        dest.writeString(this.loignInfoUrl);
        dest.writeString(this.registerPsdEncodeField);
        dest.writeString(this.chapter_list);
        dest.writeString(this.binder_phone_patten);
        dest.writeString(this.redirect_url);
        dest.writeString(this.cmcc_h5_charging);
        dest.writeString(this.vcode_filed);
        dest.writeString(this.catalog_tab2);
        dest.writeString(this.catalog_tab1);
        dest.writeString(this.answer_pat);
        dest.writeString(this.binder_VerifyNumField);
        dest.writeString(this.unbind_patten);
        dest.writeString(this.binder_vcode_success);
        dest.writeString(this.binder_phone_url);
        dest.writeString(this.binderpay_url);
        dest.writeString(this.registerChkValue);
        dest.writeString(this.errorbox);
        dest.writeString(this.registerCheckUrl);
        dest.writeString(this.phone_filed);
        dest.writeString(this.purl_filed);
        dest.writeString(this.registerRPsdField);
        dest.writeString(this.read_host);
        dest.writeString(this.default_balance);
        dest.writeString(this.pay_cm);
        dest.writeString(this.key_kefu_phone);
        // Slots 73 and 74 hold resultCode and resultType, matching the reads at the same relative
        // position in the Parcel constructor.
        dest.writeString(this.resultCode);
        dest.writeString(this.resultType);
        dest.writeString(this.pay_hint);
        dest.writeString(this.release_bind_confirm);
        dest.writeString(this.release_bind_post_url);
        dest.writeString(this.release_bind_purl);
        // Slot 79, the last write. The read of release_bind_referer must also stay last in the
        // Parcel constructor.
        dest.writeString(this.release_bind_referer);

    }

    /**
     * Rebuilds an instance by reading 79 strings back in exactly the order writeToParcel wrote
     * them. Each readString returns the next string in the parcel, or null where a null was
     * written. The constructor is protected and is reached through CREATOR when a ConfigVo is read
     * from a Parcel.
     */
    protected ConfigVo(Parcel in) {
        // Slot 1, matching the first writeString. Reading starts at the Parcel's current data
        // position, so the Parcel must already be positioned at this object's first string when
        // the constructor is called.
        this.register_port_cnet = in.readString();
        this.chapter_tab1 = in.readString();
        this.tokenidValue = in.readString();
        this.chapter_tab2 = in.readString();
        this.registerVCodeUrl = in.readString();
        this.registerUrl = in.readString();
        this.unbind_success = in.readString();
        this.errorMsg = in.readString();
        this.chapter_content = in.readString();
        this.source_host = in.readString();
        this.pay_tab2 = in.readString();
        this.unbindurl = in.readString();
        this.book_status = in.readString();
        this.search = in.readString();
        this.pay_tab1 = in.readString();
        this.pay_type = in.readString();
        this.registerPsdField = in.readString();
        this.binder_success_name = in.readString();
        this.registerUserNameField = in.readString();
        this.sure_unbind_value = in.readString();
        this.user_login = in.readString();
        this.source_id = in.readString();
        this.getcode_filed = in.readString();
        this.loginSubmitUrl = in.readString();
        this.chapter_order = in.readString();
        this.regiseterSuccessValue = in.readString();
        this.cm = in.readString();
        this.purl_value = in.readString();
        this.bookinfo = in.readString();
        this.cmcc_chapter_url = in.readString();
        this.login_tab = in.readString();
        this.order_tag = in.readString();
        this.binder = in.readString();
        this.submit_patten = in.readString();
        this.bookinfo_tab2 = in.readString();
        this.bookinfo_tab1 = in.readString();
        this.getcode = in.readString();
        this.charge_price_url = in.readString();
        this.user_register = in.readString();
        this.registerVCodeField = in.readString();
        this.tokenid_field = in.readString();
        this.sure_field = in.readString();
        // Slots 43 and 44 again, for the unicom and cmcc port fields, in the same order as their
        // writes.
        this.register_port_cunion = in.readString();
        this.register_port_cmcc = in.readString();
        this.source_name = in.readString();
        this.binder_vercodeimg_patten = in.readString();
        this.content_tab = in.readString();
        this.loignInfoUrl = in.readString();
        this.registerPsdEncodeField = in.readString();
        this.chapter_list = in.readString();
        this.binder_phone_patten = in.readString();
        this.redirect_url = in.readString();
        this.cmcc_h5_charging = in.readString();
        this.vcode_filed = in.readString();
        // Slot 55 for catalog_tab2, then slot 56 for catalog_tab1, mirroring the reversed write
        // order.
        this.catalog_tab2 = in.readString();
        this.catalog_tab1 = in.readString();
        this.answer_pat = in.readString();
        this.binder_VerifyNumField = in.readString();
        this.unbind_patten = in.readString();
        this.binder_vcode_success = in.readString();
        this.binder_phone_url = in.readString();
        this.binderpay_url = in.readString();
        this.registerChkValue = in.readString();
        this.errorbox = in.readString();
        this.registerCheckUrl = in.readString();
        this.phone_filed = in.readString();
        this.purl_filed = in.readString();
        this.registerRPsdField = in.readString();
        this.read_host = in.readString();
        this.default_balance = in.readString();
        this.pay_cm = in.readString();
        this.key_kefu_phone = in.readString();
        // resultCode and resultType come back in slots 73 and 74. Swapping just these two read
        // lines would silently swap their values, because both are plain strings and no type check
        // would catch it.
        this.resultCode = in.readString();
        this.resultType = in.readString();
        this.pay_hint = in.readString();
        this.release_bind_confirm = in.readString();
        this.release_bind_post_url = in.readString();
        this.release_bind_purl = in.readString();
        // The last read, slot 79, pairs with the last write. Any field appended later needs its
        // read after this line and its write after release_bind_referer's.
        this.release_bind_referer = in.readString();

    }

    /**
     * Android looks up a public static field named CREATOR on a Parcelable class to rebuild
     * instances. Removing or renaming it makes reading a ConfigVo from a Parcel fail at run time.
     */
    public static final Creator<ConfigVo> CREATOR = new Creator<ConfigVo>() {
        @Override
        public ConfigVo createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order is kept in one place.
            return new ConfigVo(source);
        }

        @Override
        public ConfigVo[] newArray(int size) {
            // Returns an array of the requested length with every slot null. Whoever requested it
            // fills the slots afterwards.
            return new ConfigVo[size];
        }
    };
}
