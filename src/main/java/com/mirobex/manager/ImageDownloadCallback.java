/*
 * Receives a download outcome: onFailure with no detail, or the OkHttp Response.
 */
package com.mirobex.manager;

import okhttp3.Response;

public interface ImageDownloadCallback {
    void onFailure();
    void onResponse(Response response);
}
