/*
 * Shared state for ad request builders: subclasses set base URL, path and callback, and send only
 * when context, base URL and path are all non-null.
 */
package com.mirobex.manager;

import android.content.Context;

import com.mirobex.base.ResultCallback;

public abstract class AdRequest {

    protected Context context;
    protected String baseUrl;
    protected String path;
    protected ResultCallback callback;

    public AdRequest(Context context){
        this.context=context;
    }

    /**
     * 判断是否配置好参数
     */
    protected boolean isConfigured(){
        return context!=null&&baseUrl!=null&&path!=null;
    }
}
