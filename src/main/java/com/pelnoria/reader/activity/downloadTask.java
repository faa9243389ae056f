/*
 * Downloads one URL into a local file in parallel: run reads the content length, pre-sizes the
 * file, splits it into threadNum byte ranges and starts one thread per range. Each thread fetches
 * its range with an HTTP Range request and writes it at its own offset. run joins them all and
 * broadcasts the path only if no part set the shared failed flag.
 */
package com.pelnoria.reader.activity;

import android.content.Intent;

import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import app.teacher.code.App;

/**
 * 多线程下载：每个线程写文件的一段，全部完成后广播文件路径给阅读页
 */
public class downloadTask extends Thread {
    private final String downloadUrl;
    private final int threadNum;
    private final String filePath;
    private volatile boolean failed;

    public downloadTask(String downloadUrl, int threadNum, String filePath) {
        this.downloadUrl = downloadUrl;
        // Values below 1 become 1, so the block division never divides by zero.
        this.threadNum = Math.max(1, threadNum);
        this.filePath = filePath;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // getContentLength gives -1 when the server sends no length; that, like an empty body,
            // ends the task with no file and no broadcast.
            int length = conn.getContentLength();
            conn.disconnect();
            if (length <= 0) {
                return;
            }
            RandomAccessFile file = new RandomAccessFile(filePath, "rw");
            // Pre-sizing lets each part seek to its own offset and write on its own.
            file.setLength(length);
            file.close();
            // Ceiling division: length 10 with 3 threads gives block 4 and ranges 0-3, 4-7, 8-9.
            int block = (length + threadNum - 1) / threadNum;
            Thread[] parts = new Thread[threadNum];
            for (int i = 0; i < threadNum; i++) {
                final long start = (long) i * block;
                // The last range is clipped to length - 1; length 5 with 4 threads gives block 2,
                // and the fourth range starts at 6 with end 4, which downloadPart skips.
                final long end = Math.min(length, start + block) - 1;
                parts[i] = new Thread() {
                    @Override
                    public void run() {
                        downloadPart(start, end);
                    }
                };
                parts[i].start();
            }
            for (Thread part : parts) {
                // join waits for each part, so the broadcast comes only after every write has
                // ended.
                part.join();
            }
            if (!failed) {
                Intent intent = new Intent(CoreReadActivity.BROADCAST_ACTION);
                intent.putExtra("path", filePath);
                App.getContext().sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadPart(long start, long end) {
        // An empty range from the split; returning leaves failed unset.
        if (start > end) {
            return;
        }
        HttpURLConnection conn = null;
        InputStream in = null;
        RandomAccessFile file = null;
        try {
            conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // Range bounds are inclusive, matching end = start + block - 1.
            conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
            in = conn.getInputStream();
            file = new RandomAccessFile(filePath, "rw");
            file.seek(start);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                file.write(buffer, 0, len);
            }
            file.close();
            in.close();
            conn.disconnect();
        } catch (Exception e) {
            // One failed part suppresses the broadcast in run; the other parts keep going.
            failed = true;
            e.printStackTrace();
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
