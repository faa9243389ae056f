// Stand-in for the talkfun live/playback SDK (not the real SDK): playback callbacks.
package com.talkfun.sdk.event;

public interface PlaybackListener {
    void initSuccess();

    void onInitFail(String msg);

    void layoutChanged();

    void seekTo(long progress);
}
