/*
 * Builds and sends the splash ad request. The setters fill the base fields and return this for
 * chaining, and requestSplash posts the space id through ApiRequest and parses the reply into
 * AdsSplashResult for the stored callback.
 */
package com.mirobex.manager;

import android.content.Context;

import com.mirobex.Entity.AdsSplashResult;
import com.mirobex.base.ApiRequest;
import com.mirobex.base.BaseResult;
import com.mirobex.base.ResultCallback;

/**
 * 开屏广告请求构建器
 */
public class SplashRequest extends AdRequest {

    public SplashRequest(Context context) {
        super(context);
    }

    public SplashRequest setBaseUrl(String baseUrl){
        this.baseUrl=baseUrl;
        return this;
    }
    public SplashRequest setPath(String path){
        this.path=path;
        return this;
    }
    public <T extends BaseResult> SplashRequest setCallback(ResultCallback<T> callback){
        this.callback=callback;
        return this;
    }

    public void requestSplash(String spaceId){
        // The request goes out only when context, base URL and path are set; otherwise the
        // callback is never called.
        if (isConfigured()) {
            ApiRequest
                    .getInstance()
                    .initConfig(baseUrl)
                    .addParam("spaceId", spaceId)
                    .request(path, AdsSplashResult.class, callback);
        }
    }

}
