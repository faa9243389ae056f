// Stand-in for the talkfun live/playback SDK (not the real SDK): no video is decoded. init() opens
// the room when an access token is given: after the first layout it reports initSuccess (playback) or
// onLaunch (live) and then status 2 (playing) unless the app paused in that callback, or onInitFail for an
// empty token. Pause/resume report status 1/2 on the main looper after the call, as the player's
// callbacks arrive, and the play position counts seconds while playing.
package com.talkfun.sdk;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talkfun.sdk.event.ErrorEvent;
import com.talkfun.sdk.event.LiveInListener;
import com.talkfun.sdk.event.OnPlayerLoadStateChangeListener;
import com.talkfun.sdk.event.OnVideoChangeListener;
import com.talkfun.sdk.event.OnVideoStatusChangeListener;
import com.talkfun.sdk.event.PlaybackListener;
import com.talkfun.sdk.module.AlbumItemEntity;

/**
 * One shared instance keeps the player state. init resets that state and posts the open step to
 * the container. Pause and resume set held and go through setPlaying, which posts status 1 or 2 to
 * the status listener only when the state flips. release drops the pending posts and the
 * listeners.
 */
public class HtSdk {
    private static HtSdk sInstance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlaybackListener playbackListener;
    private LiveInListener liveListener;
    private OnVideoStatusChangeListener statusListener;
    private String token;
    private boolean playing;
    private boolean held;
    private long startedAt;
    private long positionMs;
    private float speed = 1f;
    private int playLine;

    public static synchronized HtSdk getInstance() {
        if (sInstance == null) sInstance = new HtSdk();
        return sInstance;
    }

    public void init(ViewGroup pptContainer, ViewGroup videoContainer, String token, final boolean isPlayback) {
        this.token = token;
        playing = false;
        held = false;
        positionMs = 0;
        pptContainer.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(HtSdk.this.token)) {
                    if (isPlayback && playbackListener != null) playbackListener.onInitFail("token is empty");
                    if (!isPlayback && liveListener != null) liveListener.onInitFail("token is empty");
                    return;
                }
                if (isPlayback && playbackListener != null) playbackListener.initSuccess();
                if (!isPlayback && liveListener != null) liveListener.onLaunch();
                if (!held) setPlaying(true);
            }
        });
    }

    public String getToken() { return token; }

    public boolean isPlaying() { return playing; }

    private void setPlaying(boolean play) {
        if (play == playing) return;
        if (play) startedAt = SystemClock.elapsedRealtime();
        else positionMs = currentMs();
        playing = play;
        final int status = play ? 2 : 1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusListener != null) statusListener.onVideoStatusChange(status, "");
            }
        });
    }

    /**
     * While playing, the position grows by elapsed time times speed: from 10000 ms at speed 1.5,
     * four seconds later it is 16000 ms, so getVideoCurrentTime gives 16.
     */
    private long currentMs() {
        return playing ? positionMs + (long) ((SystemClock.elapsedRealtime() - startedAt) * speed) : positionMs;
    }

    /** Play position in seconds. */
    public long getVideoCurrentTime() { return currentMs() / 1000; }

    public void playbackSeekTo(long seconds) {
        positionMs = seconds * 1000;
        startedAt = SystemClock.elapsedRealtime();
    }

    public void setDesktopVideoContainer(ViewGroup container) {}

    public void setFilterQuestionFlag(boolean filter) {}

    public void setPauseInBackground(boolean pause) {}

    public void setLoadingView(View view) {}

    public void setLoadFailView(View view) {}

    public void setWhiteboardLoadFailDrawable(Drawable drawable) {}

    public void setIsPlayOffline(String id, boolean offline) {}

    public void setPlaybackListener(PlaybackListener listener) { playbackListener = listener; }

    public void setLiveListener(LiveInListener listener) { liveListener = listener; }

    public void setOnVideoStatusChangeListener(OnVideoStatusChangeListener listener) { statusListener = listener; }

    public void setOnVideoChangeListener(OnVideoChangeListener listener) {}

    public void setOnErrorListener(ErrorEvent.OnErrorListener listener) {}

    public void setOnPlayerLoadStateChangeListener(OnPlayerLoadStateChangeListener listener) {}

    public void setPlaybackPlaySpeed(float speed) {
        // The time played so far is folded in at the old speed before the switch, so past time is
        // not rescaled by the new speed.
        positionMs = currentMs();
        startedAt = SystemClock.elapsedRealtime();
        this.speed = speed;
    }

    public boolean isVideoShow() { return false; }

    public boolean isPlayLocal() { return false; }

    public void playbackResume() { held = false; setPlaying(true); }

    public void playbackPause() { held = true; setPlaying(false); }

    public void playAlbum(AlbumItemEntity item) {}

    public void replayVideo() {
        positionMs = 0;
        startedAt = SystemClock.elapsedRealtime();
    }

    /** Sets the playback line (index into the offered lines) that the player plays and reloads on. */
    public void setPlayLine(int line) { playLine = line; }

    public int getPlayLine() { return playLine; }

    public void reload() {}

    public void exchangeVideoAndWhiteboard() {}

    public void onPause() {}

    public void onResume() {}

    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        playbackListener = null;
        liveListener = null;
        statusListener = null;
    }
}
