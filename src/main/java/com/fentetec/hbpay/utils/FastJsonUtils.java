/*
 * Thin static wrappers around one shared Gson instance for mapping JSON to beans, lists of beans,
 * and back.
 */
package com.fentetec.hbpay.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to beans and back, with Gson.
 */
public class FastJsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T getBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> getList(String json, Class<T> cls) {
        // A parameterized List<cls> type is built because List.class alone would lose the element
        // type, and Gson would then return maps instead of beans.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
