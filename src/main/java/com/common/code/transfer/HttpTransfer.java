/*
 * Sends HTTP requests through one shared OkHttp client, built once in the static initializer with
 * 20-second connect and read timeouts and retry on connection failure. The attachment upload posts
 * a local file as the raw request body with token cookie and version headers, then parses the
 * response text into the caller's result type through JsonUtil. The two download methods, a plain
 * GET and a multipart form POST, follow the same flow. Each asks the listener whether to continue,
 * executes the call synchronously on the calling thread, and lets the listener vet the status and
 * headers. It then streams the body in chunks of at most 1024 bytes to onChunk.
 */
package com.common.code.transfer;

import android.os.Build;
import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.datasource.entity.Attachment;
import app.teacher.code.datasource.entity.ResultUtils;

import com.elrira.library.util.AppVersionInfo;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.network.JsonUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP传输
 */
public class HttpTransfer {

    /**
     * Built once at class load; the release string is replaced by "debug" when the platform
     * reports null.
     */
    private static final String userAgent = "YML Android " + ((Build.VERSION.RELEASE != null) ? Build.VERSION.RELEASE : "debug");
    /**
     * Assigned only in the static block below, so every request in this class shares one client.
     */
    private static OkHttpClient client;

    /**
     * Callbacks for a streamed transfer; onAbort is called whenever the transfer ends.
     */
    public interface TransferListener {
        /**
         * Asked once, before the request is sent; returning false skips the network call entirely
         * and still triggers onAbort.
         */
        boolean shouldContinue();

        /**
         * Checked before the success test, so a listener sees error codes too; because of the
         * short-circuit &&, acceptHeaders is not called when this returns false.
         */
        boolean acceptStatus(int status);

        boolean acceptHeaders(Map<String, List<String>> headers);

        /**
         * len is the count of valid bytes at the start of bytes; the same buffer is refilled for
         * the next chunk, so an implementation must consume or copy the data before returning.
         */
        boolean onChunk(byte[] bytes, int len);

        /**
         * On every return path of the download methods, including a completed download and an
         * IOException, this is the last listener call.
         */
        void onAbort();
    }


    static {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);

        //失败重连
        builder.retryOnConnectionFailure(true);
        client = builder.build();
    }

    /**
     * If the request throws, the null result text is passed to JsonUtil unchanged.
     */
    public static <T extends ResultUtils> T uploadAttachment(String url, Class<T> classOfT,
                                                             Attachment attachment) {
        // The attachment's url is treated as a local file path, not a remote address.
        String result = buildUploadRequest(url, new File(attachment.getUrl()), attachment);
        return JsonUtil.fromJson(result, classOfT);
    }


    /**
     * An empty display name sends an empty File-Name header and a null approval flag sends "0";
     * the token here comes from SharedPrefs, while the downloads take it from the user info.
     */
    private static String buildUploadRequest(String url, File file, Attachment attachment) {
        long length = file.length();
        //定义请求参数
        Request request = new Request.Builder()
                .url(url)
                .header("User-Agent", userAgent)
                .addHeader("Content-Length", String.valueOf(length))
                .addHeader("File-Name", TextUtils.isEmpty(attachment.getDisplayName()) ? "" : attachment.getDisplayName())
                .addHeader("isApproval", attachment.getIsApproval() == null ? "0" : attachment.getIsApproval())
                .addHeader("Connection", "keep-alive")
                .addHeader("Cookie", "token=" + SharedPrefs.getString("token", ""))
                .addHeader("Content-Type", "application/octet-stream")
                .addHeader("appversionName", AppVersionInfo.getVersionName(App.getInstance()))
                .addHeader("appversionCode", AppVersionInfo.getVersionCode(App.getInstance()))
                //传输形式，二进制流
                .post(RequestBody.create(MediaType.parse("MEDIA_TYPE_MARKDOWN"), file))
                .build();
        return executeForBody(request);
    }

    /**
     * Reads the whole body into one string; any exception is only printed and null is returned.
     */
    private static String executeForBody(Request request) {
        String result = null;
        try {
            result = HttpTransfer.client.newCall(request).execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Returns true only when the body was read to its end and no listener call asked to stop.
     */
    public static boolean downloadFile(String url, long start, TransferListener listener) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .header("User-Agent", userAgent)
                .addHeader("Cookie", "token=" + App.getInstance().getUserInfo().getToken())
                .addHeader("Connection", "keep-alive")
                .addHeader("appversionName", AppVersionInfo.getVersionName(App.getInstance()))
                .addHeader("appversionCode", AppVersionInfo.getVersionCode(App.getInstance()));

        // For example, start 500 sends "bytes=500-" to resume from byte offset 500; zero or
        // negative start requests the whole resource.
        if (start > 0)
            builder.addHeader("Range", "bytes=" + start + "-");

        Request request = builder.build();
        try {
            // This check happens before anything touches the network.
            if (listener != null && !listener.shouldContinue()) {
                listener.onAbort();
                return false;  // abort
            }
            Call call = HttpTransfer.client.newCall(request);
            Response response = call.execute();

            Headers headers = response.headers();
            Set<String> keys = headers.names();
            // Names match in any case (HTTP); each keeps its full list of values.
            Map<String, List<String>> header = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String key : keys) {
                List<String> values = headers.values(key);
                header.put(key, values);
            }

            // A resumed download would typically see 206 here, letting the listener confirm the
            // server honoured the range before any bytes are written.
            if (listener != null && !(listener.acceptStatus(response.code()) && listener.acceptHeaders(header))) {
                response.close();
                listener.onAbort();
                return false; // abort
            }

            // Even if the listener accepted an error status such as 404, the transfer ends here
            // with false.
            if (!response.isSuccessful()) {  // the code is not in 200~300
                response.close();
                if (listener != null)
                    listener.onAbort();
                return false;
            }

            InputStream is = response.body().byteStream();

            byte[] buf = new byte[1024];
            int len;
            // read may return fewer than 1024 bytes, so only len bytes of buf are valid on each
            // pass.
            while ((len = is.read(buf)) != -1) {
                // With no listener the body is still read to the end and discarded.
                if (listener != null) {
                    if (!listener.onChunk(buf, len)) {
                        response.close();
                        listener.onAbort();
                        return false;
                    }
                }
            }
            // onAbort doubles as the completion signal, so listeners must not treat it as failure
            // by itself.
            if (listener != null) listener.onAbort();
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // Reached only after an IOException was caught above.
        if (listener != null) listener.onAbort();
        return false;
    }

    /**
     * Same listener flow as downloadFile, but the request is a POST carrying the entries as
     * multipart form fields.
     */
    public static boolean postFormDownload(String url, long start, HashMap<String, String> entries, TransferListener listener) {

        MultipartBody.Builder body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (entries != null) {
            for (String key : entries.keySet()) {
                // Entries whose value is null are left out of the form.
                if (entries.get(key) != null) {
                    body.addFormDataPart(key, entries.get(key));
                }
            }
        }

        Request.Builder builder = new Request.Builder()
                .url(url)
                .header("User-Agent", userAgent)
                .addHeader("Cookie", "token=" + App.getInstance().getUserInfo().getToken())
                .addHeader("Connection", "keep-alive")
                .addHeader("appversionName", AppVersionInfo.getVersionName(App.getInstance()))
                .addHeader("appversionCode", AppVersionInfo.getVersionCode(App.getInstance()))
                .post(body.build());

        // Adding the Range header after post() is fine, since the builder collects headers
        // independently of the body.
        if (start > 0)
            builder.addHeader("Range", "bytes=" + start + "-");

        Request request = builder.build();
        try {
            if (listener != null && !listener.shouldContinue()) {
                listener.onAbort();
                return false;  // abort
            }
            Call call = HttpTransfer.client.newCall(request);
            Response response = call.execute();

            Headers headers = response.headers();
            Set<String> keys = headers.names();
            // Case-insensitive ordering lets a listener find a header such as content-length
            // regardless of how the server spells it.
            Map<String, List<String>> header = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String key : keys) {
                List<String> values = headers.values(key);
                header.put(key, values);
            }

            if (listener != null && !(listener.acceptStatus(response.code()) && listener.acceptHeaders(header))) {
                response.close();
                listener.onAbort();
                return false; // abort
            }

            if (!response.isSuccessful()) {  // the code is not in 200~300
                response.close();
                if (listener != null)
                    listener.onAbort();
                return false;
            }

            InputStream is = response.body().byteStream();

            byte[] buf = new byte[1024];
            int len;
            while ((len = is.read(buf)) != -1) {
                if (listener != null) {
                    if (!listener.onChunk(buf, len)) {
                        response.close();
                        listener.onAbort();
                        return false;
                    }
                }
            }
            if (listener != null) listener.onAbort();
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (listener != null) listener.onAbort();
        return false;
    }
}
