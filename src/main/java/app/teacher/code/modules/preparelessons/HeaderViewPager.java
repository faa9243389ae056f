/*
 * Stacks a header above content in a vertical LinearLayout so that one vertical gesture first
 * scrolls the whole layout up to hide the header, then leaves further scrolling to the current
 * scrollable container. dispatchTouchEvent sees every event and moves the layout with scrollBy
 * while the header is still showing. On release it starts a Scroller fling that computeScroll
 * drives frame by frame, handing the remaining distance to ScrollableHelper once the header is
 * fully hidden. scrollBy and scrollTo clamp the offset to minScrollY..maxScrollY, and scrollTo
 * records currentScrollY and notifies the listener. onMeasure sets headerHeight and maxScrollY,
 * which the touch handling relies on.
 */
package app.teacher.code.modules.preparelessons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.elrira.yuwen.teacher.R;

/**
 * Vertical layout whose first child is a header that is scrolled away (up to topOffset)
 * before the current scrollable container takes over the scrolling.
 */
public class HeaderViewPager extends LinearLayout {

    /**
     * Pixels of the header that stay visible when it is scrolled as far as it goes. It is read
     * from the first HeaderViewPager styled attribute and subtracted in onMeasure, so a value from
     * setTopOffset takes effect at the next measure pass.
     */
    private int topOffset=0;

    /**
     * Largest scroll offset, headerHeight - topOffset; e.g. a 300 px header with topOffset 60 can
     * scroll 240 px.
     */
    private int maxScrollY=0;
    /**
     * Lower clamp for the offset; it stays 0, so the layout never scrolls below its top.
     */
    private int minScrollY=0;

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private ScrollableHelper scrollableContainer;
    private View headerView;

    // 1 when the finger flings upwards, 2 when it flings downwards
    private int flingDirection;
    private int headerHeight;
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Last clamped offset set in scrollTo. View.scrollBy also ends in scrollTo, so this stays in
     * step with both paths; isFullyScrolled compares it with maxScrollY.
     */
    private int currentScrollY;
    // used to obtain the length of the fling
    private int lastFlingY;
    private float downY;
    private float downX;
    private boolean intercepted;
    /**
     * Set once a move goes past touchSlop on y by more than on x; a later move dominated by x
     * clears it again.
     */
    private boolean verticalScrolling = false;
    private float lastTouchY;
    private int sdkVersion;
    private OnScrollListener scrollListener;

    public void setOnScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollListener {
        public void onScroll(int currentY, int maxY);
    }

    // Whether the touch down landed inside the (possibly partly scrolled) header
    private boolean touchInHeader;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The first attribute present in the HeaderViewPager styleable supplies topOffset in
        // pixels; the field's current value 0 is the default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderViewPager);
        int index = typedArray.getIndex(0);
        topOffset = typedArray.getDimensionPixelSize(index, topOffset);
        typedArray.recycle();

        scroller = new Scroller(context);
        scrollableContainer = new ScrollableHelper();
        // Slop and fling limits come from ViewConfiguration, so the thresholds scale with screen
        // density.
        ViewConfiguration viewConfig = ViewConfiguration.get(context);
        touchSlop = viewConfig.getScaledTouchSlop();
        minFlingVelocity = viewConfig.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfig.getScaledMaximumFlingVelocity();
        sdkVersion = Build.VERSION.SDK_INT;

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = getChildAt(0);
        if(headerView!=null&&!headerView.isClickable()){
            headerView.setClickable(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        headerView = getChildAt(0);
        // The header is measured first so that the layout can be the given height plus maxScrollY;
        // once the header is scrolled away, the other children still fill the visible area. E.g. a
        // 1000 px spec with maxScrollY 240 measures exactly 1240 px. A first child is required
        // here.
        measureChildWithMargins(headerView, widthMeasureSpec, 0, 0, 0);
        headerHeight = headerView.getMeasuredHeight();
        maxScrollY = headerHeight - topOffset;
        heightMeasureSpec=MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxScrollY, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // True is returned for every event except the cancelled release below, so this layout
        // keeps receiving the whole gesture.
        boolean consume = true;
        float x = ev.getX();
        float y = ev.getY();
        // Both distances are measured from the down point, not from the previous event.
        float diffX = Math.abs(x - downX);
        float diffY = Math.abs(y - downY);
        addVelocityTrackerEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                intercepted = false;
                verticalScrolling = false;
                downX = x;
                downY = y;
                lastTouchY = y;
                // The scroll offset is added so that a touch on a partly hidden header is still
                // counted: with scrollY 100 and a 300 px header, y 150 gives 250 ≤ 300.
                updateHeaderTouchState((int) y, headerHeight, getScrollY());
                // A new touch stops any running fling.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!intercepted) {
                    // dy is the step since the previous move and is positive when the finger moves
                    // up, which scrolls the header away.
                    float dy = lastTouchY - y;
                    lastTouchY = y;
                    if (diffX > touchSlop && diffX > diffY) {
                        verticalScrolling = false;
                    } else if (diffY > touchSlop && diffY > diffX) {
                        verticalScrolling = true;
                    }
                    // The layout moves only while the header is not fully hidden, while the inner
                    // container is at its top, or when the gesture began on the header. Children
                    // still receive every move through the super call at the end.
                    if (verticalScrolling && (!isFullyScrolled() || scrollableContainer.isAtTop() || touchInHeader)) {
                        // Adding 0.5 rounds positive steps to the nearest pixel; scrollBy clamps
                        // the result.
                        scrollBy(0, (int) (dy + 0.5));
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (verticalScrolling) {
                    // Velocity is in pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float yVelocity = velocityTracker.getYVelocity();

                    flingDirection = yVelocity > 0 ? 2 : 1;
                    // The fling starts at the current offset with the velocity negated, so a
                    // downward finger lowers scrollY. The bounds are effectively unlimited because
                    // scrollTo does the clamping.
                    scroller.fling(0, getScrollY(), 0, -(int) yVelocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    // lastFlingY starts at the fling origin so that computeScroll can apply
                    // per-frame deltas.
                    lastFlingY = getScrollY();
                    invalidate();
                    // When a drag that could move this layout ends, children get ACTION_CANCEL
                    // instead of UP, so a row or header click does not fire. The original action
                    // is put back afterwards so the event is unchanged for the caller.
                    if ((diffX > touchSlop || diffY > touchSlop) && (touchInHeader || !isFullyScrolled())) {
                        int action = ev.getAction();
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        consume = super.dispatchTouchEvent(ev);
                        ev.setAction(action);
                        return consume;
                    }
                }
                // fall through: release the velocity tracker
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
        }
        super.dispatchTouchEvent(ev);
        return consume;
    }

    private void updateHeaderTouchState(int hitY, int headerHeight, int currentY) {
        // hitY plus the scroll offset gives the touch position in content coordinates, which is
        // compared with the header height.
        if ((hitY + currentY) <= headerHeight) {
            touchInHeader = true;
        } else {
            touchInHeader = false;
        }
    }

    /**
     * The tracker is created on the first event after a release and is recycled on up or cancel.
     */
    private void addVelocityTrackerEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();

            // An upward fling scrolls the layout until the header is hidden, then passes the rest
            // on.
            if (flingDirection == 1) {
                if (isFullyScrolled()) {
                    // header fully hidden: hand the rest of the fling to the scrollable container
                    int flingY = scroller.getFinalY() - currY;
                    int duration = scroller.getDuration();
                    int passed = scroller.timePassed();
                    int innerDuration = getRemainingDuration(duration, passed);
                    int scrollVelocity = getScrollVelocity(flingY, innerDuration);
                    scrollableContainer.scrollFling(scrollVelocity, flingY, innerDuration);
                    scroller.abortAnimation();
                    return;
                } else {
                    scrollTo(0, currY);
                    invalidate();
                }
            } else {
                // A downward fling moves the layout only when the inner container is at its top or
                // the gesture began in the header. Otherwise it just invalidates and lets the
                // Scroller run.
                if (scrollableContainer.isAtTop() || touchInHeader) {
                    int deltaY = currY - lastFlingY;
                    // The frame's delta is applied instead of the absolute Scroller position.
                    // lastFlingY advances every frame, so frames skipped while the container was
                    // not at its top do not make the layout jump.
                    scrollTo(0, deltaY + getScrollY());
                    // The fling stops once the header is fully shown.
                    if (currentScrollY <= minScrollY) {
                        scroller.abortAnimation();
                        return;
                    }
                }
                invalidate();
            }

            lastFlingY = currY;
        }
    }

    @SuppressLint("NewApi")
    private int getScrollVelocity(int flingY, int duration) {
        int velocity = 0;
        if (scroller == null) {
            return velocity;
        }
        if (sdkVersion >= 14) {
            velocity = (int) scroller.getCurrVelocity();
        } else {
            velocity = flingY/duration;//计算滑动速度
        }
        return velocity;
    }

    @Override
    public void scrollBy(int x, int y) {
        final int currentY = getScrollY();
        int consumedY = y;
        if (y + currentY >= maxScrollY) {
            consumedY = maxScrollY;
        } else if (y + currentY <= minScrollY) {
            consumedY = minScrollY;
        } else {
            consumedY = y + currentY;
        }
        super.scrollBy(x, consumedY - currentY);
    }

    @Override
    public void scrollTo(int x, int y) {
        int consumedY = y;
        if (y >= maxScrollY) {
            consumedY = maxScrollY;
        } else if (y <= minScrollY) {
            consumedY = minScrollY;
        }
        currentScrollY = consumedY;
        if(scrollListener!=null){
            scrollListener.onScroll(consumedY,maxScrollY);
        }
        super.scrollTo(x, consumedY);
    }

    public boolean isFullyScrolled() {
        // Exact equality works because scrollTo clamps any larger target to maxScrollY.
        return currentScrollY == maxScrollY;
    }

    // remaining fling duration, used to compute the scroll velocity
    private int getRemainingDuration(int duration, int timePassed) {
        return duration - timePassed;
    }

    public int getMaxY(){
        return maxScrollY;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    /**
     * Sets the inner view that the helper checks with isAtTop and that receives a fling's leftover
     * distance.
     */
    public void setCurrentScrollableContainer(ScrollableHelper.ScrollableContainer scrollableContainer) {
        this.scrollableContainer.setContainer(scrollableContainer);
    }
}
