/*
 * Passes only the vertical fling velocity to WheelView.startFling. It returns true so the gesture
 * detector treats the fling as consumed.
 */
package app.teacher.code.modules.subjectstudy.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheelView;

    WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheelView.startFling(velocityY);
        return true;
    }
}
