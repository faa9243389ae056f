package app.teacher.code.modules.subjectstudy.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns a fling gesture into a wheel fling.
 */
final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheelView;

    WheelFlingListener(WheelView paramWheelView1) {
        this.wheelView = paramWheelView1;
    }

    @Override
    public final boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
        // Only the vertical velocity is used, in pixels per second. Returning true consumes the
        // fling.
        this.wheelView.startFling(paramFloat2);
        return true;
    }
}
