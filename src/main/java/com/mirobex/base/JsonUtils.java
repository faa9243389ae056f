package com.mirobex.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Json 转换工具类。
 *
 *
 */
public abstract class JsonUtils {
    /**
     * serializeNulls only affects writing. Missing JSON fields keep their defaults, so an absent
     * code reads as 0.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /**
     * 从 Json 字符串生成相应的 bean 对象
     * @param json 原始json 字符串
     * @param clz Bean 对象
     * @param <T> Class 类型
     * @return 生成的bean 对象
     */
    public static <T> T fromJson(String json, Class<T> clz) {
        return GSON.fromJson(json, clz);
    }
}
