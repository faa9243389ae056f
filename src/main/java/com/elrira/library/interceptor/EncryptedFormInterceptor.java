/*
 * Adds client fields (timestamp, version code and name, OS type) and a key field to the outgoing
 * form body, encrypts the whole string with AesCipher, and sends it as a form with the fields d
 * and p. The rebuilt request is always a POST with a form content type, whatever the original
 * method was.
 */
package com.elrira.library.interceptor;

import com.elrira.library.base.BaseApplication;
import com.elrira.library.network.AesCipher;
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
 * Describe: 添加验证参数和加密数据的表单拦截器
 */

public class EncryptedFormInterceptor implements Interceptor {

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
        // The separator is added only when a body already exists, so an empty body gets no leading
        // ampersand. For example, "a=1" becomes "a=1&validate_ts=...&OSType=android&sk=..." before
        // it is encrypted.
        if (bodyStr.length() > 0) {
            bodyStr += "&";
        }
        bodyStr += RequestBodyUtil.bodyToString(multipartBody);
        bodyStr += "&sk=" + AesCipher.SECRET_KEY;
        bodyStr = "d=" + AesCipher.encryptToBase64(bodyStr) + "&p=an";
        Request request1 = request.newBuilder()
            .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), bodyStr))
            .build();
        return chain.proceed(request1);
    }
}
