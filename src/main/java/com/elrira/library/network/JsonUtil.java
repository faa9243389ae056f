/*
 * Thin wrappers over Gson that create a new Gson per call and swallow parse errors after printing
 * the stack trace.
 */
package com.elrira.library.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class JsonUtil {
    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }

    /**
     * Returns null when Gson throws, so callers must check for null.
     */
    public static <T> T fromJson(String str, Class<T> clazz) {
        T t = null;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(str, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return t;
    }

    /**
     * On a parse error the empty HashMap is returned. JSON numbers come back as Double, so 3 reads
     * as 3.0.
     */
    public static Map<String, Object> parseMap(String str) {
        Map<String, Object> retMap = new HashMap<String, Object>();
        try {
            Gson gson = new Gson();
            retMap = gson.fromJson(str,
                    new TypeToken<Map<String, Object>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retMap;
    }
}
