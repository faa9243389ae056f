/*
 * Moves the wheel by startDistance as a repeating timer task. Each run advances totalScrollY by a
 * tenth of what remains, at least 1 unit, and posts 1000 to redraw. When nothing remains, it
 * cancels the future and posts 3000, which the handler turns into a selection notification.
 */
package app.teacher.code.modules.subjectstudy.wheelview;

import java.util.TimerTask;

final class SmoothScrollTask extends TimerTask {
    final WheelView wheelView;
    int startDistance;
    // Integer.MAX_VALUE marks that remaining has not been taken from startDistance yet
    int remaining = Integer.MAX_VALUE;
    int step = 0;
    SmoothScrollTask(WheelView wheelView, int startDistance) {
        this.wheelView = wheelView;
        this.startDistance = startDistance;
    }

    public final void run() {
        if (this.remaining == Integer.MAX_VALUE) {
            this.remaining = this.startDistance;
        }
        // With 25 remaining, the step is (int)2.5 = 2. Once the remainder is below 10, truncation
        // gives 0, and the step becomes ±1 so the remainder still reaches exactly zero.
        this.step = (int)(this.remaining * 0.1F);
        if (this.step == 0) {
            if (this.remaining < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }
        if (Math.abs(this.remaining) <= 0) {
            this.wheelView.cancelFuture();
            this.wheelView.handler.sendEmptyMessage(3000);
        } else {
            this.wheelView.totalScrollY = (this.wheelView.totalScrollY + this.step);
            this.wheelView.handler.sendEmptyMessage(1000);
            this.remaining -= this.step;
        }
    }
}
