// Stand-in for the UpYun upload SDK (not the real SDK): uploads nothing (no UpYun server) and reports failure on the main thread.
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;

import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;

import java.io.File;

public class UploadEngine {
    private static final UploadEngine INSTANCE = new UploadEngine();

    public static UploadEngine getInstance() { return INSTANCE; }

    public void formUpload(File file, String policy, String operator, String signature,
                           final UpCompleteListener completeListener, UpProgressListener progressListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (completeListener != null) completeListener.onComplete(false, "upload unavailable");
            }
        });
    }
}
