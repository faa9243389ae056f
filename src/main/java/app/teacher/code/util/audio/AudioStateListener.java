/*
 * Callback through which AudioPlayer reports a state code and the caller's item position.
 */
package app.teacher.code.util.audio;

/**
 * 功    能：音频播放状态
 */
public interface AudioStateListener {
    void onStateChanged(int state, int position);
}
