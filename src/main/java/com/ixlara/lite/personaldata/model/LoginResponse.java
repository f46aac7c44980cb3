package com.ixlara.lite.personaldata.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录、注册、/me 的结果
 */
public class LoginResponse {

    private String token;
    private int pay_login;
    private UserInfo userInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPay_login() {
        return pay_login;
    }

    public void setPay_login(int pay_login) {
        this.pay_login = pay_login;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfo {
        private long user_id;
        private String user_name;
        private int balance;
        private int bookmark_num;
        private int booksheet_num;
        private String create_time;
        private String email;
        private String mobile_num;
        private String modify_time;
        private String portraitUrl;
        private int regist_source;
        private String user_gender;
        private String user_birthday;
        private String grade_name;
        private String grade_url;
        private int grade_value;
        private int message;
        private int praise_message;
        private int notice_message;
        private List<Config> configs = new ArrayList<Config>();

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public int getBookmark_num() {
            return bookmark_num;
        }

        public void setBookmark_num(int bookmark_num) {
            this.bookmark_num = bookmark_num;
        }

        public int getBooksheet_num() {
            return booksheet_num;
        }

        public void setBooksheet_num(int booksheet_num) {
            this.booksheet_num = booksheet_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile_num() {
            return mobile_num;
        }

        public void setMobile_num(String mobile_num) {
            this.mobile_num = mobile_num;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public int getRegist_source() {
            return regist_source;
        }

        public void setRegist_source(int regist_source) {
            this.regist_source = regist_source;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public void setUser_gender(String user_gender) {
            this.user_gender = user_gender;
        }

        public String getUser_birthday() {
            return user_birthday;
        }

        public void setUser_birthday(String user_birthday) {
            this.user_birthday = user_birthday;
        }

        public String getGrade_name() {
            return grade_name;
        }

        public void setGrade_name(String grade_name) {
            this.grade_name = grade_name;
        }

        public String getGrade_url() {
            return grade_url;
        }

        public void setGrade_url(String grade_url) {
            this.grade_url = grade_url;
        }

        public int getGrade_value() {
            return grade_value;
        }

        public void setGrade_value(int grade_value) {
            this.grade_value = grade_value;
        }

        public int getMessage() {
            return message;
        }

        public void setMessage(int message) {
            this.message = message;
        }

        public int getPraise_message() {
            return praise_message;
        }

        public void setPraise_message(int praise_message) {
            this.praise_message = praise_message;
        }

        public int getNotice_message() {
            return notice_message;
        }

        public void setNotice_message(int notice_message) {
            this.notice_message = notice_message;
        }

        public List<Config> getConfigs() {
            return configs;
        }

        public void setConfigs(List<Config> configs) {
            this.configs = configs;
        }
    }

    public static class Config {
        private String config_value;

        public String getConfig_value() {
            return config_value;
        }

        public void setConfig_value(String config_value) {
            this.config_value = config_value;
        }
    }
}
