// Stand-in for the UpYun upload SDK (not the real SDK): upload result callback.
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
