/*
 * Bound service that plays an audio URL through one MediaPlayer while a DownloadTask writes it to
 * a local cache file named by the URL's MD5. play() either plays a file already marked by a
 * sibling .ok file or starts a download, whose progress callback starts playback once more than
 * 200 K past the last checkpoint are written. When the player runs past the written data or a seek
 * lands beyond it, the service waits and the same callback restarts playback from
 * pendingSeekPosition. The fields cached, waitingForData, pendingSeekPosition, lastCheckpoint and
 * the K sizes are shared by the download, completion and seek code, and resetState() clears them
 * on stop. Clients reach the instance through the binder and register PlaybackListener2 observers.
 */
package app.teacher.code.modules.audioplayer;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.common.code.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频播放器的Service，支持边下载边播放
 * 
 */
public class PlayerService extends Service {

	private MediaPlayer mediaPlayer; // 媒体播放器对象
	private String currentUrl; // 记录当前音频文件url
	private boolean cached; // 记录当前音频文件是否已经缓存完毕
	/**
	 * Sizes are bytes divided by 1024 in onBytesWritten; totalSize is taken only once per
	 * download.
	 */
	private long totalSize; // 文件总大小(K)
	private long downloadedSize; // 已下载大小(K)
	/**
	 * True when playback stopped at, or was sought to, data not yet written; the download
	 * callbacks then restart from pendingSeekPosition.
	 */
	private boolean waitingForData; // 记录播放器是否处于等待缓冲

	TimerTask progressTask = null; // 更新播放进度用的TimerTask
	private Timer progressTimer; // 更新播放进度用的Timer

	private boolean paused; // 记录播放暂停状态
	private long durationMs;// 记录当前播放音频文件时长 毫秒
	private int pendingSeekPosition; // 客户拖动时间滚动条跳动播放位置时，记录这个跳转位置
	private DownloadTask downloadTask;
	/**
	 * Below 1 means playback has not started for the current download; otherwise it is the base
	 * the next 200 K threshold is counted from.
	 */
	private long lastCheckpoint = 0; // 上次开始播放时已缓冲的数据量(K)
	/**
	 * Set by stop() and cleared by play(); the first automatic start in onBytesWritten checks it,
	 * so a later progress callback does not start playback after a stop.
	 */
	private boolean stopRequested;

	// 播放进度改变、缓冲更新、播放状态改变等通知组成的列表！
	private List<PlaybackListener2> listeners = new ArrayList<PlaybackListener2>();

	public PlayerService() {

	}

	/**
	 * 实现IBinder接口，支持Service通信的功能，供客户端中的ServiceConnection 获取本Service实例！
	 * 
	 */
	public class PlayerServiceBinder extends Binder {
		public PlayerService getService() {
			return PlayerService.this;
		}
	}

	/**
	 * Clients cast the IBinder from onBind to this class and call getService() to hold this
	 * instance directly, which only works inside the same process.
	 */
	private PlayerServiceBinder binder = new PlayerServiceBinder();

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// One player is reused for every track; playFile resets it before each new source.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnCompletionListener(new CompletionListener());
		mediaPlayer.setLooping(false);
	}

	@Override
	public void onDestroy() {
		// Timer first, then the download, then the player; mediaPlayer is nulled after release,
		// and the timer task and handler both check for null.
		stopProgressTimer();

		if (downloadTask != null) {
			if (!downloadTask.isCancelled()) {
				// keepRunning is cleared as well as cancel(true), because the transfer loop polls
				// it between chunks.
				downloadTask.setKeepRunning(false);
				downloadTask.cancel(true);
			}
			downloadTask = null;
		}
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
			mediaPlayer = null;
		}
		listeners.clear();
		super.onDestroy();
	}

	/**
	 * 当音频播放完毕后触发。 如果缓冲到尾巴了，那么就结束，否则表示播到了未缓冲位置，记录位置并等待缓冲
	 * 
	 */
	private class CompletionListener implements OnCompletionListener {

		@Override
		public void onCompletion(MediaPlayer player) {
			// Read before reset(), which clears the player's state.
			long duration = mediaPlayer.getDuration();
			mediaPlayer.reset();
			stopProgressTimer();
			if (!cached) {
				// Not cached: the player ran into unwritten data, so no completion is reported and
				// the stop point is estimated as lastCheckpoint/downloadedSize of the duration;
				// with 300 K and 600 K and 60,000 ms that is 30,000 ms.
				pendingSeekPosition = (int) ((double) lastCheckpoint / downloadedSize * duration);
				waitingForData = true;
				return;
			}
			if (listeners.size() > 0) {
				for (PlaybackListener2 listener : listeners) {
					try {
						listener.onPlaybackCompleted();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private class PreparedListener implements OnPreparedListener {
		private int startPosition;

		public PreparedListener(int startPosition) {
			this.startPosition = startPosition;
		}

		// 当准备完毕时候，开启时间轴。 开始播放，seekTo如果不为0就执行之，列表通知所有观察者
		@Override
		public void onPrepared(MediaPlayer player) {
			// Started only once prepareAsync completes; completion, stop and a seek past the data
			// cancel it.
			startProgressTimer();
			mediaPlayer.start();
			// durationMs is refreshed on every prepare, since seekTo divides by it.
			durationMs = mediaPlayer.getDuration();
			if (listeners.size() > 0) {
				for (PlaybackListener2 listener : listeners) {
					listener.onDurationKnown(durationMs);
				}
			}
			// A start position of 0 plays from the beginning without a seek.
			if (startPosition > 0) {
				mediaPlayer.seekTo(startPosition);
			}
		}
	}

	/**
	 * 暂停
	 */
	public void pause() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			paused = true;
		} else if (!mediaPlayer.isPlaying() && waitingForData) {
			// Nothing is playing while waiting for data, but the flag still makes isPaused() true;
			// listeners get onPause in every case.
			paused = true;
		}
		if (listeners.size() > 0) {
			for (PlaybackListener2 listener : listeners) {
				listener.onPause();
			}
		}
	}

	/**
	 * 继续播放
	 */
	public void resume() {
		// While waiting for data, the download callback restarts playback, so only the flag is
		// cleared here.
		if (paused && !waitingForData) {
			mediaPlayer.start();
		}
		paused = false;
		if (listeners.size() > 0) {
			for (PlaybackListener2 listener : listeners) {
				listener.onResume();
			}
		}
	}

	private void resetState() {
		paused = false;
		pendingSeekPosition = 0;
		downloadedSize = 0;
		totalSize = 0;
		lastCheckpoint = 0;
		cached = false;
		waitingForData = false;
		durationMs = 0;
	}

	/**
	 * 停止
	 */
	public void stop() {
		// An idle service, neither playing, paused nor waiting, ignores stop and tells no
		// listener.
		if (!isActive()) {
			return;
		}
		stopRequested = true;

		stopProgressTimer();
		// cached is only set by a finished download or an .ok file, so no download is running to
		// cancel.
		if (cached) {
			mediaPlayer.stop();
		} else {
			if (mediaPlayer.isPlaying() || paused) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				if (downloadTask != null) {
					if (!downloadTask.isCancelled()) {
						downloadTask.setKeepRunning(false);
						downloadTask.cancel(true);
					}
					downloadTask = null;
				}
			} else if (!mediaPlayer.isPlaying() && waitingForData) {
				if (downloadTask != null) {
					if (!downloadTask.isCancelled()) {
						downloadTask.setKeepRunning(false);
						downloadTask.cancel(true);
					}
					downloadTask = null;
				}
			}
		}
		// Cleared after the player and download are stopped, so the next play() starts with zero
		// sizes and checkpoints.
		resetState();

		if (listeners.size() > 0) {
			for (PlaybackListener2 listener : listeners) {
				listener.onStop();
			}
		}
	}

	/**
	 * 获取当前播放的位置！
	 */
	public int getCurrentPosition() {
		if (mediaPlayer != null) {
			// Playing or paused gives the player's own position, waiting gives the pending seek
			// target, anything else 0.
			if (mediaPlayer.isPlaying() || paused) {
				return mediaPlayer.getCurrentPosition();
			} else if (!mediaPlayer.isPlaying() && waitingForData) {
				return pendingSeekPosition;
			}
		}
		return 0;
	}

	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public boolean isPaused() {
		return isActive() && paused;
	}

	public boolean isActive() {
		// A download still under 200 K before its first start counts as inactive.
		return mediaPlayer.isPlaying() || paused || (!mediaPlayer.isPlaying() && waitingForData);
	}

	/**
	 * 添加观察者
	 * 
	 * @param listener
	 */
	public void addListener(PlaybackListener2 listener) {
		listeners.add(listener);
	}

	/**
	 * 删除观察者
	 * 
	 * @param listener
	 */
	public void removeListener(PlaybackListener2 listener) {
		listeners.remove(listener);
	}

	/**
	 * 如果本来就是暂停状态，那就resume 如果正在播放，那么就不允许再播放了
	 * 网络播放：本地有缓存，那么就把缓存当本地播，否则下载到本地文件，边下载边播放
	 */
	public void play(String url) {
		// A paused player is resumed whatever url is passed, and a playing one ignores the call.
		if (paused) {
			resume();
		} else if (!mediaPlayer.isPlaying()) {// 播放
			currentUrl = url;
			stopRequested = false;
			// 音频文件的文件名是用url的md5值
			String tag = AudioUtils.md5(url);
			File file = new File(StorageUtils.ensureAudioBookDir(), tag);

			if (file.exists()) {// 如果本地存在且有.ok标记，就表示说这个文件已经下完了，cached=true
				File file2 = new File(file.getParent(), file.getName() + ".ok");
				Log.w("11111", file.getParent() + "-----" + file.getName() + ".ok");
				if (file2.exists()) {
					lastCheckpoint = downloadedSize = 1;
					cached = true;
					if (listeners.size() > 0) {// 有听者，就告诉听者说:缓冲进度为100%
						for (PlaybackListener2 listener : listeners) {
							listener.onDownloadProgress(1.0f);
						}
					}
					playFile(file, 0);
				} else {
					// A file without its .ok marker is a partial download, so it is deleted and
					// fetched again from the start.
					file.delete();
					startDownload(url, file);
				}
			} else {
				startDownload(url, file);
			}
		}
	}

	/**
	 * 拖动滚动条到快进位置或者回到某个位置:
	 * <p>
	 * 1. 如果已经下载完成，当作本地文件直接拖动。
	 * <p>
	 * 2. 当数据没下完全时，判断拖到了已下载还是没下载部分：
	 * <p>
	 * ①拖到了已下载部分：直接跳转
	 * <p>
	 * ②拖到了未下载部分：停止播放，记录拖动的位置pendingSeekPosition，等数据下载够了以后在下载进度回调里从该位置重新播放
	 */
	public void seekTo(int position) {
		if (mediaPlayer != null) {
			// 更新最后下载进度！如果播放完毕，能够接着播！
			lastCheckpoint = (long) ((double) position / durationMs * totalSize);
			if (!mediaPlayer.isPlaying() && waitingForData) {
				// 正在等待缓冲，所以这里只需要修改一下跳转位置
				pendingSeekPosition = position;
			} else if (cached) { // cache直接拖动即可
				mediaPlayer.seekTo(position);
			} else if (!cached) {
				// Compares fractions: a seek to 90,000 of 120,000 ms (0.75) with 1,000 of 4,000 K
				// written (0.25) stops the player and waits for onBytesWritten to restart it.
				if ((double) position / durationMs > (double) downloadedSize / totalSize) {
					pendingSeekPosition = position;
					waitingForData = true;
					if (mediaPlayer.isPlaying() || paused) {
						mediaPlayer.stop();
					}
					mediaPlayer.reset();
					stopProgressTimer();
				} else {
					// 拖到了已下载部分，直接跳转
					mediaPlayer.seekTo(position);
				}
			}
		}
	}

	public void stopProgressTimer() {
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		if (progressTask != null) {
			progressTask.cancel();
		}
		progressTimer = null;
		progressTask = null;

	}

	public void startProgressTimer() {
		// Any earlier timer is cancelled, so only one ticks at a time.
		if (progressTimer != null || progressTask != null) {
			stopProgressTimer();
		}
		progressTimer = new Timer();
		progressTask = new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer's own thread, so it only posts a message; the handler reads
				// the player and calls listeners on the thread that created it.
				if (mediaPlayer != null && mediaPlayer.isPlaying() && listeners.size() > 0) {
					progressHandler.sendEmptyMessage(0);
				}
			}
		};
		// Ticks once a second, starting at once.
		progressTimer.schedule(progressTask, 0, 1000);
	}

	private Handler progressHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Checked again because the player may have stopped between the tick and this message.
			if (mediaPlayer != null && mediaPlayer.isPlaying() && listeners.size() > 0) {
				for (PlaybackListener2 listener : listeners) {
					listener.onPositionChanged(mediaPlayer.getCurrentPosition());
				}

			}
		}
	};

	/**
	 * 开始下载：边下载边写入本地文件，缓冲够了就开始播放
	 * 
	 * @param url
	 * @param file
	 *            存放文件的本地路径！
	 */
	private void startDownload(String url, File file) {
		// An earlier task is stopped first, so only one task updates the shared size fields.
		if (downloadTask != null) {
			if (!downloadTask.isCancelled()) {
				downloadTask.setKeepRunning(false);
				downloadTask.cancel(true);
			}
			downloadTask = null;
		}
		lastCheckpoint = downloadedSize = 0;
		downloadTask = new DownloadTask(new DownloadTask.DownloadListener() {

			@Override
			public void onBytesWritten(long dataCount, long total) {
				if (totalSize == 0) {
					// E.g. a Content-Length of 5,242,880 bytes gives 5,120 K.
					totalSize = total / 1024; // 获取总大小(K),只需要取一次即可
				}
				if (listeners.size() > 0) {
					for (PlaybackListener2 listener : listeners) {
						listener.onDownloadProgress((float) dataCount / total);
					}
				}
				downloadedSize = dataCount / 1024;
				// First start: nothing played yet and over 200 K written, e.g. at 201 K playback
				// starts from 0 and 201 becomes the checkpoint.
				if (lastCheckpoint < 1 // 还没有开始播放，而且缓冲大于200K就马上播放之
						&& downloadedSize - lastCheckpoint > 200 && !stopRequested) {
					lastCheckpoint = downloadedSize;
					playFile(file, 0);
				} else if (waitingForData // 如果正在等待数据以缓冲...
						&& !cached && downloadedSize - lastCheckpoint > 200) {// 缓冲够200K也开始播放
					waitingForData = false; // 关闭缓冲状态
					lastCheckpoint = downloadedSize; // 更新断点信息
					playFile(file, pendingSeekPosition); // 这个文件已经包含了目前下载了的数据，所以从拖动的位置接着播放
				}
			}

			@Override
			public void onFinished() {
				// With cached set, completion no longer waits for data and later seeks jump
				// directly.
				cached = true;
				if (waitingForData) { // 缓冲下完了马上播放之
					waitingForData = false;
					playFile(file, pendingSeekPosition);
				}
			}

			@Override
			public void onAborted() {
				// Listeners are told of the failure; playback state is not changed here.
				if (listeners.size() > 0) {
					for (PlaybackListener2 listener : listeners) {
						listener.onDownloadError();
					}
				}
			}
		});
		// Path first and URL second, the order DownloadTask.download reads them.
		downloadTask.execute(new String[] { file.getAbsolutePath(), url });
	}

	/**
	 * 播放file确定存在的文件（本地或者网络缓存）
	 * 
	 * @param file
	 * @param startPosition
	 *            在多少毫秒时开始播放
	 */
	private void playFile(File file, int startPosition) {
		try {
			mediaPlayer.reset(); // 多次调用setDataSource之前先重置一下，这样就可以重复使用这个player对象了！
			mediaPlayer.setDataSource(file.getAbsolutePath()); // 明确一下将要播放的资源对象！
			mediaPlayer.setOnPreparedListener(new PreparedListener(startPosition)); // 绑定一个OnPreparedListener监听器...
			// Playback begins in PreparedListener.onPrepared; errors from the calls above are only
			// logged.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
			Log.w("playNet", file.getAbsoluteFile() + e.toString());
		}
	}

	public long getDuration() {
		// Asks the player each time, unlike durationMs, which is stored at prepare.
		return mediaPlayer.getDuration();
	}

	public String getCurrentUrl() {
		return currentUrl;
	}
}
