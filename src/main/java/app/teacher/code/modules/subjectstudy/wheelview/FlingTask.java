/*
 * Animates a fling of the wheel as a repeating timer task. On its first run it caps the start
 * velocity at ±2000. Each run then moves WheelView.totalScrollY by one tick's share of the
 * velocity, decays the speed by 20 and posts message 1000 so the handler redraws. Once the speed
 * is 20 or less, it cancels the wheel's future and posts 2000, which the handler turns into a
 * smooth scroll. When the wheel does not loop, the offset is pinned at the first and last item.
 */
package app.teacher.code.modules.subjectstudy.wheelview;

import java.util.TimerTask;

final class FlingTask extends TimerTask {
  final WheelView wheelView;
  final float initialVelocity;
  // sentinel meaning the velocity has not been taken from initialVelocity yet
  float velocity = 2.14748365E9F;
  FlingTask(WheelView wheelView, float initialVelocity)
  {
    this.wheelView = wheelView;
    this.initialVelocity = initialVelocity;
  }
  
  public final void run()
  {
    // On the first run only, the velocity is taken from initialVelocity and capped at a magnitude
    // of 2000; for example, -3500 becomes -2000 and 1200 stays 1200.
    if (this.velocity == 2.14748365E9F)
    {
      if (Math.abs(this.initialVelocity) > 2000.0F)
      {
        if (this.initialVelocity > 0.0F) {
          this.velocity = 2000.0F;
        } else {
          this.velocity = -2000.0F;
        }
      }
      else {
        this.velocity = this.initialVelocity;
      }
    }
    // The first half is always true, so the fling ends as soon as the speed is at most 20.
    if ((Math.abs(this.velocity) >= 0.0F) && (Math.abs(this.velocity) <= 20.0F))
    {
      this.wheelView.cancelFuture();
      this.wheelView.handler.sendEmptyMessage(2000);
      return;
    }
    // The move is velocity*10/1000, truncated toward zero: 2000 gives 20 units and 150 gives 1. A
    // positive velocity lowers totalScrollY.
    this.wheelView.totalScrollY -= (int)(this.velocity * 10.0F / 1000.0F);
    if (!this.wheelView.isLoop)
    {
      float itemHeight = this.wheelView.itemHeight;
      // At the offset of item 0, the scroll is clamped and the velocity set to 40. This tick's
      // decay leaves 20, so the next run stops the fling.
      if (this.wheelView.totalScrollY <= (int)(-this.wheelView.initPosition * itemHeight))
      {
        this.velocity = 40.0F;
        this.wheelView.totalScrollY = ((int)(itemHeight * -this.wheelView.initPosition));
      }
      else if (this.wheelView.totalScrollY >= (int)((this.wheelView.items.size() - 1 - this.wheelView.initPosition) * itemHeight))
      {
        this.wheelView.totalScrollY = ((int)(itemHeight * (this.wheelView.items.size() - 1 - this.wheelView.initPosition)));
        this.velocity = -40.0F;
      }
    }
    // The decay moves the velocity 20 toward zero on either sign: -100 becomes -80 and 100 becomes
    // 80.
    if (this.velocity < 0.0F) {
      this.velocity += 20.0F;
    } else {
      this.velocity -= 20.0F;
    }
    this.wheelView.handler.sendEmptyMessage(1000);
  }
}
