package com.ixlara.corelibrary.utils;

import android.text.TextUtils;

/**
 * 注册、登录输入的校验
 */
public final class RegexUtils {

    /** 用户名：4 到 20 位字母、数字或下划线，以字母开头 */
    public static boolean isuserRegex(String userName) {
        return !TextUtils.isEmpty(userName) && userName.matches("[a-zA-Z][a-zA-Z0-9_]{3,19}");
    }

    /** 以手机号作用户名 */
    public static boolean isuserRegextel(String userName) {
        return !TextUtils.isEmpty(userName) && userName.matches("1[0-9]{10}");
    }

    /** 密码：6 到 16 位字母或数字 */
    public static boolean isuserpwdRegex(String password) {
        return !TextUtils.isEmpty(password) && password.matches("[a-zA-Z0-9]{6,16}");
    }
}
