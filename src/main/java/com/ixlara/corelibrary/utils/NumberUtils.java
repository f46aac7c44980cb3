package com.ixlara.corelibrary.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字、字符串和文本的小工具
 */
public final class NumberUtils {

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String md5(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02X", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 去掉 html 标签、实体和空白
     */
    public static String filterCharacter(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replaceAll("<[^>]*>", "").replaceAll("&nbsp;|&[a-z]+;", "").replaceAll("\\s+", "");
    }

    /**
     * 简介：去掉 html 标签，每段以两个全角空格开头
     */
    public static String formatBookBrief(String brief) {
        if (TextUtils.isEmpty(brief)) {
            return "";
        }
        String text = brief.replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "").replaceAll("&nbsp;", " ");
        StringBuilder builder = new StringBuilder();
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.length() > 0) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append("\u3000\u3000").append(line);
            }
        }
        return builder.toString();
    }

    /**
     * 返回第一个匹配：有分组时为第一组，否则为整个匹配；没有匹配时返回空串
     *
     * @param ignoreCase 忽略大小写
     */
    public static String regexGetStr(String src, String regex, boolean ignoreCase) {
        if (TextUtils.isEmpty(src) || TextUtils.isEmpty(regex)) {
            return "";
        }
        Matcher matcher = Pattern.compile(regex, ignoreCase ? Pattern.CASE_INSENSITIVE : 0).matcher(src);
        if (!matcher.find()) {
            return "";
        }
        return matcher.groupCount() > 0 ? matcher.group(1) : matcher.group();
    }

    /**
     * 读出整个文本文件
     */
    public static String _readSDFile(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
