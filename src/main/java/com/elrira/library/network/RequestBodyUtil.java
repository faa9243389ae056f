/*
 * Turns an OkHttp request body into text.
 */
package com.elrira.library.network;

import java.io.IOException;

import okhttp3.RequestBody;
import okio.Buffer;

public class RequestBodyUtil {
    /**
     * Writes the body into a fresh okio Buffer and reads it back as UTF-8. A null body gives an
     * empty string and a failed write gives the text "did not work", so IOException never reaches
     * the caller.
     */
    public static String bodyToString(final RequestBody request) {
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if (copy != null)
                copy.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }
}
