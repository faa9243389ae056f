/*
 * Runs a once-a-second loop on the main thread that copies the SDK's current playback time into
 * the seek bar, and turns drags on a view into seeks. startUpdate and stopUpdate control the loop;
 * seekTo moves both the player and the bar. The bar's progress uses the same unit as the SDK's
 * current time and seek position.
 */
package rennelix.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.talkfun.sdk.HtSdk;

/**
 * Keeps a playback seek bar at the player's position (once a second while updating) and seeks the
 * player; a horizontal drag on an attached view seeks too and sets isSeeking.
 */
public class SeekBarHelper {
    /**
     * True from the moment a drag passes the threshold until the next touch down.
     */
    public boolean isSeeking;
    private final Activity activity;
    private final SeekBar seekBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            // The loop stops rescheduling once the activity is finishing, so it does not outlive
            // the screen.
            if (!activity.isFinishing()) {
                seekBar.setProgress((int) HtSdk.getInstance().getVideoCurrentTime());
                handler.postDelayed(this, 1000);
            }
        }
    };

    public SeekBarHelper(Activity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    public void startUpdate() {
        // Removing first keeps at most one pending update, so calling startUpdate twice does not
        // double the rate.
        stopUpdate();
        handler.post(update);
    }

    public void stopUpdate() {
        handler.removeCallbacks(update);
    }

    public void reset() {
        seekBar.setProgress(0);
    }

    public void seekTo(long progress) {
        HtSdk.getInstance().playbackSeekTo(progress);
        seekBar.setProgress((int) progress);
    }

    public void attachGestureView(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private int downProgress;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isSeeking = false;
                        downX = event.getX();
                        downProgress = seekBar.getProgress();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getX() - downX;
                        // A drag shorter than a twentieth of the view's width is ignored; on a
                        // 1000-pixel view that is 50 pixels.
                        if (Math.abs(dx) > v.getWidth() / 20f) {
                            isSeeking = true;
                            // The drag is mapped across the whole bar: with max 3600, a 200-pixel
                            // drag on a 1000-pixel view adds 720, and the result is then clamped
                            // to 0..max.
                            int p = downProgress + (int) (dx / v.getWidth() * seekBar.getMax());
                            seekBar.setProgress(Math.max(0, Math.min(seekBar.getMax(), p)));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isSeeking) seekTo(seekBar.getProgress());
                        break;
                }
                // Not consuming the event lets the view's own touch handling run; moves and the up
                // reach this listener only if that handling takes the down event.
                return false;
            }
        });
    }
}
