/*
 * Builds six Retrofit instances on first use and caches them, each pairing a base URL from
 * UrlConfig with one of the OkHttpClients clients. Each instance uses Gson for bodies and the
 * RxJava2 call adapter, so interfaces can return RxJava2 types as well as Call. The URL is read
 * only when an instance is built, so a later change in what UrlConfig returns does not reach an
 * instance already cached. Several instances share one OkHttpClient, and with it its connection
 * pool and interceptors.
 */
package com.elrira.library.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {

    /**
     * Volatile for the same double-checked locking used in OkHttpClients: a non-null value read
     * without the lock is a fully built instance.
     */
    private static volatile Retrofit mainRetrofit = null;

    private static volatile Retrofit gatewayRetrofit = null;

    private static volatile Retrofit secondaryRetrofit = null;

    private static volatile Retrofit webRetrofit = null;
    private static volatile Retrofit taskRetrofit = null;
    private static volatile Retrofit taskFallbackRetrofit = null;

    private static volatile Retrofit grayRetrofit = null;

    private RetrofitFactory() {

    }

    public static Retrofit getMainRetrofit() {
        if (mainRetrofit == null) {
            synchronized (RetrofitFactory.class) {
                if (mainRetrofit == null) {
                    // If baseUrl rejects the URL as malformed, Retrofit throws
                    // IllegalArgumentException. The field then stays null and the next call tries
                    // to build again.
                    mainRetrofit = new Retrofit.Builder().baseUrl(UrlConfig.getMainUrl()).client(OkHttpClients
                            .createMainClient()).addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
                }
            }
        }
        return mainRetrofit;
    }

    public static Retrofit getGatewayRetrofit() {
        if (gatewayRetrofit == null) {
            synchronized (RetrofitFactory.class) {
                if (gatewayRetrofit == null) {
                    // Same base URL as getSecondaryRetrofit but on the main client, so the two
                    // differ only in their interceptors.
                    gatewayRetrofit = new Retrofit.Builder().baseUrl(UrlConfig.getTeacherApiUrl()).client(OkHttpClients
                            .createMainClient()).addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
                }
            }
        }
        return gatewayRetrofit;
    }

    public static Retrofit getSecondaryRetrofit() {
        if (secondaryRetrofit == null) {
            synchronized (RetrofitFactory.class) {
                if (secondaryRetrofit == null) {
                    // Uses the client from createDebugClient, whose interceptors include
                    // EncryptedFormInterceptor and TokenRetryDecodeInterceptor.
                    secondaryRetrofit = new Retrofit.Builder().baseUrl(UrlConfig.getTeacherApiUrl()).client
                            (OkHttpClients.createDebugClient()).addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
                }
            }
        }
        return secondaryRetrofit;
    }

    public static Retrofit getWebRetrofit() {
        if (webRetrofit == null) {
            synchronized (RetrofitFactory.class) {
                if (webRetrofit == null) {
                    // Task API URL on the createDebugClient client; getTaskRetrofit serves the
                    // same URL through the main client.
                    webRetrofit = new Retrofit.Builder().baseUrl(UrlConfig.getTaskApiUrl()).client
                            (OkHttpClients.createDebugClient()).addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
                }
            }
        }
        return webRetrofit;
    }

    public static Retrofit getTaskRetrofit() {
        if (taskFallbackRetrofit == null) {
            synchronized (RetrofitFactory.class) {
                if (taskFallbackRetrofit == null) {
                    // Task API URL with the main client's interceptors.
                    taskFallbackRetrofit = new Retrofit.Builder().baseUrl(UrlConfig.getTaskApiUrl()).client
                            (OkHttpClients.createMainClient()).addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
                }
            }
        }
        return taskFallbackRetrofit;
    }

    public static Retrofit getGrayRetrofit() {
        if (grayRetrofit == null) {
            synchronized (RetrofitFactory.class) {
                if (grayRetrofit == null) {
                    // The only instance on the gateway URL and the only one on the
                    // createGrayClient client.
                    grayRetrofit = new Retrofit.Builder().baseUrl(UrlConfig.getGatewayUrl()).client(OkHttpClients
                            .createGrayClient()).addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
                }
            }
        }
        return grayRetrofit;
    }


}
