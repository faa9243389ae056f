// Stand-in for the UpYun upload SDK (not the real SDK): posts the file to the upload host under the bucket its policy names
// (a plain POST with the policy and signature, not the SDK's multipart form) and reports the answer on the main thread.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UploadEngine {
    private static final String HOST = "http://v0.api.upyun.com/";
    private static final UploadEngine INSTANCE = new UploadEngine();

    public static UploadEngine getInstance() { return INSTANCE; }

    /**
     * progressListener is never called in this stub, unlike the UpYun SDK, which reports the bytes
     * written while the upload runs.
     */
    public void formUpload(final File file, final String policy, final String operator, final String signature,
                           final UpCompleteListener completeListener, UpProgressListener progressListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                String result;
                try {
                    String bucket = new JSONObject(new String(Base64.decode(policy, Base64.DEFAULT), "UTF-8")).getString("bucket");
                    HttpURLConnection c = (HttpURLConnection) new URL(HOST + bucket + "?policy=" + URLEncoder.encode(policy, "UTF-8")).openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/octet-stream");
                    c.setRequestProperty("Authorization", "UPYUN " + operator + ":" + signature);
                    try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                        copy(in, out);
                    }
                    ok = c.getResponseCode() == 200;
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = ok ? c.getInputStream() : c.getErrorStream()) {
                        if (in != null) copy(in, body);
                    }
                    result = body.toString("UTF-8");
                } catch (Exception e) {
                    result = String.valueOf(e);
                }
                final boolean success = ok;
                final String answer = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (completeListener != null) completeListener.onComplete(success, answer);
                    }
                });
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }
}
