/*
 * Signs each request by rebuilding its form body as decoded key=value pairs sorted by key and
 * signing that string. It then resends the same method and body with the token cookie, form
 * content type and gateway headers added.
 */
package com.mirobex.base;

import android.util.Log;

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

import com.mirobex.manager.AdsManager;
import com.elrira.library.utils.SignUtils;

public class SignInterceptor implements Interceptor {

    private String token;

    public SignInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String str = HttpClient.bodyToString(request.body());

        Map<String, String> map = new HashMap<>();


        // Text after the first '?' is used if one appears; each '&' piece is split on '=', so a
        // piece without '=' maps to an empty value and anything past a second '=' is dropped.
        String[] test = str.contains("?") ? str.split("\\?")[1].split("&") : str.split("&");
        for (String string : test) {
            String[] test2 = string.split("=");
            if (test2.length >= 2) {
                // A repeated key keeps only its last value; values are URL-decoded and are not
                // re-encoded when joined.
                map.put(test2[0], URLDecoder.decode(test2[1], "UTF-8"));
            } else {
                map.put(test2[0], "");
            }
        }

        List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(
                map.entrySet());
        // String order is by char code, so uppercase keys come first: OSType, validate_ts,
        // versionCode, versionName. A body-less GET gives one empty key, which is signed as '='.
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            // 升序排序
            public int compare(Map.Entry<String, String> o1,
                               Map.Entry<String, String> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }

        });

        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entryset : list) {
            if (result.toString().length() > 0) {
                result.append("&").append(entryset.getKey()).append("=").append(entryset.getValue());
            } else {
                result.append(entryset.getKey()).append("=").append(entryset.getValue());
            }
        }

        Log.e("-----", "请求参数---" + result.toString());
        Log.e("-----", "method---" + request.method());


        // header() replaces any same-named header already set on the request.
        Request newRequest  = request.newBuilder()
                .header("Cookie", "token=" + token)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("X-GateWay-appKey", AdsManager.getTypeName())
                .header("X-GateWay-securityToken", AdsManager.getAppTypeValue())
                .header("X-GateWay-SignValue", SignUtils.sign(result.toString()))
                .method(request.method(), request.body())
                .build();

        Response response = chain.proceed(newRequest);
        return response;
    }
}
