/*
 * No-op implementation of every ResultCallback method, so callers can subclass and override only
 * the callbacks they need.
 */
package com.mirobex.base;

import java.util.List;

public class SimpleResultCallback<T extends BaseResult> implements ResultCallback<T> {
    @Override
    public void onSuccess(T result) {

    }

    @Override
    public void onError(String errorMsg, int code) {

    }

    @Override
    public void onException(String apiName, Exception e) {

    }

    @Override
    public void onCookies(List<String> cookies) {

    }
}
