/*
 * Keeps the width chosen by RelativeLayout's own measuring and sets the height equal to it, so the
 * view is square.
 */
package app.teacher.code.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

	public SquareRelativeLayout(Context context) {
		super(context);
	}

	public SquareRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Children were already measured by super against the original height spec and are not
		// measured again for the square height.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
