/*
 * Draws a full grey ring, then a red arc clockwise from the top covering progress / maxValue of
 * the circle, with the text centred inside. Each setter stores its value and invalidates, so the
 * next draw uses it.
 */
package app.teacher.code.modules.subjectstudy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing progress out of a maximum, with a text in its centre.
 */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int maxValue = 100;
    private long progress;
    private String text = "";

    public CircleProgress(Context context) {
        super(context);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setProgress(long progress, String text) {
        this.progress = progress;
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width, and the radius leaves one stroke of room inside
        // the smaller side. Example: 120x120 gives stroke 10 and r 50.
        float stroke = getWidth() / 12f, r = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        rect.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#F35751"));
        // -90 degrees is 12 o'clock. Example: progress 25 of 100 sweeps 90 degrees. A maxValue of
        // 0 or less draws no arc.
        canvas.drawArc(rect, -90, maxValue > 0 ? 360f * progress / maxValue : 0, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifting the baseline by half of descent + ascent centres the glyphs vertically on cy. A
        // null text draws as empty.
        canvas.drawText(text == null ? "" : text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
