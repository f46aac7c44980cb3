package com.ixlara.corelibrary.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 转实体（fastjson）；参数可以是 org.json、fastjson 的对象或字符串
 */
public final class JsonParser {

    private static JsonParser instance;

    public static synchronized JsonParser getInstance() {
        if (instance == null) {
            instance = new JsonParser();
        }
        return instance;
    }

    public <T> T paserObjcet(Object json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        return JSON.parseObject(json.toString(), clazz);
    }

    public <T> ArrayList<T> paserArrayObject(Object jsonArray, Class<T> clazz) {
        if (jsonArray == null) {
            return null;
        }
        List<T> list = JSON.parseArray(jsonArray.toString(), clazz);
        return list == null ? null : new ArrayList<T>(list);
    }
}
