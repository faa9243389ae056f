/*
 * Callbacks PlayerService sends to its clients: position, duration, completion, stop, pause and
 * resume, plus download progress as a 0 to 1 fraction and failure.
 */
package app.teacher.code.modules.audioplayer;

public interface PlaybackListener2 {

	/**
	 * 播放进度改变时通知，用于更新时间轴滚动条
	 * 
	 * @param position
	 *            当前播放位置（毫秒）
	 */
	void onPositionChanged(long position);

	void onDurationKnown(long durationMs);

	/**
	 * 播放完毕
	 */
	void onPlaybackCompleted();

	void onStop();

	void onPause();

	void onResume();

	/**
	 * 通知数据下载量~~~解析成progress百分比
	 * 
	 * @param progress
	 */
	void onDownloadProgress(float progress);

	/**
	 * 下载失败
	 */
	void onDownloadError();

}
