/*
 * Adds a header band above each row that starts a new section, and asks the callback for each
 * row's kind id and title. getItemOffsets reserves space above such a row, and onDraw paints a
 * background and the title into that space. Both methods use the same test, so the reserved space
 * and the drawing always match.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.common.code.utils.DensityUtils;

/**
 * Draws a section title above the first row of each run of rows sharing a kind id.
 */
public class FinalPreviewSectionDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        long getSectionKindId(int position);

        String getSectionTitle(int position);
    }

    private SectionCallback callback;
    /**
     * The band height in pixels, 36dp. It is also reused as the base for the title's inset and
     * baseline.
     */
    private int height;
    private Paint bgPaint = new Paint();
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FinalPreviewSectionDecoration(Activity activity, SectionCallback callback) {
        this.callback = callback;
        height = DensityUtils.dp2px(activity, 36);
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(DensityUtils.dp2px(activity, 14));
    }

    private boolean isFirstInSection(int position) {
        try {
            // Position 0 always starts a section. Any other row starts one when its kind id
            // differs from the row above. An IndexOutOfBoundsException from the callback counts as
            // not starting a section.
            return position == 0 || callback.getSectionKindId(position) != callback.getSectionKindId(position - 1);
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition gives a negative value for views being removed, and the range
        // check skips those, along with anything past the adapter's count.
        if (position >= 0 && position < count(parent) && isFirstInSection(position)) {
            outRect.top = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && position < count(parent) && isFirstInSection(position)) {
                int bottom = child.getTop();
                // The band runs from the child's top minus height up to the child's top, and spans
                // the width inside the horizontal padding.
                c.drawRect(parent.getPaddingLeft(), bottom - height, parent.getWidth() - parent.getPaddingRight(), bottom, bgPaint);
                // The text starts half a band right of the left padding, and its baseline sits a
                // third of a band above the child. At 3x density, height 108 gives x = padding +
                // 54 and baseline = top - 36.
                c.drawText(callback.getSectionTitle(position), parent.getPaddingLeft() + height / 2, bottom - height / 3, textPaint);
            }
        }
    }

    private int count(RecyclerView parent) {
        return parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
    }
}
