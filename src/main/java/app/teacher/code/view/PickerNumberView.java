/*
 * A horizontal picker that lays its text items in a row, each one fifth of the view's width, and
 * moves the view's scroll X so that the item under the centre counts as selected. A drag scrolls
 * between minScrollX and maxScrollX. On release, a Scroller flings, its end point is snapped to an
 * item boundary, and the view posts itself as a Runnable so that run steps the fling each frame.
 * The centred item is reported to the listener on every draw and once more when a fling ends.
 * minScrollX comes from onMeasure and maxScrollX from onDraw, so each is 0 until its first call.
 */
package app.teacher.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字滚动选择View
 */
public class PickerNumberView extends View implements Runnable {

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private int maxFlingVelocity;//最大滚动速度
    int lastTouchX = 0;         //触碰点X坐标
    private int minScrollX;    //控件最小滚动范围
    private int maxScrollX = 0;//控件最大滚动范围

    private Paint paint;        //画笔
    private int textSize;       //文字尺寸
    private int normalColor;    //普通颜色
    private int selectedColor;  //选定颜色
    private int itemWidth;      //项目宽度

    private List<PickerItem> items = new ArrayList<>(); //选择项
    private OnItemSelectedListener itemSelectedListener;    //选择项滚动监听

    public PickerNumberView(Context context) {
        this(context, null);
    }

    public PickerNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Colours are resolved from the resource ids the attributes give, and the text size is
        // read as a dp number that the paint converts to pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PickerNumberView);
        normalColor = ta.getResources().getColor(ta.getResourceId(1, R.color.textColor666));
        selectedColor = getResources().getColor(ta.getResourceId(0, R.color.C3BB0ED));
        textSize = ta.getInteger(2, 16);
        ta.recycle();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        scroller = new Scroller(getContext());
        maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(6f);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(dpToPx(getContext(), textSize));
    }

    /**
     * Rounds to the nearest pixel, e.g. 16 dp at density 2 gives (int) 32.5 = 32.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        itemWidth = width / 5;  //项目宽度为控件宽度的1/5
        // This is the scroll X at which item 0's centre sits at the view's centre: width 500 gives
        // itemWidth 100 and -250 + 50 = -200.
        minScrollX = 0 - width / 2 + itemWidth / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Canvas coordinates follow scroll X, so the clip is shifted by it to cover only the
        // visible part.
        canvas.clipRect(getScrollX(), 0, getWidth() + getScrollX(), getHeight());
        if (items == null || items.size() <= 0) {
            return;
        }

        int x = 0;
        for (int i = 0; i < items.size(); i++) {
            PickerItem item = items.get(i);

            if (i == centreIndex()) {  //选定数字
                paint.setAlpha(255);
                paint.setColor(selectedColor);
                // Text is centred in its slot using the bounds measured in setData; the baseline
                // is fixed at 20 dp.
                canvas.drawText(item.getText(), x + itemWidth / 2 - item.getBounds().width() / 2, dpToPx(getContext(), 20), paint);

                if (null != itemSelectedListener) {
                    // Fires on every frame drawn, so the listener is called repeatedly while
                    // scrolling.
                    itemSelectedListener.onItemSelected(items.get(centreIndex()).getText());
                }
            } else {    //非选定数字
                paint.setColor(normalColor);

                int cx = getWidth() / 2 + getScrollX();
                // x is the item's left edge, so items left of centre get one itemWidth added back.
                // With centre 300 and itemWidth 100, x 200 gives 255 and x 400 gives 155, and the
                // result is then clamped to 0..255.
                int dis = x < cx ? (255 - (Math.abs(cx - x)) + itemWidth) : 255 - (Math.abs(cx - x)); //非选定数字的渐变透明度
                if (dis > 255) {
                    dis = 255;
                }
                if (dis < 0) {
                    dis = 0;
                }
                paint.setAlpha(dis);
                canvas.drawText(item.getText(), x + itemWidth / 2 - item.getBounds().width() / 2, dpToPx(getContext(), 20), paint);
            }

            x += itemWidth;
        }

        // This is the scroll X at which the last item is centred: ten items at width 500 give 1000
        // - 250 - 50 = 700.
        maxScrollX = x - getWidth() / 2 - itemWidth / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }

        velocityTracker.addMovement(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                velocityTracker.clear();
                lastTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger movement and scrolling run in opposite directions; the step is then
                // clamped so scroll X stays within its range.
                int temp = lastTouchX - x;

                if (getScrollX() + temp < minScrollX) {      //移动边界处理
                    temp = minScrollX - getScrollX();

                }
                if (getScrollX() + temp > maxScrollX) {
                    temp = maxScrollX - getScrollX();
                }

                scrollBy(temp, 0);

                lastTouchX = x;
                break;

            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second, capped at the system fling maximum, and is
                // negated for the fling for the same reason as the drag.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int x_velocity = (int) velocityTracker.getXVelocity();
                scroller.fling(getScrollX(), 0, -x_velocity, 0, minScrollX, maxScrollX, 0, 0);
                // Snaps the fling's end point; the posted run applies the steps, since
                // computeScroll here only delegates.
                scroller.setFinalX(scroller.getFinalX() + computeSnapDelta(scroller.getFinalX()));
                post(this);
                break;
        }

        return true;
    }

    private int computeSnapDelta(int currentX) {
        // Normalises Java's negative remainder, then rounds to the nearest multiple: with
        // itemWidth 100, 730 goes to 700, 770 to 800 and -130 to -100.
        int mod = ((currentX % itemWidth) + itemWidth) % itemWidth;
        return mod > itemWidth / 2 ? itemWidth - mod : -mod;
    }

    private int centreIndex() {
        // Floors (scroll X + half an item) / itemWidth and adds 2 for the two slots left of
        // centre. At scroll X -200 with itemWidth 100, -150 / 100 truncates to -1, the negative
        // remainder lowers it to -2, and adding 2 gives index 0.
        int shifted = getScrollX() + itemWidth / 2;
        int index = shifted / itemWidth;
        if (shifted % itemWidth < 0) {
            index--;
        }
        return index + 2;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
    }

    @Override
    public void run() {
        // While the fling runs, each frame applies the position and reposts; once the fling is
        // done, the final centred item is reported once.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
            post(this);
        } else {
            if (null != itemSelectedListener && !items.isEmpty()) {
                itemSelectedListener.onItemSelected(items.get(centreIndex()).getText());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Released on detach; onTouchEvent obtains a new one when it is next needed.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void setData(List<String> data) {
        // Null or empty data is ignored, and the current items stay.
        if (data == null || data.size() <= 0) {
            return;
        }

        items.clear();
        for (int i = 0; i < data.size(); i++) {
            PickerItem item = new PickerItem();
            item.setText(data.get(i));
            Rect bounds = new Rect();
            // Bounds are measured with the current paint so onDraw can centre each text;
            // setTextSize remeasures them in place.
            paint.getTextBounds(item.getText(), 0, data.get(i).length(), bounds);
            item.setBounds(bounds);
            items.add(item);
        }
        // Stops any fling and puts item 0 at the centre, using minScrollX from the latest measure
        // (0 before the first).
        scroller.forceFinished(true);
        scrollTo(minScrollX, 0);
        invalidate();
    }

    public static class PickerItem {
        private String text;
        private Rect bounds;

        public PickerItem() {
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Rect getBounds() {
            return bounds;
        }

        public void setBounds(Rect bounds) {
            this.bounds = bounds;
        }
    }

    public void setScrollListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String selectedItem);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        paint.setTextSize(dpToPx(getContext(), textSize));
        for (PickerItem item : items) {
            paint.getTextBounds(item.getText(), 0, item.getText().length(), item.getBounds());
        }
        invalidate();
    }
}
