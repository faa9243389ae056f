// Stand-in for loopview LoopView (not the real library).
package com.weigan.loopview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: the items scroll vertically under a centre band, a drag settles on the nearest
 * item and the listener gets its index. It wraps around from the last item to the first unless
 * setNotLoop() was called.
 */
public class LoopView extends View {
    private static final int VISIBLE = 7;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG), linePaint = new Paint();
    private final float itemHeight;
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private boolean loop = true;
    private int selected;
    private float offset, lastY;
    private ValueAnimator settle;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#d5d5d5"));
        itemHeight = 40 * getResources().getDisplayMetrics().density;
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        selected = Math.max(0, Math.min(selected, this.items.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int indexAt(int i) {
        int n = items.size();
        if (loop) return ((i % n) + n) % n;
        return i >= 0 && i < n ? i : -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f, centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (items.isEmpty()) return;
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int k = -VISIBLE / 2 - 1; k <= VISIBLE / 2 + 1; k++) {
            int index = indexAt(selected + k);
            if (index < 0) continue;
            float y = centerY + k * itemHeight + offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            textPaint.setColor(center ? Color.parseColor("#313131") : Color.parseColor("#afafaf"));
            canvas.drawText(items.get(index), centerX, y - baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (settle != null) settle.cancel();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int steps = Math.round(offset / itemHeight);
                if (steps != 0) {
                    int target = selected - steps;
                    if (!loop) target = Math.max(0, Math.min(target, items.size() - 1));
                    offset -= (selected - target) * itemHeight;
                    selected = target;
                }
                invalidate();
                break;
            // On lift this stub only settles on the nearest item and has no fling, unlike the
            // library's LoopView, which keeps scrolling after a fast swipe.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settleToSelected();
                break;
        }
        return true;
    }

    private void settleToSelected() {
        settle = ValueAnimator.ofFloat(offset, 0);
        settle.setDuration(150);
        settle.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settle.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                selected = indexAt(selected);
                if (listener != null) listener.onItemSelected(selected);
            }
        });
        settle.start();
    }
}
