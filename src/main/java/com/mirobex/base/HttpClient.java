/*
 * Each instance has its own OkHttp client, whose SignInterceptor signs every outgoing call. post
 * maps each reply onto a ResultCallback, and download hands back the raw response. For post, a
 * network check comes first and then the call is enqueued. On reply, cookies are reported before
 * the body is read, logged, status-checked, parsed by JsonUtils and judged by its code field.
 * Callbacks run on OkHttp worker threads, not the caller's.
 */
package com.mirobex.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import com.mirobex.manager.ImageDownloadCallback;
import com.elrira.library.netstatus.NetworkUtils;

/**
 * Http 请求客户端
 *
 */
public class HttpClient {
    /**
     * OkHttp 客户端
     */
    private OkHttpClient client;
    private static Context appContext;


    /**
     * Writes the static context, so the newest instance's context applies to all later calls.
     * The first argument becomes SignInterceptor's cookie token.
     */
    public HttpClient(String token, Context context) {
        appContext = context;

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Connect, read and write limits are each 100 seconds; with retryOnConnectionFailure,
        // OkHttp may retry a failed connection before onFailure fires.
        builder.connectTimeout(100, TimeUnit.SECONDS);
        builder.readTimeout(100, TimeUnit.SECONDS);
        builder.writeTimeout(100, TimeUnit.SECONDS);
        builder.addInterceptor(new SignInterceptor(token));
        builder.retryOnConnectionFailure(true);

        client = builder.build();
    }

    private String lastResponse = "";

    public <T extends BaseResult> void post(final String url, RequestBody body, final Class<T> clz, final ResultCallback<T> callback) {


        // Uses the static context set by the newest constructor; with no network the request is
        // never built and onError gets -10002.
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            callback.onError("网络异常，请检查网络设置", -10002);
        } else {


            final Request request = new Request.Builder().url(url)
                    .post(body).build();

            try {
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        callback.onException(request.url() + "", e);


                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        List<String> cookies = response.headers("Set-Cookie");

                        callback.onCookies(cookies);

                        // string() reads the whole body and closes it, so the body can be consumed
                        // only once; the full text is also logged at error level.
                        lastResponse = response.body().string();
                        Log.e(url, "请求结果---" + lastResponse);


                        if (!response.isSuccessful()) {

                            // Non-2xx replies pass the URL as the message and the HTTP status as
                            // the code.
                            callback.onError(request.url() + "", response.code());
                        } else {
                            if (TextUtils.isEmpty(lastResponse)) {
                                // A 2xx reply with an empty body gives -10001 while the network is
                                // up, otherwise the URL and the HTTP status.
                                if (NetworkUtils.isNetworkAvailable(appContext)) {
                                    callback.onError("未获取到数据，请稍后再试！", -10001);
                                } else {
                                    callback.onError(request.url() + "", response.code());
                                }
                            } else {
                                T result = parseResult(url, lastResponse, clz, callback);
                                // 解析失败时已通过 onException 回调
                                if (result != null) {
                                    // The server signals success with code 1; any other value,
                                    // e.g. 0, goes to onError with msg and that code.
                                    if (result.code == 1) {
                                        callback.onSuccess(result);
                                    } else {
                                        callback.onError(result.msg, result.code);
                                    }
                                }
                            }
                        }
                    }
                });
            } catch (Exception e) {

                // Only exceptions thrown while enqueueing land here, as -10003; anything thrown
                // inside the async callback is outside this block.
                callback.onError("网络异常，请检查网络设置", -10003);
            }
        }
    }

    /**
     * Returns null when Gson throws, after reporting the exception to the callback under apiName,
     * so the caller must skip a null result.
     */
    private <T extends BaseResult> T parseResult(String apiName, String response,
                                                 Class<T> clz, ResultCallback callback) {
        T result = null;
        try {
            if (response != null) {

                result = JsonUtils.fromJson(response, clz);

            }
        } catch (Exception e) {


            e.printStackTrace();

            callback.onException(apiName, e);
        }
        return result;
    }

    /**
     * Writes the body into an Okio buffer and reads it back as UTF-8; for a form body this is the
     * url-encoded k=v&k=v text, and a null body yields an empty string.
     */
    public static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * No network check and no form body: a plain GET through the same signing client that hands
     * the unread Response to the callback; a null callback is allowed.
     */
    public void download(String url, final ImageDownloadCallback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                    callback.onResponse(response);
                }
            }
        });
    }

}
