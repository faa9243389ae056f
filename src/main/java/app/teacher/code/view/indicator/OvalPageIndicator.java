package app.teacher.code.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots for the pages of a ViewPager; the current page's dot is drawn as a wider oval.
 */
public class OvalPageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int current;

    public OvalPageIndicator(Context context) {
        this(context, null);
    }

    public OvalPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        current = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        float d = 6 * getResources().getDisplayMetrics().density;
        float total = count * d * 2 + d;
        float x = (getWidth() - total) / 2, cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float w = i == current ? d * 2 : d;
            paint.setColor(i == current ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            canvas.drawOval(x, cy - d / 2, x + w, cy + d / 2, paint);
            x += w + d;
        }
    }
}
