/*
 * Hands out Retrofit service proxies: each method takes an interface, fetches the matching cached
 * Retrofit from RetrofitFactory and calls create on it. Retrofit.create rejects a class that is
 * not an interface with IllegalArgumentException.
 */
package com.elrira.library.network;

public class ServiceFactory {

    /**
     * Each call makes a new proxy, but the proxies from one method share that Retrofit and its
     * OkHttpClient.
     */
    public static <T> T createMainService(Class<T> service) {
        return RetrofitFactory.getMainRetrofit().create(service);
    }

    public static <T> T createGatewayService(Class<T> service) {
        return RetrofitFactory.getGatewayRetrofit().create(service);
    }

    public static <T> T createSecondaryService(Class<T> service) {
        return RetrofitFactory.getSecondaryRetrofit().create(service);
    }

    public static <T> T createWebService(Class<T> service) {
        return RetrofitFactory.getWebRetrofit().create(service);
    }

    public static <T> T createTaskService(Class<T> service) {
        return RetrofitFactory.getTaskRetrofit().create(service);
    }

    public static <T> T createGrayService(Class<T> service) {
        return RetrofitFactory.getGrayRetrofit().create(service);
    }

    /**
     * createService, createApi and create all give the same result as createGatewayService.
     */
    public static <T> T createService(Class<T> service) {
        return createGatewayService(service);
    }

    public static <T> T createApi(Class<T> service) {
        return createGatewayService(service);
    }

    public static <T> T create(Class<T> service) {
        return createGatewayService(service);
    }

}
