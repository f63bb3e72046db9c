/*
 * Static helpers that parse and serialise JSON with fastjson. Every parsing helper first checks
 * the text with StringUtil.isBlank, so blank input returns early and never reaches fastjson.
 */
package com.nortalin.dqty.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

/**
 * JSON through fastjson. Parsing null or "" gives null.
 */
public class JsonUtils {

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (StringUtil.isBlank(json)) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    /**
     * The TypeReference form keeps generic arguments, such as a List of beans, that a plain Class
     * cannot carry.
     */
    public static <T> T fromJson(String json, TypeReference<T> type) {
        if (StringUtil.isBlank(json)) {
            return null;
        }
        return JSON.parseObject(json, type);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        if (StringUtil.isBlank(json)) {
            return null;
        }
        return JSON.parseArray(json, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * Unlike the other parsers, blank text gives an empty JSONObject rather than null, so callers
     * can read fields without a null check.
     */
    public static JSONObject toJsonObject(String json) {
        if (StringUtil.isBlank(json)) {
            return new JSONObject();
        }
        return JSON.parseObject(json);
    }
}
