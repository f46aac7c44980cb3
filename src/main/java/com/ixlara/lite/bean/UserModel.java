/*
 * Holds a user's profile and account data, tied to the UserModel table via the Table annotation.
 * The data covers identity, contact details, grade, reading preferences, token, balance, message
 * counts and bookshelf settings. Each field has a plain getter and setter with no checks, so
 * values, including null strings, are stored exactly as given.
 */
package com.ixlara.lite.bean;

import com.ixlara.corelibrary.db.sqlite.annotation.Table;

@Table(name = "UserModel")
public class UserModel {
    /**
     * This int id is separate from the long user_id below, and setting one leaves the other
     * untouched.
     */
    private int id;
    /**
     * Kept as a long, so it can hold values beyond the int range that id is limited to.
     */
    private long user_id;
    /**
     * Both bookshelf settings are strings rather than booleans, so any interpretation of their
     * contents happens outside this class.
     */
    private String synchronousBookShelf;
    private String autoDownBookShelf;
    private String user_name;
    /**
     * Birthday, gender and the modify and create times are all strings, stored without any format
     * check.
     */
    private String user_birthday;
    private String user_gender;
    private String email;
    private String mobile_num;
    private String modify_time;
    private String create_time;
    private int grade_value;
    private int regist_source;
    private String grade_name;
    private String readHobby;
    private String portraitUrl;
    private String token;
    /**
     * An int, so only whole amounts fit, and negative values are accepted because the setter has
     * no range check.
     */
    private int balance;
    private int pay_login;
    /**
     * The three message counters start at 0 explicitly, matching the Java default for int, and
     * change only through their setters.
     */
    private int message = 0;
    private int praise_message = 0;
    private int notice_message = 0;
    /**
     * Plain counts with no range check; the setters accept negative values.
     */
    private int booksheet_num;
    private int bookmark_num;
    private String grade_url;
    private String defaultStr;


    public String getAutoDownBookShelf() {
        return autoDownBookShelf;
    }

    public int getBalance() {
        return balance;
    }

    public int getBookmark_num() {
        return bookmark_num;
    }

    public int getBooksheet_num() {
        return booksheet_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDefaultStr() {
        return defaultStr;
    }

    public String getEmail() {
        return email;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public String getGrade_url() {
        return grade_url;
    }

    public int getGrade_value() {
        return grade_value;
    }

    /**
     * Returns the int id, not user_id; the two are independent.
     */
    public int getId() {
        return id;
    }

    public int getMessage() {
        return message;
    }

    public String getMobile_num() {
        return mobile_num;
    }

    public String getModify_time() {
        return modify_time;
    }

    public int getNotice_message() {
        return notice_message;
    }

    public int getPay_login() {
        return pay_login;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public int getPraise_message() {
        return praise_message;
    }

    public String getReadHobby() {
        return readHobby;
    }

    public int getRegist_source() {
        return regist_source;
    }

    public String getSynchronousBookShelf() {
        return synchronousBookShelf;
    }

    public String getToken() {
        return token;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public String getUser_gender() {
        return user_gender;
    }

    /**
     * Returns user_id as a long; narrowing it to int loses any value above 2147483647.
     */
    public long getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAutoDownBookShelf(String autoDownBookShelf) {
        this.autoDownBookShelf = autoDownBookShelf;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBookmark_num(int bookmark_num) {
        this.bookmark_num = bookmark_num;
    }

    public void setBooksheet_num(int booksheet_num) {
        this.booksheet_num = booksheet_num;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDefaultStr(String defaultStr) {
        this.defaultStr = defaultStr;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public void setGrade_url(String grade_url) {
        this.grade_url = grade_url;
    }

    public void setGrade_value(int grade_value) {
        this.grade_value = grade_value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public void setMobile_num(String mobile_num) {
        this.mobile_num = mobile_num;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setNotice_message(int notice_message) {
        this.notice_message = notice_message;
    }

    public void setPay_login(int pay_login) {
        this.pay_login = pay_login;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public void setPraise_message(int praise_message) {
        this.praise_message = praise_message;
    }

    public void setReadHobby(String readHobby) {
        this.readHobby = readHobby;
    }

    public void setRegist_source(int regist_source) {
        this.regist_source = regist_source;
    }

    public void setSynchronousBookShelf(String synchronousBookShelf) {
        this.synchronousBookShelf = synchronousBookShelf;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    /**
     * Like every setter here, it stores the argument as given, so passing null clears the name.
     */
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
