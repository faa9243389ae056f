/*
 * Computes a signature over the request's parameters and sends it in a signValue header, together
 * with a user agent and the stored token as a cookie. The method and body stay as they were.
 * Parameters are split out of the body, decoded, sorted by key and joined again before signing.
 */
package com.elrira.library.interceptor;

import com.elrira.library.network.RequestBodyUtil;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.utils.SignUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe: 添加验签加到消息头的拦截器
 */

public class SignHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String bodyStr = RequestBodyUtil.bodyToString(request.body());
        Map<String, String> bodyMap = new HashMap<>();
        String[] parameters;
        // When a question mark is present, only the segment after the first one, up to any second
        // one, is parsed as parameters.
        if (bodyStr.contains("?")) {
            String[] split = bodyStr.split("\\?");
            parameters = split[1].split("&");
        } else {
            parameters = bodyStr.split("&");
        }
        for (String str : parameters) {
            // A pair without '=' maps to an empty value. Values are URL-decoded but keys are not,
            // and a duplicate key keeps its last value. For "b=2&a=x%20y" the map is {b=2, a=x y}.
            String[] map = str.split("=");
            if (map.length >= 2) {
                bodyMap.put(map[0], URLDecoder.decode(map[1], "UTF-8"));
            } else {
                //  当参数没有值的时候
                bodyMap.put(map[0], "");
            }
        }
        List<Map.Entry<String, String>> entryList = new ArrayList<>(bodyMap.entrySet());
        Collections.sort(entryList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> tEntry, Map.Entry<String, String> t1Entry) {
                return tEntry.getKey().compareTo(t1Entry.getKey());
            }
        });
        // Joining the sorted entries gives "a=x y&b=2" for that example. An empty body signs "="
        // because it splits into a single empty key.
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : entryList) {
            if (stringBuilder.toString().length() > 0) {
                stringBuilder.append("&").append(entry.getKey()).append("=").append(entry.getValue());
            } else {
                stringBuilder.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        String sign = SignUtils.sign(stringBuilder.toString());
        Request request1 = request.newBuilder()
            .header("User-Agent", "YML Android " + (android.os.Build.VERSION.RELEASE != null ? android.os.Build.VERSION.RELEASE
                : "debug"))// 设置User Agent
            .header("Cookie",
                "token=" + SharedPrefs.get("token", "")) //设置Cookie
            .header("signValue", sign) //设置签名加入Header
            .method(request.method(), request.body())
            .build();
        return chain.proceed(request1);
    }
}
