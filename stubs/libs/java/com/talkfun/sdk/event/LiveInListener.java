// Stand-in for the talkfun live/playback SDK (not the real SDK): live room callbacks.
package com.talkfun.sdk.event;

public interface LiveInListener {
    void onLaunch();

    void onInitFail(String msg);
}
