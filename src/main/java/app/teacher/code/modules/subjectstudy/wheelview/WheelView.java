/*
 * Picker that draws items around a centre slot. The item in the slot is initPosition plus
 * totalScrollY measured in whole item heights. Dragging changes totalScrollY directly. On release
 * without a fling, smoothScroll starts a SmoothScrollTask toward the nearest item; a fling is left
 * to the GestureDetector's WheelFlingListener. Animations run every 10 ms on one shared scheduler
 * thread. future holds the running task, and cancelFuture ends it before another starts and when a
 * touch begins. The package-private fields, handler and notifier are shared with those helper
 * classes.
 */
package app.teacher.code.modules.subjectstudy.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Vertical wheel picker: a drag moves totalScrollY, a fling runs FlingTask, both settle on the
 * nearest item by SmoothScrollTask and then report the centred item.
 */
public class WheelView extends View {
    public enum ScrollState { DRAG, FLING }

    public interface ItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    /**
     * Number of rows drawn, which also sets the default height of 5 item heights.
     */
    private static final int VISIBLE = 5;
    final WheelViewHandler handler = new WheelViewHandler(this);
    ItemSelectedListener onItemSelectedListener;
    List<String> items = new ArrayList<>();
    int initPosition;
    int totalScrollY;
    boolean isLoop = false;
    float itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    /**
     * Static, so all wheels share one thread and their tasks run one after another. Daemon, so the
     * thread does not keep the process alive.
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "WheelView");
            t.setDaemon(true);
            return t;
        }
    });
    private ScheduledFuture<?> future;
    /**
     * Recreated in setItems so it belongs to the current item list.
     */
    private SelectionNotifier notifier = new SelectionNotifier(this);
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        itemHeight = 40 * getResources().getDisplayMetrics().density;
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
    }

    public void setItems(List<String> items, int position) {
        cancelFuture();
        // A null list is replaced by an empty one so the size checks elsewhere hold.
        this.items = items == null ? new ArrayList<String>() : items;
        initPosition = position;
        // Resets the offset so the new list starts at position.
        totalScrollY = 0;
        notifier = new SelectionNotifier(this);
        invalidate();
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getSelectedPosition() {
        int n = items.size();
        if (n == 0) return -1;
        // Example: initPosition 2, itemHeight 40 and totalScrollY 95 give round(2.375) = 2, so p =
        // 4. With 3 items, loop mode wraps that to 1 and non-loop clamps it to 2.
        int p = initPosition + Math.round(totalScrollY / itemHeight);
        return isLoop ? ((p % n) + n) % n : Math.max(0, Math.min(n - 1, p));
    }

    public String getSelectedItem() {
        int p = getSelectedPosition();
        return p < 0 ? null : items.get(p);
    }

    void cancelFuture() {
        // cancel(true) also interrupts the task if it is running.
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    void startFling(float velocityY) {
        cancelFuture();
        future = executor.scheduleWithFixedDelay(new FlingTask(this, velocityY), 0, 10, TimeUnit.MILLISECONDS);
    }

    void smoothScroll(ScrollState state) {
        cancelFuture();
        // Rounds to the nearest item and, when not looping, keeps the target inside the list. The
        // task receives the distance still to travel. Example: totalScrollY 55 with itemHeight 40
        // gives steps 1, target 40 and a move of -15.
        int steps = Math.round(totalScrollY / itemHeight), n = items.size();
        if (!isLoop && n > 0) steps = Math.max(-initPosition, Math.min(n - 1 - initPosition, steps));
        int target = (int) (steps * itemHeight);
        future = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, target - totalScrollY), 0, 10, TimeUnit.MILLISECONDS);
    }

    void notifyItemSelected() {
        // Nothing is reported while no listener is set.
        if (onItemSelectedListener != null) notifier.run();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, cx = getWidth() / 2f;
        paint.setColor(Color.parseColor("#d5d5d5"));
        canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, paint);
        canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, paint);
        int n = items.size();
        if (n == 0) return;
        float pos = initPosition + totalScrollY / itemHeight;
        float base = (paint.descent() + paint.ascent()) / 2;
        // Covers VISIBLE/2 + 1 items on each side of the fractional centre, so rows partly shown
        // at the edges are drawn too.
        for (int i = (int) Math.floor(pos) - VISIBLE / 2 - 1; i <= (int) Math.ceil(pos) + VISIBLE / 2 + 1; i++) {
            // In loop mode the index wraps, so negative i maps to the end of the list.
            int index = isLoop ? ((i % n) + n) % n : i;
            if (index < 0 || index >= n) continue;
            float y = cy + (i - pos) * itemHeight;
            // Only the item within half a row of the centre gets the dark colour.
            paint.setColor(Math.abs(y - cy) < itemHeight / 2 ? Color.parseColor("#313131") : Color.parseColor("#afafaf"));
            canvas.drawText(items.get(index), cx, y - base, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        // Every event goes to the detector first. Its result decides, in the default branch,
        // whether this method settles the wheel itself.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                // Stops parents such as scroll views from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes totalScrollY larger, which moves the centre toward
                // later items.
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                if (!isLoop) {
                    // Without looping, the offset stays between the first and last item so the
                    // drag cannot run past either end.
                    int top = (int) (-initPosition * itemHeight), bottom = (int) ((items.size() - 1 - initPosition) * itemHeight);
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Covers UP, CANCEL and any other action. A release the detector reported as
                // handled is left to the fling path.
                if (!flung) smoothScroll(ScrollState.DRAG);
                break;
        }
        return true;
    }
}
