// Stand-in for the talkfun live/playback SDK (not the real SDK): camera video callbacks.
package com.talkfun.sdk.event;

public interface OnVideoChangeListener {
    void onVideoStart(int position);

    void onVideoStop(int position);

    void onVideoModeChanging(int oldMode, int newMode);

    void onVideoModeChanged();

    void onCameraShow();

    void onCameraHide();
}
