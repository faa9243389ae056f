/*
 * ViewPager that blocks forward swipes past a set page. A page-change listener records the
 * selected page. Touch interception refuses a leftward drag when that page has already reached the
 * limit given by setMaxPosition. Backward drags and all other events fall through to the normal
 * ViewPager handling.
 */
package app.teacher.code.modules.makequestion;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollMaxPositionViewPager extends ViewPager {
    /**
     * Updated only from onPageSelected. It starts at 0.
     */
    private int currentPosition;
    /**
     * Defaults to 0, so until setMaxPosition is called, forward drags from page 0 are not
     * intercepted.
     */
    private int mMaxPosition;
    /**
     * X coordinate of the last ACTION_DOWN, truncated to int, used as the origin for the move
     * offset.
     */
    private int downX = 0;

    public ScrollMaxPositionViewPager(Context context) {
        this(context, null);
        init();
    }

    public ScrollMaxPositionViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int moveX = (int) ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = moveX; // 获取按下时的X坐标
                break;
            case MotionEvent.ACTION_MOVE:
                int disX = downX - moveX; //当前X坐标与按下时候的X坐标之间的偏移量
                // A positive offset means the finger moved left, which is the drag toward the next
                // page.
                if (disX > 0) {
                    //已到最大页码时不拦截，禁止继续向后滑动
                    if (currentPosition >= mMaxPosition)
                        return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Both constructors reach this method, which registers the listener that keeps currentPosition
     * in step with the selected page.
     */
    private void init() {
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //传入最大可以滚动的页码
    public void setMaxPosition(int maxPosition) {
        mMaxPosition = maxPosition;
    }
}
