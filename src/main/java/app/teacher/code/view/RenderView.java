/*
 * Draws frames onto its own surface from a background thread. A render thread is built when the
 * surface is created, and it starts once the view is resumed or its window focus changes. Each
 * pass locks the canvas and calls renderFrame; once resumed, it then runs either every supplied
 * frame callback or renderTimedFrame with the milliseconds since the thread began, and sleeps 16
 * ms before the next pass. Destroying the surface stops drawing and ends the loop, and the next
 * surfaceCreated builds a fresh thread. Drawing and stopping are serialized on one static lock.
 */
package app.teacher.code.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class RenderView extends SurfaceView implements SurfaceHolder.Callback {

    public interface FrameCallback {
        void onFrame(Canvas canvas, long dispatchTimeMillis);
    }

    private RenderThread renderThread;
    /**
     * Static, so every RenderView instance and its thread synchronize on this one object;
     * surfaceDestroyed takes it so that stopping never lands in the middle of a frame.
     */
    private static final Object drawLock = new Object();
    /**
     * Set by resume and never cleared here; until it is true the thread only calls renderFrame and
     * skips the timed pass.
     */
    private boolean resumed = false;

    /**
     * Null means renderTimedFrame draws each frame; otherwise these callbacks run in list order
     * instead.
     */
    private List<FrameCallback> frameCallbacks;

    public RenderView(Context context) {
        this(context, null);
    }

    public RenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RenderView(Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        getHolder().addCallback(this);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // Rebuilt on every surface creation; a non-null but empty list is rejected, while null
        // selects renderTimedFrame.
        frameCallbacks = createFrameCallbacks();
        if (frameCallbacks != null && frameCallbacks.isEmpty()) {
            throw new IllegalStateException();
        }
        // Only constructed here; it is started later by startRenderThread.
        renderThread = new RenderThread(this);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (drawLock) {
            // Holding drawLock means any frame in progress completes before both flags change; the
            // loop then exits after its current sleep.
            renderThread.setDrawing(false);
            renderThread.finished = true;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus after a resume marks and starts drawing; any other change, focus loss included,
        // still calls startRenderThread, which does nothing when the thread is missing or already
        // drawing.
        if (hasFocus && resumed) {
            resume();
        } else {
            startRenderThread();
        }
    }

    /**
     * The default null makes every frame go through renderTimedFrame.
     */
    protected List<FrameCallback> createFrameCallbacks() {
        return null;
    }

    private void drawFrame(Canvas canvas, long dispatchTimeMillis) {
        if (frameCallbacks != null) {
            int N = frameCallbacks.size();
            for (int i = 0; i < N; i++) {
                frameCallbacks.get(i).onFrame(canvas, dispatchTimeMillis);
            }
        } else {
            renderTimedFrame(canvas, dispatchTimeMillis);
        }
    }

    /**
     * Called on every frame before the timed pass, even while the view is not resumed.
     */
    protected abstract void renderFrame(Canvas canvas);

    /**
     * dispatchTimeMillis is the time elapsed since the render thread began running, not wall-clock
     * time.
     */
    protected abstract void renderTimedFrame(Canvas canvas, long dispatchTimeMillis);

    public void resume() {
        resumed = true;
        startRenderThread();
    }

    private void startRenderThread() {
        // Returns early before the surface exists or when drawing is already on, so repeated calls
        // start nothing twice.
        if (renderThread == null || renderThread.shouldDraw) {
            return;
        }
        renderThread.setDrawing(true);
        try {
            // start() is called only for a thread that has never run; otherwise only the drawing
            // flag is set.
            if (renderThread.getState() == Thread.State.NEW) {
                renderThread.start();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static class RenderThread extends Thread {

        /**
         * Weak, so the thread does not keep the view reachable; once it is cleared, the loop turns
         * drawing off.
         */
        private WeakReference<RenderView> viewRef;

        private boolean shouldDraw = false;
        private boolean finished = false;
        private boolean paused = false;

        public RenderThread(RenderView parent) {
            super("RenderThread");
            viewRef = new WeakReference<RenderView>(parent);
        }

        private SurfaceHolder getHolder() {
            return getView() != null ? getView().getHolder() : null;
        }

        private RenderView getView() {
            return viewRef.get();
        }

        public void run() {
            // Taken once, so each frame's time is measured from this start.
            long dispatchTimeMillis = System.currentTimeMillis();
            while (!finished) {
                synchronized (drawLock) {
                    while (paused) {
                        try {
                            drawLock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (shouldDraw) {
                        // A lost holder or view turns drawing off, but the loop keeps sleeping and
                        // checking until finished is set.
                        if (getHolder() == null || getView() == null) {
                            shouldDraw = false;
                        } else {
                            Canvas canvas = getHolder().lockCanvas();
                            // lockCanvas can return null when the surface is not ready; that pass
                            // is then skipped.
                            if (canvas != null) {
                                getView().renderFrame(canvas);
                                if (getView().resumed) {
                                    getView().drawFrame(canvas, System.currentTimeMillis() - dispatchTimeMillis);
                                }
                                getHolder().unlockCanvasAndPost(canvas);
                            }
                        }
                    }
                }
                try {
                    // The sleep is outside the lock so other threads can take drawLock between
                    // frames; 16 ms allows at most about 62 passes per second.
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void setDrawing(boolean v) {
            shouldDraw = v;
        }
    }

}
