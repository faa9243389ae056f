package app.teacher.code.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 270 degree arc filled in proportion to current / max.
 */
public class ColorArcProgressBar extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float maxValues = 100;
    private float currentValues;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 10 * getResources().getDisplayMetrics().density;
        for (Paint p : new Paint[]{bgPaint, progressPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(stroke);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        bgPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setColor(Color.parseColor("#2FB4A5"));
    }

    public void setMaxValues(int maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    /** Moves to the value, animated over duration ms (0: at once). */
    public void setCurrentValues(int currentValues, int duration) {
        float target = Math.min(currentValues, maxValues);
        if (duration <= 0) {
            this.currentValues = target;
            invalidate();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(this.currentValues, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ColorArcProgressBar.this.currentValues = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Progress in percent. */
    public void setProgress(int percent, int duration) {
        maxValues = 100;
        setCurrentValues(percent, duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = bgPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        rect.set((getWidth() - size) / 2 + inset, (getHeight() - size) / 2 + inset, (getWidth() + size) / 2 - inset, (getHeight() + size) / 2 - inset);
        canvas.drawArc(rect, 135, 270, false, bgPaint);
        if (maxValues > 0 && currentValues > 0) {
            canvas.drawArc(rect, 135, 270 * currentValues / maxValues, false, progressPaint);
        }
    }
}
