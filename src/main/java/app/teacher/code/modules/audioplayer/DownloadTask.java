package app.teacher.code.modules.audioplayer;

import android.os.AsyncTask;

import com.common.code.transfer.HttpTransfer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * 下载音频文件到本地，并通知下载进度
 * 
 */
public class DownloadTask extends AsyncTask {

	private DownloadListener listener;
	// Cleared by the service together with cancel(); the copy loop stops at the next chunk.
	private volatile boolean keepRunning = true;

	/**
	 * 下载状态回调接口
	 * 
	 */
	public interface DownloadListener {
		/**
		 * 已经写入文件的数据量！
		 * 
		 * @param dataCount
		 * @param total
		 */
		void onBytesWritten(long dataCount, long total);

		/**
		 * 下载失败
		 */
		void onAborted();

		/**
		 * 下载完数据
		 */
		void onFinished();
	}

	public DownloadTask(DownloadListener listener) {
		this.listener = listener;
	}

	public void setKeepRunning(boolean keepRunning) {
		this.keepRunning = keepRunning;
	}

	@Override
	protected  Object doInBackground(Object[] params) {
		return download((String[]) params);
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		if (listener != null) {
			listener.onBytesWritten((Long) values[0], (Long) values[1]);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		finishDownload((File) result);
	}

	/**
	 * params[0] is the target file path and params[1] the url. The transfer starts at offset 0.
	 */
	protected File download(String... params) {

		final String filePath = params[0];

		// 直接和服务器进行连接进行下载
		boolean finished = HttpTransfer.downloadFile(params[1], 0L, new HttpTransfer.TransferListener() {
			RandomAccessFile file = null;
			int bytesWritten = 0;
			long totalLength = 0;
			@Override
			public boolean acceptHeaders(Map<String, List<String>> headers) {
				// The last Content-Length value wins. Integer.valueOf throws for non-numeric
				// values or values above Integer.MAX_VALUE.
				List<String> lengths = headers.get("Content-Length");
				if (lengths != null) {
					String value = lengths.get(lengths.size() - 1);
					totalLength = Integer.valueOf(value);
					// file exists only if acceptStatus already saw 200. setLength sizes the file
					// to the full length up front.
					if (file != null) {
						try {
							// 大小变成文件的全文件长度！
							file.setLength(totalLength);
						} catch (IOException e) {
							e.printStackTrace();
						}

					}
				}
				return true;
			}

			@Override
			public boolean acceptStatus(int statusCode) {
				if (statusCode == HttpURLConnection.HTTP_OK) {
					try {
						// Any status other than 200 leaves file null, so every chunk is dropped.
						file = new RandomAccessFile(new File(filePath), "rw");
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}

				return true;
			}

			@Override
			public boolean shouldContinue() {
				return keepRunning;
			}

			@Override
			public boolean onChunk(byte[] data, int dataLength) {
				try {
					if (file != null) {
						// Chunks are appended in order, so bytesWritten is both the count and the
						// file offset reached.
						bytesWritten += dataLength;// 记录写入的字节数
						file.write(data, 0, dataLength);
						// The listener is told on the main thread, in onProgressUpdate.
						publishProgress((long) bytesWritten, totalLength);
					}
				} catch (IOException e1) {
					e1.printStackTrace();
					// A chunk that could not be written (e.g. storage full) ends the transfer as
					// cut short, so the file is not marked cached with a gap in it.
					return false;
				}
				return keepRunning;
			}

			@Override
			public void onAbort() {
				if (file != null) {
					try {
						file.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
		// A transfer cut short returns null, so no .ok marker is written and onAborted is reported.
		// A cancelled task gets no onPostExecute, so a stop reports nothing.
		return finished ? new File(filePath) : null; // 返回下载了的音频文件路径
	}

	/**
	 * 下载完成后创建.ok标记文件，并通知监听者
	 * 
	 * @param file
	 */
	protected void finishDownload(File file) {
		super.onPostExecute(file);
		// A null result reports onAborted instead.
		if (file != null) {
			if (listener != null) {
				try {
					// play() checks this .ok marker to treat the file as fully cached. It is
					// written before onFinished.
					File file2 = new File(file.getParent(), file.getName() + ".ok");
					if (!file2.exists()) {

						file2.createNewFile();

					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				listener.onFinished();
			}
		} else if (listener != null) {
			listener.onAborted();
		}
	}
}
