package com.ixlara.lite.config;

/**
 * 应用的常量和运行时开关
 */
public final class AppConfig {

    /** 登录拦截：登录成功后回到的请求码 */
    public static final String loginBundleKey = "login_bundle_key";
    /** 作者书籍页：作者名 */
    public static final String authorNameKey = "author_name_key";
    /** QQ 开放平台的 appid */
    public static final String qqAppId = "QQ_APP_ID_PLACEHOLDER";
    /** 这次微信授权是登录 */
    public static boolean rollingScreenEnabled;
    /** 中国移动阅读登录后书架需要继续打开书籍 */
    public static boolean pageTurningEnabled;
}
