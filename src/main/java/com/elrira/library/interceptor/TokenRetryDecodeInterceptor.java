/*
 * Stores the response Date header and any token cookie in SharedPrefs, then decrypts the body if
 * it does not look like JSON. If the body's code marks the token as expired, it logs in again with
 * the stored userId and dtoken and repeats the request once with the new token in the Cookie
 * header. The retried response's body is also decrypted when needed before it is returned.
 */
package com.elrira.library.interceptor;

import android.text.TextUtils;

import app.teacher.code.datasource.entity.UserInfoResult;

import com.elrira.library.network.AesCipher;
import com.elrira.library.network.LoginApi;
import com.elrira.library.network.NetworkException;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.utils.SharedPrefs;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: token失效的拦截器，并解密加密的响应体
 */

public class TokenRetryDecodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!TextUtils.isEmpty(response.header("Date"))) {
            SharedPrefs.put("date", response.header("Date"));
        }
        List<String> cookies = response.headers("Set-Cookie");
        saveTokenFromCookies(cookies);
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset UTF8 = Charset.forName("UTF8");
        MediaType contentType = responseBody.contentType();
        Charset charset = UTF8;
        if (contentType != null) {
            charset = contentType.charset(UTF8);
        }
        // Reading a clone of the fully buffered body leaves the original unread, so the response
        // can be returned as is when no decryption is needed. The charset falls back to UTF-8.
        String bodyString = buffer.clone().readString(charset);
        // A non-empty body that does not start with '{' is treated as Base64 ciphertext. The
        // response then gets a new in-memory body holding the decrypted text.
        if (!TextUtils.isEmpty(bodyString) && !bodyString.startsWith("{")) {
            bodyString = AesCipher.decryptFromBase64(bodyString);
            ResponseBody body = ResponseBody.create(contentType, bodyString);
            response = response.newBuilder().body(body).build();
        }
        // Only one retry is made. A failed refresh leaves as NetworkException, and an empty new
        // token returns the decrypted original response.
        if (isTokenExpired(bodyString)) {
            // 同步请求方式，获取最新的Token
            String newToken = refreshToken();

            if (!TextUtils.isEmpty(newToken)) {
                // 使用新的Token，创建新的请求
                response = retryWithToken(chain, response, newToken);
                ResponseBody retryBody = response.body();
                // string() consumes the retried body, so a new body is built from the text,
                // decrypted if needed.
                String retryString = retryBody.string();
                if (!TextUtils.isEmpty(retryString) && !retryString.startsWith("{")) {
                    retryString = AesCipher.decryptFromBase64(retryString);
                }
                response = response.newBuilder().body(ResponseBody.create(retryBody.contentType(), retryString)).build();
            }
        }
        return response;
    }

    /**
     * Each Set-Cookie header is split on ';'. A segment whose trimmed name is token supplies the
     * text after its first '=', with double quotes removed. For example, token="ab"; Path=/ stores
     * ab. A later header with a token overwrites an earlier one.
     */
    private void saveTokenFromCookies(List<String> cookies) {
        if (!cookies.isEmpty()) {
            for (String cookie : cookies) {
                String[] splitCookie = cookie.split(";");    //截取单个cookie
                if (splitCookie.length > 0) {

                    for (String cookieTemp : splitCookie) {
                        String res = cookieTemp.split("=")[0].trim();

                        if ("token".equals(res)) {
                            //取出token的值
                            String temp = cookieTemp.substring(cookieTemp.indexOf("=") + 1, cookieTemp.length());
                            SharedPrefs.put("token", temp.replace("\"", ""));
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * The retry copies the request this interceptor received. header() replaces every existing
     * Cookie value, so only the new token cookie is sent.
     */
    private Response retryWithToken(Chain chain, Response response, String newToken) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        // 通过请求头重新设置Token
        builder.header("Cookie", "token=" + newToken);
        // 关闭之前的响应，避免阻塞
        response.body().close();
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }

    /**
     * 判断Token是否过期
     *
     * @param bodyString json字符串表示响应体
     * @return true过期、false没过期
     */
    private boolean isTokenExpired(String bodyString) {
        try {
            // An empty or non-JSON body, or a missing or non-integer code, throws JSONException
            // and counts as not expired. Only code -13 returns true.
            JSONObject jsonObject = new JSONObject(bodyString);
            int code = jsonObject.getInt("code");
            if (code == -13) {
                return true;
            } else {
                return false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 刷新Token
     *
     * @return 新的token
     */
    private String refreshToken() throws IOException {
        try {

            // This is a blocking call. Code 1 stores the new token and dtoken and returns the
            // token. Any other code, or any exception such as a null body, is rethrown as
            // NetworkException.
            retrofit2.Response<UserInfoResult> response = ServiceFactory.createGrayService(LoginApi.class)
                .loginByDtoken(SharedPrefs.get("userId", ""), SharedPrefs.get("dtoken", ""))
                .execute();
            if (response.body().code == 1) {
                SharedPrefs.put("token", response.body().getData().getToken());
                SharedPrefs.put("dtoken", response.body().getData().getDtoken());
                return response.body().getData().getToken();
            } else {
                throw new NetworkException();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new NetworkException();
        }
    }

}
