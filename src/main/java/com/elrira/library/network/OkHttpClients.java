/*
 * Builds and caches three OkHttpClient instances, each created on first request and returned
 * unchanged afterwards. Every client gets 100-second connect, read and write timeouts,
 * connection-failure retry, and three application interceptors: two that differ per client, then a
 * TokenRetryInterceptor or TokenRetryDecodeInterceptor. OkHttp runs application interceptors in
 * the order added, so the last one sees each request after the first two and sees each response
 * first on the way back. All three builders lock the same class monitor, so first-time builds of
 * different clients wait on each other.
 */
package com.elrira.library.network;

import com.elrira.library.interceptor.EncryptedFormInterceptor;
import com.elrira.library.interceptor.FormValidateInterceptor;
import com.elrira.library.interceptor.GateWayHeaderInterceptor;
import com.elrira.library.interceptor.SignHeaderInterceptor;
import com.elrira.library.interceptor.TokenRetryDecodeInterceptor;
import com.elrira.library.interceptor.TokenRetryInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 实例化所有的OkHttpClient
 */
public class OkHttpClients {

    /**
     * Volatile so that a thread reading a non-null client outside the lock also sees it fully
     * built.
     */
    private static volatile OkHttpClient mainClient = null;
    private static volatile OkHttpClient debugClient = null;
    private static volatile OkHttpClient grayClient = null;
    private static volatile OkHttpClient spareClient = null;

    private OkHttpClients() {
    }

    public static OkHttpClient createMainClient() {
        // Double-checked locking: the outer test skips the lock once the client is built, and the
        // inner test stops two threads that both saw null from building two clients.
        if (mainClient == null) {
            synchronized (OkHttpClients.class) {
                if (mainClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    FormValidateInterceptor formValidateInterceptor = new FormValidateInterceptor();
                    SignHeaderInterceptor signHeaderInterceptor = new SignHeaderInterceptor();
                    builder.addInterceptor(formValidateInterceptor);
                    builder.addInterceptor(signHeaderInterceptor);
                    builder.connectTimeout(100, TimeUnit.SECONDS);
                    builder.readTimeout(100, TimeUnit.SECONDS);
                    builder.writeTimeout(100, TimeUnit.SECONDS);
                    // Lets OkHttp retry on its own when it meets a connectivity problem, so
                    // callers see only the final failure.
                    builder.retryOnConnectionFailure(true);

                    TokenRetryInterceptor tokenRetryInterceptor = new TokenRetryInterceptor();
                    // Added last, so among the three interceptors it runs closest to the network.
                    builder.addInterceptor(tokenRetryInterceptor);
                    mainClient = builder.build();
                }
            }
        }
        return mainClient;
    }

    /**
     * Same layout as createMainClient, but EncryptedFormInterceptor takes the place of
     * FormValidateInterceptor and TokenRetryDecodeInterceptor is last. RetrofitFactory uses it for
     * the secondary and web instances.
     */
    public static OkHttpClient createDebugClient() {
        if (grayClient == null) {
            synchronized (OkHttpClients.class) {
                if (grayClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    EncryptedFormInterceptor EncryptedFormInterceptor = new EncryptedFormInterceptor();
                    SignHeaderInterceptor signHeaderInterceptor = new SignHeaderInterceptor();
                    builder.addInterceptor(EncryptedFormInterceptor);
                    builder.addInterceptor(signHeaderInterceptor);
                    builder.connectTimeout(100, TimeUnit.SECONDS);
                    builder.readTimeout(100, TimeUnit.SECONDS);
                    builder.writeTimeout(100, TimeUnit.SECONDS);
                    builder.retryOnConnectionFailure(true);

                    TokenRetryDecodeInterceptor tokenRetryInterceptor = new TokenRetryDecodeInterceptor();
                    builder.addInterceptor(tokenRetryInterceptor);
                    grayClient = builder.build();
                }
            }
        }
        return grayClient;
    }

    /**
     * Same as createMainClient except that GateWayHeaderInterceptor replaces
     * SignHeaderInterceptor; only the gray Retrofit instance uses it.
     */
    public static OkHttpClient createGrayClient() {
        if (debugClient == null) {
            synchronized (OkHttpClients.class) {
                if (debugClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    FormValidateInterceptor formValidateInterceptor = new FormValidateInterceptor();
                    GateWayHeaderInterceptor gateWayHeaderInterceptor = new GateWayHeaderInterceptor();
                    builder.addInterceptor(formValidateInterceptor);
                    builder.addInterceptor(gateWayHeaderInterceptor);
                    builder.connectTimeout(100, TimeUnit.SECONDS);
                    builder.readTimeout(100, TimeUnit.SECONDS);
                    builder.writeTimeout(100, TimeUnit.SECONDS);
                    builder.retryOnConnectionFailure(true);

                    TokenRetryInterceptor tokenRetryInterceptor = new TokenRetryInterceptor();
                    builder.addInterceptor(tokenRetryInterceptor);
                    debugClient = builder.build();
                }
            }
        }
        return debugClient;
    }

}
