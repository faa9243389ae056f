/*
 * Receives HttpClient.post outcomes; for each received response onCookies fires before success,
 * error or exception.
 */
package com.mirobex.base;

import java.util.List;

public interface ResultCallback<T extends BaseResult> {
    /**
     * 请求成功
     *
     * @param result 返回的结果
     */
    void onSuccess(T result);

    void onError(String errorMsg, int code);

    void onException(String apiName, Exception e);

    void onCookies(List<String> cookies);
}
