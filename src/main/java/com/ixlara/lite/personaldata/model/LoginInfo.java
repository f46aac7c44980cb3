package com.ixlara.lite.personaldata.model;

/**
 * 第三方（QQ、微信）登录取到的用户
 */
public class LoginInfo {

    private String user_identifier;
    private String heardUrl;
    private String channel;
    private String nick_name;

    public LoginInfo(String user_identifier, String heardUrl, String channel, String nick_name) {
        this.user_identifier = user_identifier;
        this.heardUrl = heardUrl;
        this.channel = channel;
        this.nick_name = nick_name;
    }

    public String getUser_identifier() {
        return user_identifier;
    }

    public String getHeardUrl() {
        return heardUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getNick_name() {
        return nick_name;
    }
}
