// Stand-in for the talkfun live/playback SDK (not the real SDK): buffering callback.
package com.talkfun.sdk.event;

public interface OnPlayerLoadStateChangeListener {
    void onPlayerLoadStateChange(int event);
}
