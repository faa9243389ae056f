/*
 * Plays one network audio stream at a time and reports state changes together with the caller's
 * item position. init must run before play. Asking play for the same url and position again
 * toggles between pause and resume; any other request pauses the current stream, resets the
 * MediaPlayer and prepares the new source asynchronously. After release, init must be called again
 * before anything can play.
 */
package app.teacher.code.util.audio;

import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

/**
 * 功    能：音频播放
 */
public class AudioPlayer {

    private MediaPlayer mediaPlayer;
    /**
     * Set only by pause() when the player was actually playing; cleared by resume() and by each
     * new load in play().
     */
    private boolean paused = false;//记录音频播放的状态
    /**
     * The caller's index, echoed back in every listener call so the caller knows which item
     * changed.
     */
    private int position;
    private AudioStateListener listener;
    private String url = "";

    public void init() {
        mediaPlayer = new MediaPlayer();
    }

    //播放网络音频(或者播放暂停之后)
    public void play(String pathUrl, int currPos) {
        try {
            //当前播放的是同一条音频数据,进行暂停或播放操作
            if (!TextUtils.isEmpty(url) && url.equals(pathUrl) && position == currPos) {
                if (paused) {
                    resume();
                    return;
                }
                if (isPlayerActive()) {
                    pause();
                    return;
                }
            }
            //当前播放的是不同一条音频数据
            if (isPlayerActive()) {
                pause();
            }
            this.position = currPos;

            // If init was never called or release has run, play stops here, but position has
            // already been changed to currPos.
            if (mediaPlayer == null) return;
            url = pathUrl;
            paused = false;
            mediaPlayer.reset();//重置为刚创建的状态
            // setDataSource may throw IOException, which is caught below; by that point url
            // already holds the new path.
            mediaPlayer.setDataSource(pathUrl);//设置音频播放路径
            // prepareAsync() loads in the background, and onPrepared starts playback when it is
            // ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    //当前状态如果是暂停，就暂停播放音频
                    if (paused) {
                        mediaPlayer.pause();
                    }
                }
            });

            //播放完成:重置状态
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.reset();
                    if (listener != null) {
                        listener.onStateChanged(2, position);//2：播放结束
                    }
                }
            });
            mediaPlayer.prepareAsync();
            //更新播放的状态
            notifyState(0);//0：播放中
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //当前音频播放(暂停)
    public void pause() {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
        }
        //更新当前音频播放的最新状态
        notifyState(1);//1：暂停
    }

    //当前音频播放(重新播放--继续播放)
    public void resume() {
        if (mediaPlayer == null) return;
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            paused = false;
            notifyState(0);
        }
    }

    private void notifyState(int state) {
        if (listener != null) {
            listener.onStateChanged(state, position);
        }
    }

    //当前音频播放停止(重置状态)
    public void stop() {
        // Resets the player without notifying the listener, and leaves url and paused as they
        // were.
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
    }

    //释放资源(停止音频播放)
    public void release() {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            notifyState(1);
        }
        mediaPlayer.release();//进入终止状态，必须新建才能使用了
        mediaPlayer = null;
    }

    //当前音频是否播放中
    public boolean isPlayerActive() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void setListener(AudioStateListener listener) {
        this.listener = listener;
    }
}
