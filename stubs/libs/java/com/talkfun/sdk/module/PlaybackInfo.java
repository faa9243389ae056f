// Stand-in for the talkfun live/playback SDK (not the real SDK): nothing loaded, so no duration and no album.
package com.talkfun.sdk.module;

public class PlaybackInfo {
    private static final PlaybackInfo INSTANCE = new PlaybackInfo();

    public static PlaybackInfo getInstance() { return INSTANCE; }

    public long getDurationLong() { return 0; }

    public boolean isAlbum() { return false; }

    public int getCurrentAlbumIndex() { return 0; }
}
