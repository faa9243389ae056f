package app.teacher.code.modules.arrangehw.yuwen;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * {@link ViewPager.PageTransformer} that shrinks pages vertically and fades
 * them slightly as they move away from the centre position.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DepthPageTransformer implements ViewPager.PageTransformer {

  /**
   * Pages beyond one page width stay at 90% height and 90% opacity. The centred page is drawn at
   * full size and opacity.
   */
  private static final float MIN_SCALE = 0.90f;
  private static final float MAX_SCALE = 1.0f;
  private static final float MAX_ALPHA = 1.0f;
  private static final float MIN_ALPHA = 0.9f;

  @Override
  @SuppressLint("NewApi")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public void transformPage(View view, float position) {
    if (position < -1) { // [-Infinity,-1)
      // This page is way off-screen to the left.
      view.setScaleY(MIN_SCALE);
      view.setAlpha(MIN_ALPHA);

    } else if (position == 0) { // [0]
      view.setScaleY(MAX_SCALE);
      view.setAlpha(MAX_ALPHA);

    } else if (position <= 1) { // [-1,0) or (0,1]
      // Fade the page out.

      float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
      // Both values move linearly with distance from the centre. At position 0.5 the scale is 0.95
      // and the alpha is 0.95.
      float alphaFactor = MIN_ALPHA + (1 - Math.abs(position)) * (MAX_ALPHA - MIN_ALPHA);
      view.setScaleY(scaleFactor);
      view.setAlpha(alphaFactor);
    } else { // (1,+Infinity]
      // This page is way off-screen to the right.
      view.setScaleY(MIN_SCALE);
      view.setAlpha(MIN_ALPHA);
    }
  }
}
