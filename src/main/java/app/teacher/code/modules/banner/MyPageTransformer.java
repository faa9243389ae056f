/*
 * Shrinks pager pages as they move away from the center, pivoting each one on the edge that faces
 * the center page.
 */
package app.teacher.code.modules.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class MyPageTransformer implements ViewPager.PageTransformer {
    final float SCALE_MAX = 0.8f;

    @Override
    public void transformPage(View view, float position) {
        // The cast truncates toward zero, so any position strictly between -2 and 2 passes the
        // check.
        int realposition= (int) position;
        if (realposition>=-1 && realposition<= 1){
            float scale;
            if (position<0){
                // The scale drops by 0.2 per page of offset; for example, position -0.5 gives 0.9
                // and position 1.5 gives 0.7.
                scale=(1.0f-SCALE_MAX) * position + 1.0f;
            }else {
                scale=(1.0f-SCALE_MAX) * -position + 1.0f;
            }
            if (position<0){
                view.setPivotX(view.getWidth());
                view.setPivotY(view.getHeight() / 2);

            }else {
                view.setPivotX(0);
                view.setPivotY(view.getHeight() / 2);
            }
            view.setScaleX(scale);
            view.setScaleY(scale);
        }

    }

}
