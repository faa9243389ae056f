package app.teacher.code.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Moving sine waves shown while recording.
 */
public class WaveLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;
    private boolean running;

    public WaveLineView(Context context) {
        this(context, null);
    }

    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.parseColor("#2FB4A5"));
    }

    public void prepare() {
        phase = 0;
        running = false;
        invalidate();
    }

    public void startAnim() {
        running = true;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        for (int line = 0; line < 3; line++) {
            path.reset();
            float amplitude = h / 2f * (1 - line * 0.3f);
            for (int x = 0; x <= w; x += 4) {
                float y = (float) (h / 2f + amplitude * Math.sin(2 * Math.PI * x / w * 2 + phase + line) * Math.sin(Math.PI * x / w));
                if (x == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            paint.setAlpha(255 - line * 70);
            canvas.drawPath(path, paint);
        }
        if (running && getVisibility() == VISIBLE) {
            phase += 0.15f;
            postInvalidateOnAnimation();
        }
    }
}
