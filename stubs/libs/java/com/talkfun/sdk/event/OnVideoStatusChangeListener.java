// Stand-in for the talkfun live/playback SDK (not the real SDK): player status callback.
package com.talkfun.sdk.event;

public interface OnVideoStatusChangeListener {
    void onVideoStatusChange(int status, String msg);
}
