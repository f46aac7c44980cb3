package com.ixlara.reader.file;

import com.ixlara.corelibrary.utils.NumberUtils;

/**
 * 书籍文件名的拆分和由路径得到的书籍、章节 id
 */
public final class FileNameUtils {

    /** 路径的最后一段：a/b/c.txt -> c.txt */
    public static String getShortName(String path) {
        int index = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return index < 0 ? path : path.substring(index + 1);
    }

    /** 去掉扩展名：c.txt -> c */
    public static String getFileName(String shortName) {
        int index = shortName.lastIndexOf('.');
        return index <= 0 ? shortName : shortName.substring(0, index);
    }

    /** 小写的扩展名：c.TXT -> txt，没有时为空串 */
    public static String getExtension(String name) {
        int index = name.lastIndexOf('.');
        return index < 0 || index == name.length() - 1 ? "" : name.substring(index + 1).toLowerCase();
    }

    /** 本地书的 id：文件路径的 md5 */
    public static String getBookId(String path) {
        return NumberUtils.md5(path).toLowerCase();
    }

    /** EPUB 章节的 id：章节文件名（去掉 # 锚点）的 md5 */
    public static String getChapterId(String href) {
        int anchor = href.indexOf('#');
        String file = anchor < 0 ? href : href.substring(0, anchor);
        return NumberUtils.md5(getShortName(file)).toLowerCase();
    }
}
