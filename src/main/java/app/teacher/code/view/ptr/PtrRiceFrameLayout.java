/*
 * A pull-to-refresh frame that installs its own PtrRiceHeader, tunes the pull timings, and can let
 * sideways drags skip the pull handling. dispatchTouchEvent records where each gesture starts and
 * compares later moves against that point. disableWhenHorizontalMove only sets the flag that this
 * check reads.
 */
package app.teacher.code.view.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrRiceFrameLayout extends PtrFrameLayout {
    private PtrRiceHeader header;
    private boolean interceptEnabled = false;//是否需要拦截手势

    public PtrRiceFrameLayout(Context context) {
        super(context);
        initView();
    }

    public PtrRiceFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PtrRiceFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The header is both the header view and a UI handler, so it receives the refresh begin and
     * complete callbacks that start and stop its animation. With a ratio of 1.2, the header must
     * be dragged to 1.2 times its height to refresh. Resistance 2.5 makes the header move less
     * than the finger. With pull-to-refresh off, the refresh starts on release rather than as soon
     * as that point is crossed.
     */
    private void initView() {
        header = new PtrRiceHeader(getContext());
        this.setHeaderView(header);
        this.addPtrUIHandler(header);
        this.setLoadingMinTime(200);
        this.setResistance(2.5f);
        this.setDurationToClose(200);
        this.setDurationToCloseHeader(500);
        this.setRatioOfHeaderHeightToRefresh(1.2f);
        this.setKeepHeaderWhenRefresh(true);
        this.setPullToRefresh(false);
    }

    /**
     * The point of the last ACTION_DOWN; each move in the gesture is measured from it.
     */
    float x = 0;
    float y = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                y = event.getY();
                return super.dispatchTouchEvent(event);//调用父类处理上下滑动
            case MotionEvent.ACTION_MOVE:
                float grabedX = Math.abs(event.getX() - x);
                float grabedY = Math.abs(event.getY() - y);
                // With interception on, a move that has gone farther sideways than vertically
                // since ACTION_DOWN goes to dispatchTouchEventSupper(event) instead of the pull handling. For example, dx
                // 30 and dy 10 goes to dispatchTouchEventSupper(event).
                if (interceptEnabled && grabedX > grabedY) {
                    return dispatchTouchEventSupper(event);
                } else {
                    return super.dispatchTouchEvent(event);//调用父类处理上下滑动
                }
        }
        return super.dispatchTouchEvent(event);//调用父类处理上下滑动
    }

    /**
     * Keeps the flag here without calling the parent version, so only this class's
     * dispatchTouchEvent acts on it.
     */
    @Override
    public void disableWhenHorizontalMove(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

}
