/*
 * Adds timestamp, version code and name, and OS type fields to the outgoing form body and sends it
 * on without encryption. The rebuilt request is always a POST with a form content type, which
 * replaces the original method and body.
 */
package com.elrira.library.interceptor;

import com.elrira.library.base.BaseApplication;
import com.elrira.library.network.RequestBodyUtil;
import com.elrira.library.util.AppVersionInfo;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Describe: 添加验证参数的表单拦截器
 */

public class FormValidateInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("validate_ts", String.valueOf(System.currentTimeMillis()));
        builder.add("versionCode", AppVersionInfo.getVersionCode(BaseApplication.getAppContext()));
        builder.add("versionName", AppVersionInfo.getVersionName(BaseApplication.getAppContext()));
        builder.add("OSType", "android");
        FormBody multipartBody = builder.build();
        String bodyStr = RequestBodyUtil.bodyToString(request.body());
        // Only a non-empty body gets the ampersand. With no body the result starts with
        // "validate_ts=..."; with "a=1" it becomes "a=1&validate_ts=...".
        if (bodyStr.length() > 0) {
            bodyStr += "&";
        }
        bodyStr += RequestBodyUtil.bodyToString(multipartBody);
        Request request1 = request.newBuilder()
            .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), bodyStr))
            .build();
        return chain.proceed(request1);
    }
}
