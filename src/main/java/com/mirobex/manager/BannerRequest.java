/*
 * Builds and sends a banner ad request. The setters store values on the shared base fields and
 * return this for chaining, and requestBanner posts the space id through ApiRequest, which parses
 * the reply into AdsBannerResult for the stored callback.
 */
package com.mirobex.manager;

import android.content.Context;

import com.mirobex.Entity.AdsBannerResult;
import com.mirobex.base.ApiRequest;
import com.mirobex.base.BaseResult;
import com.mirobex.base.ResultCallback;

/**
 * Banner广告请求构建器
 */
public class BannerRequest extends AdRequest{

    public BannerRequest(Context context) {
        super(context);
    }

    public BannerRequest setBaseUrl(String baseUrl){
        this.baseUrl=baseUrl;
        return this;
    }

    public BannerRequest setPath(String path){
        this.path=path;
        return this;
    }

    public<T extends BaseResult> BannerRequest setCallback(ResultCallback<T> callback){
        this.callback=callback;
        return this;
    }

    public void requestBanner(String spaceId){
        // If context, base URL or path is null, nothing is sent and the callback is never called.
        if(isConfigured()){
            ApiRequest
                    .getInstance()
                    .initConfig(baseUrl)
                    .addParam("spaceId",spaceId)
                    .request(path, AdsBannerResult.class, callback);
        }
    }
}
