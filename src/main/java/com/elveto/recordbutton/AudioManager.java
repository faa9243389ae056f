package com.elveto.recordbutton;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Records the microphone into a new file under the given directory; one recorder at a time.
 */
public class AudioManager {
    private static AudioManager mInstance;
    private final String mDir;
    private MediaRecorder mMediaRecorder;
    private String mCurrentFilePath;

    private AudioManager(String dir) {
        mDir = dir;
    }

    public static synchronized AudioManager getInstance(String dir) {
        if (mInstance == null) {
            mInstance = new AudioManager(dir);
        }
        return mInstance;
    }

    /** Starts a new take; the directory is made again if it was removed. */
    public void prepareAudio() throws IOException {
        File dir = new File(mDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, UUID.randomUUID().toString() + ".mp3");
        mCurrentFilePath = file.getAbsolutePath();
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setOutputFile(mCurrentFilePath);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        try {
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            mMediaRecorder.release();
            mMediaRecorder = null;
            throw e;
        }
    }

    /** Ends the take; the file stays at the current path. */
    public void release() {
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } finally {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
    }

    public String getCurrentFilePath() {
        return mCurrentFilePath;
    }
}
