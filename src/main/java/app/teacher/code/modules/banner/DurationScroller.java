/*
 * Stretches or shrinks a Scroller's scroll time by a settable factor, which starts at 1 and so
 * leaves durations unchanged until setScaleFactor is called.
 */
package app.teacher.code.modules.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

    private double scaleFactor=1;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * 设置Scroller 滚动时长的倍数
     */
    public void setScaleFactor(double scaleFactor){
        this.scaleFactor=scaleFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The factor multiplies every requested duration and the product is truncated to int; for
        // example, 250 ms with a factor of 4 becomes 1000 ms.
        super.startScroll(startX, startY, dx, dy, (int) (duration * scaleFactor));
    }
}
