/*
 * SeekBar that paints its progress as a percentage label, in white, 12 dp and centered, on top of
 * the normal bar drawing; the label moves horizontally with the progress.
 */
package app.teacher.code.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.common.code.utils.DensityUtils;

public class TextThumbSeekBar extends SeekBar {

	/** The basic paint */
	private Paint basePaint;

	/** The text paint */
	private TextPaint textPaint;

	/** Texts point horizontal offset */
	private int textOffset = 20;

	private int mix = 0;

	public TextThumbSeekBar(Context context) {
		this(context, null);
	}

	public TextThumbSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.seekBarStyle);
	}

	public TextThumbSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		basePaint = new Paint();
		textPaint = new TextPaint();

		textPaint.setColor(Color.WHITE);
		textPaint.setTextSize(DensityUtils.dpToPx(context, 12.0F));
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Padding shrinks the span and the thumb offset widens it on each side, giving the width
		// along which the label moves.
		int thumb_start_x = getPaddingLeft() - getThumbOffset();
		int thumb_end_offset = getPaddingRight() - getThumbOffset();
		int width = getWidth() - thumb_start_x - thumb_end_offset;

		// Progress read, the range is 0 ~ 1
		float percent = getProgress() / (float) getMax();

		// Defines the text to be displayed
		String progress = (float) Math.round(percent * 100 * 10) / 10 + "%";

		// Text bounds, used to center the text vertically
		Rect text_bounds = new Rect();
		// The label was rounded to one decimal, for example progress 1 of 3 gives 0.3333, times
		// 1000 is 333.33, rounded to 333, then 33.3%; its bounds supply the height used for
		// centering.
		textPaint.getTextBounds(progress, 0, progress.length(), text_bounds);

		float adjust_offset = textOffset * (0.5f - percent);
		// The x position moves from 25 dp at 0% to width minus 25 dp at 100%, which keeps the
		// centered label off the ends; at 50% it is width / 2.
		float text_place_x = width * percent + DensityUtils.dpToPx(getContext(), 25.0F)
				- percent * DensityUtils.dpToPx(getContext(), 50.0F);
		// Putting the baseline at the middle plus half the text height centers the label
		// vertically.
		float y2 = getHeight() / 2.0F + text_bounds.height() / 2.0F;
		canvas.drawText(progress, text_place_x, y2, textPaint);
	}

	public void setMix(int mix) {
		this.mix = mix;
	}

}
