/*
 * Builds a signed form POST or a download. getInstance gives a fresh object, and initConfig stores
 * the token and app context and seeds the form with timestamp, version and platform fields.
 * addParam appends more fields, and request or download hands off to a new HttpClient. Calls must
 * follow that order, because request and download throw until initConfig has run.
 */
package com.mirobex.base;

import android.content.Context;

import app.teacher.code.App;

import com.mirobex.manager.ImageDownloadCallback;

import okhttp3.FormBody;

public class ApiRequest {

    private String baseUrl;
    private FormBody.Builder formBuilder;
    private Context context;

    private ApiRequest() {
    }


    /**
     * Use getInstance(), then initConfig(baseUrl), before request or download.
     */
    public static ApiRequest getInstance() {

        return new ApiRequest();
    }

    public ApiRequest initConfig(String baseUrl) {
        context= App.getContext();
        this.baseUrl = baseUrl;

        // Rebuilding the form here means a second initConfig call discards every param added
        // before it; validate_ts records when initConfig ran, not when the request is sent.
        addCommonParams(context);
        return this;
    }

    private void addCommonParams(Context context) {


        formBuilder = new FormBody.Builder();
        //本地时间的时间戳：
        formBuilder.add("validate_ts", String.valueOf(System.currentTimeMillis()));
        //应用版本号
        formBuilder.add("versionCode", VersionUtils.getVersionCode(context));
        //应用版本名称
        formBuilder.add("versionName", VersionUtils.getVersionName(context));
        //应用平台
        formBuilder.add("OSType", "android");
    }

    public ApiRequest addParam(String key, String value) {
        if (formBuilder == null) {
            addCommonParams(context);
        }

        formBuilder.add(key, value);
        return this;
    }


    private boolean checkConfig() {
        // Never returns false: a missing token or a null App context throws instead, so the
        // callers' if always passes once this returns.
        if (baseUrl == null || context == null) {
            throw new IllegalArgumentException("缺少参数配置，请调用 AdsApi.initConfig（）传入必须参数");
        }
        return true;
    }

    public <T extends BaseResult> void request(String url, Class<T> clz, ResultCallback<T> callback) {
        if (checkConfig()) {
            // A new HttpClient per call builds its own OkHttp client, and baseUrl
            // becomes the signing cookie token, not a URL prefix.
            HttpClient client = new HttpClient(baseUrl, context);
            client.post(url, formBuilder.build(), clz, callback);
        }
    }

    public void download(String url, ImageDownloadCallback callback) {
        if (checkConfig()) {
            HttpClient client = new HttpClient(baseUrl, context);
            client.download(url, callback);
        }
    }


}
