// Stand-in for the UpYun upload SDK (not the real SDK): upload progress callback.
package com.upyun.library.listener;

public interface UpProgressListener {
    void onRequestProgress(long bytesWrite, long contentLength);
}
