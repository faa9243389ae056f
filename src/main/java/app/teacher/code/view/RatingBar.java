/*
 * Draws a row of star bitmaps filled up to a rating. Two child views are stacked in one container:
 * RatingBarDst paints every star empty, and RatingBarSrc on top paints full stars clipped to the
 * rating's width. Star size, step and row width come from this view's height, read in a runnable
 * posted each time the view attaches, so they are zero until that runnable has run. Ratings arrive
 * through setRating or, when touch is enabled, from the touch position, and RatingBarSrc holds the
 * value that getRating returns.
 */
package app.teacher.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;

import com.elrira.yuwen.teacher.R;

public class RatingBar extends FrameLayout {
    private boolean attached;

    private int starCount = 5;                  //条目数量: default 5

    private int emptyStarRes = R.drawable.book_pingfen_normal_icon;    //空条目资源
    private int fullStarRes = R.drawable.book_pingfen_icon;     //填充条目资源

    private Bitmap emptyBitmap;                 //空条目图片
    private Bitmap fullBitmap;                  //填充条目图片

    private boolean touchEnabled = false;    //默认false

    private float spacingRatio = 0.4f;     //间距占条目尺寸的比值

    private int viewHeight;
    private int starStep;
    private int totalWidth;

    private float step = 1f;                //填充进度的步长

    private RatingBarDst emptyBar;
    private RatingBarSrc fullBar;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        starCount = ta.getInt(3, starCount);
        emptyStarRes = ta.getResourceId(2, emptyStarRes);
        fullStarRes = ta.getResourceId(4, fullStarRes);
        touchEnabled = ta.getBoolean(0, touchEnabled);
        spacingRatio = ta.getFloat(1, spacingRatio);
        step = ta.getFloat(5, step);
        ta.recycle();

        emptyBitmap = decodeRaw(context, emptyStarRes);
        fullBitmap = decodeRaw(context, fullStarRes);

        fullBar = new RatingBarSrc(context, step);
        emptyBar = new RatingBarDst(context);

        final FrameLayout container = new FrameLayout(context);
        container.addView(emptyBar);
        container.addView(fullBar);
        addView(container);

        // With height 40 and spacingRatio 0.4, the step is 56 and the row width is 56*5 - 16 =
        // 264. The row ends at the right edge of the fifth star because no gap follows it.
        layoutAdjuster = new Runnable() {
            @Override
            public void run() {
                viewHeight = RatingBar.this.getHeight();

                starStep = (int) (viewHeight * (1 + spacingRatio));
                totalWidth = (int) (starStep * starCount - viewHeight * spacingRatio);

                LayoutParams params = (LayoutParams) container.getLayoutParams();
                params.width = totalWidth;
                container.setLayoutParams(params);
            }
        };
    }

    /**
     * Reads the resource as a raw stream and decodes it, closing the stream even when decoding
     * throws.
     */
    private static Bitmap decodeRaw(Context context, int res) {
        InputStream in = context.getResources().openRawResource(res);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        post(layoutAdjuster);   //获取尺寸, 设置参数
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    class RatingBarSrc extends View {
        float partialFraction;
        int fullCount;
        private float stepSize;

        public RatingBarSrc(Context context, float stepSize) {
            super(context);
            setStepSize(stepSize);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The clip width covers the whole stars plus the fraction of the next one, e.g. rating
            // 2.5 at height 40 gives 2*56 + 20 = 132. One extra star is drawn so that the clip
            // shows just part of it.
            canvas.clipRect(new Rect(0, 0, (int) ((starStep * fullCount + partialFraction * viewHeight)), viewHeight));
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
            for (int i = 0; i < fullCount + 1; i++) {
                int l = starStep * i;

                canvas.drawBitmap(fullBitmap, null, new Rect(l, 0, l + viewHeight, viewHeight), null);
            }
        }

        public void setProgress(float progress) {
            fullCount = (int) progress;
            partialFraction = progress - fullCount;
            // The fraction is rounded down to a multiple of stepSize. With step 0.5, a fraction of
            // 0.7 gives 7/5 = 1 in integer division, so 0.5; with step 1 it becomes 0. The added
            // 0.001 keeps a product that lands just under a whole number from being truncated one
            // tenth low.
            partialFraction = ((int) (partialFraction * 10 + 0.001f) / (int) (stepSize * 10)) * stepSize;
            invalidate();
        }

        public void setStepSize(float stepSize) {
            // A step outside 0.1 to 1 falls back to 1, which allows only whole stars.
            if (stepSize >= 0.1 && stepSize <= 1) {
                this.stepSize = stepSize;
            } else {
                this.stepSize = 1;
            }
        }
    }

    class RatingBarDst extends View {
        public RatingBarDst(Context context) {
            super(context);
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
            for (int i = 0; i < starCount; i++) {
                int l = starStep * i;
                canvas.drawBitmap(emptyBitmap, null, new Rect(l, 0, l + viewHeight, viewHeight), null);
            }
        }
    }

    private final Runnable layoutAdjuster;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (touchEnabled) {
                    float x = event.getX();

                    // Full stars are those whose step lies left of the touch. The remainder
                    // divided by the star width gives the fraction, capped at 1 in the gap, e.g. x
                    // 130, step 56 and height 40 give 2 stars plus 0.45 before quantising.
                    int fullCount = (int) (x / starStep);
                    float partialFraction = (x - fullCount * starStep) / viewHeight;
                    partialFraction = partialFraction < 1 ? partialFraction : 1;

                    fullBar.setProgress(partialFraction + fullCount);
                }
        }
        // Always returns true, so the view keeps the gesture even when touch is disabled.
        return true;
    }

    /**
     * Overridden so that clickable toggles touch rating instead of View's own click state.
     */
    @Override
    public void setClickable(boolean clickable) {
        touchEnabled = clickable;
    }

    public void setStep(float step) {
        fullBar.setStepSize(step);
    }

    public float getRating() {
        // The stored value has already been quantised by setProgress, so it may be lower than what
        // setRating received.
        return fullBar.partialFraction + fullBar.fullCount;
    }

    public void setRating(float rating) {
        fullBar.setProgress(rating);
    }
}
