// Stand-in for the talkfun live/playback SDK (not the real SDK): error callback holder.
package com.talkfun.sdk.event;

public class ErrorEvent {
    public interface OnErrorListener {
        void error(int code, String msg);
    }
}
