/*
 * Counts down on the main looper against an end time on the elapsed-realtime clock. start sets
 * that end time from the time left; each tick recomputes the time left from it, and pause saves it
 * back. Paused time is not counted, and late handler runs don't make the count drift. After finish
 * or cancel, left is 0 and start does nothing.
 */
package app.teacher.code.modules.subjectstudy.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Count-down that can be paused: start() runs (or resumes) it, pause() keeps the time left,
 * cancel() stops it. onTick gets the time left, onFinish the total time.
 */
public abstract class QuestionCountDownTimer {
    private final long millisInFuture;
    private final long interval;
    private long left;
    private long stopAt;
    private boolean running;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            left = stopAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                left = 0;
                // onFinish receives the full starting duration, not the time left.
                onFinish(millisInFuture);
            } else {
                onTick(left);
                // The wait is capped at the time left so the last run lands at the end. Example:
                // interval 1000 with 300 ms left waits 300.
                handler.postDelayed(this, Math.min(interval, left));
            }
        }
    };

    public QuestionCountDownTimer(long millisInFuture, long interval) {
        this.millisInFuture = millisInFuture;
        this.interval = interval;
        this.left = millisInFuture;
    }

    public synchronized void start() {
        // Ignores a second start while running and any start once time is used up.
        if (running || left <= 0) return;
        running = true;
        stopAt = SystemClock.elapsedRealtime() + left;
        handler.post(tick);
    }

    public synchronized void pause() {
        if (!running) return;
        running = false;
        handler.removeCallbacks(tick);
        // Clamped so a pause just after the end time stores 0, not a negative value.
        left = Math.max(0, stopAt - SystemClock.elapsedRealtime());
    }

    public synchronized void cancel() {
        running = false;
        handler.removeCallbacks(tick);
        left = 0;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish(long progress);
}
