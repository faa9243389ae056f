/*
 * Lays out tag views left to right in rows, starting a new row when the running width passes the
 * view's measured width, and draws a horizontal divider at each point recorded for a new row.
 * setTags adds the tags hidden with tag 1, and setEndView adds an optional trailing view with tag
 * 2. onMeasure runs layoutLines to group children into rows and compute the height, then onLayout
 * places the grouped views. Unless expanded, rows stop at maxLines and the end view is shown when
 * more tags remain than fit; toggleExpanded flips that and rebuilds the children.
 */
package app.teacher.code.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class TagCloudView extends ViewGroup {
	/**
	 * 最大显示几行
	 */
	private int maxLines = 0;

	/**
	 * 是否展开显示
	 */
	private boolean expanded = false;

	/**
	 * 所有内容视图
	 */
	private List<View> tags;

	/**
	 * Tagged 2 and kept after the tags; layoutLines places it at the end of the last row it
	 * builds.
	 */
	private View endView;

	/**
	 * Cached during measuring so layoutLines can reserve room for the end view on the last allowed
	 * row.
	 */
	private int endViewWidth;

	/**
	 * 保存每一个ViewGroup中所有的子View（一行中的子View）
	 */
	private List<List<View>> lines = new ArrayList<List<View>>();

	/**
	 * 保存每一个线条的位置
	 */
	private List<Point> linePoints = new ArrayList<Point>();

	/**
	 * 线条之间的间距
	 */
	private int lineSpacing;

	/**
	 * Stroke for the row dividers drawn in onDraw.
	 */
	private Paint linePaint;

	private TagCloudCallback callback;

	public TagCloudView(Context context) {
		this(context, null);
	}

	public TagCloudView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TagCloudView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
		TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.TagCloudView, defStyle, defStyle);
		// Attributes are read by index within the TagCloudView styleable; the defaults are 5 px
		// spacing, one row and a 1 dp divider.
		lineSpacing = typedArray.getDimensionPixelSize(1, 5);
		maxLines = typedArray.getInteger(4, 1);
		int lineColor = typedArray.getResourceId(2, R.color.DDDDDD);
		// This float is treated as dp and converted to pixels below.
		float lineWidth = typedArray.getFloat(3, 1);

		linePaint = new Paint();
		linePaint.setColor(getResources().getColor(lineColor));
		linePaint.setStrokeWidth(TagCloudView.dpToPx(getContext(), lineWidth));
		linePaint.setAntiAlias(true);
		typedArray.recycle();
	}

	/**
	 * Adding 0.5 before truncating rounds to the nearest pixel: 1.3 dp at density 2 gives 2.6,
	 * plus 0.5 is 3.1, truncated to 3.
	 */
	public static int dpToPx(Context ctx, float dpText) {
		final float GESTURE_THRESHOLD_DP = dpText;

		// Convert into pixels
		int gestureThresholdPx = (int) (GESTURE_THRESHOLD_DP * ctx
				.getResources().getDisplayMetrics().density + 0.5f);
		return gestureThresholdPx;
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return super.generateLayoutParams(attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (getVisibility() == View.GONE) {
			setMeasuredDimension(0, 0);
			return;
		}
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// 测量子View
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// Read only after measureChildren, since the end view's width is known only once it is
		// measured.
		if (endView != null) {
			endViewWidth = endView.getMeasuredWidth();
		}
		// layoutLines reads the measured width, so the incoming width is set first.
		setMeasuredDimension(widthSize, heightSize);
		// With an exact height, the rows are still built but the given height is kept.
		if (heightMode == MeasureSpec.EXACTLY) {
			// Still run so that the rows and divider points exist for onLayout and onDraw.
			layoutLines();
			setMeasuredDimension(widthSize, heightSize);
			return;
		}
		// 使用自定义的方法，设置高度
		int height = layoutLines();
		setMeasuredDimension(widthSize, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// 摆放控件
		int top = 0;

		// Rows come from the last layoutLines run; children left out of every row are not laid out
		// here.
		for (int i = 0; !ListUtils.isEmpty(lines) && i < lines.size(); i++) {

			// 当前行最大高度
			top += rowHeight(lines.get(i)) + lineSpacing;

			// Each row restarts at the left edge, with no padding or gap added between tags.
			int left = 0;
			for (int j = 0; j < lines.get(i).size(); j++) {
				// Each child's bottom sits on the row's bottom edge, so shorter tags align down;
				// with lineSpacing 5 and a 40 px row, the first row spans 5 to 45.
				View childView = lines.get(i).get(j);

				// The callback sees each row's last view before that view is positioned.
				if (j == lines.get(i).size() - 1 && callback != null) {
					callback.onLastInLine(childView);
				}

				// 子视图在父视图上的范围
				childView.layout(left, top - childView.getMeasuredHeight(),
						left + childView.getMeasuredWidth(), top);

				left = left + childView.getMeasuredWidth();
			}
		}
	}

	/**
	 * Height of the tallest measured child, or 0 for an empty row.
	 */
	private int rowHeight(List<View> row) {
		int max = 0;
		for (View child : row) {
			max = Math.max(max, child.getMeasuredHeight());
		}
		return max;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each divider spans the full view width starting from its recorded point.
		for (int i = 0; i < linePoints.size(); i++) {
			Point point = linePoints.get(i);
			canvas.drawLine(point.x, point.y, point.x + getWidth(), point.y,
					linePaint);
		}
	}

	/**
	 * 为子View分层
	 * 
	 * @return 所有View高度设置完成后，所占的高度
	 */
	private int layoutLines() {
		// 清空Lines
		lines.clear();
		// The first row is registered only when the first child is seen, so with no children lines
		// stays empty.
		List<View> line = new ArrayList<View>();
		linePoints.clear();

		// 每一行的宽度
		int lineWidth = 0;
		// 累计的总高度
		int lineHeight = lineSpacing;

		// Counts the rows started after the first one.
		int maxLinesReal = 0;

		for (int i = 0; i < getChildCount(); i++) {
			View childView = getChildAt(i);

			int childWidth = childView.getMeasuredWidth();
			int childHeight = childView.getMeasuredHeight();

			// The height starts at lineSpacing plus the first child's height; each later row adds
			// one spacing plus the height of the child that opens it.
			if (i == 0) {
				lines.add(line);
				lineHeight += childHeight;
			}
			// Tag-1 views are always taken; the end view, tagged 2, is taken only once
			// maxLinesReal has reached maxLines.
			if (childView.getTag() != null
					&& (((Integer) childView.getTag()).intValue() == 1 || maxLinesReal
							+ 1 > maxLines)) {
				childView.setVisibility(View.VISIBLE);
				lineWidth += childWidth;
				// Example with a measured width of 300 and tags of width 100, 120 and 90: the
				// running width goes 100, 220, then 310, so the third tag opens a new row.
				if (lineWidth > getMeasuredWidth()) {
					maxLinesReal++;
					line = new ArrayList<View>();
					lines.add(line);
					if(maxLinesReal >= maxLines && !expanded){
						break;
					}
					lineHeight += lineSpacing + childHeight;
					line.add(childView);
					Point point = new Point();
					// The divider's y is lineHeight minus the new child's height, one spacing and
					// half a spacing: with spacing 10 and 40 px tags, lineHeight is 10+40+10+40 =
					// 100, and y is 100-40-10-5 = 45.
					point.set(0, lineHeight - childHeight - lineSpacing - lineSpacing
							/ 2);
					linePoints.add(point);
					lineWidth = 0 + childWidth;
					continue;
				}
				// Applies only on the last allowed row while collapsed, where room must be kept
				// for the end view.
				if (maxLinesReal + 1 == maxLines && !expanded) {
					// The end view is shown when the tags still to come are wider in total than
					// the space left in this row.
					if (visibleWidthFrom(i + 1) > getMeasuredWidth()
							- lineWidth
							&& endView != null) {
						endView.setVisibility(View.VISIBLE);
					}
					// If this child plus the end view overflows, the child is hidden and not
					// added, the end view takes its place, and row building stops; the tags after
					// it keep the INVISIBLE state from setTags.
					if (lineWidth + endViewWidth > getMeasuredWidth()) {
						lineWidth -= childWidth;
						childView.setVisibility(View.INVISIBLE);
						if (endView != null)
							line.add(endView);
						break;
					}
				}
				line.add(childView);
			}
		}
		// Makes the end view, when set, close the last row built, even if the loop never reached
		// it.
		if (endView != null && !line.contains(endView)) {
			line.add(endView);
		}
		// Includes the leading lineSpacing but no spacing below the last row.
		return lineHeight;
	}

	/**
	 * Sums the measured widths of tag-1 children from startIndex onward; the end view and untagged
	 * children are not counted.
	 */
	private int visibleWidthFrom(int startIndex) {
		int rtn = 0;
		for (int i = startIndex; i < getChildCount(); i++) {
			View childView = getChildAt(i);
			if (childView != null && childView.getTag() != null
					&& ((Integer) childView.getTag()).intValue() == 1) {
				rtn += childView.getMeasuredWidth();
			}
		}
		return rtn;
	}

	/**
	 * removeAllViews also drops the end view, so it is added again last; each tag starts invisible
	 * and is shown only if layoutLines places it.
	 */
	public void setTags(List<View> tags) {
		this.tags = tags;
		removeAllViews();
		for (int i = 0; i < tags.size(); i++) {
			tags.get(i).setTag(1);
			tags.get(i).setVisibility(View.INVISIBLE);
			this.addView(tags.get(i));
		}
		if (endView != null) {
			this.addView(endView);
		}
		this.invalidate();
	}

	/**
	 * The view is added directly; a later setTags removes it and adds it back after the tags.
	 */
	public void setEndView(View endView) {
		this.endView = endView;
		endView.setVisibility(View.INVISIBLE);
		endView.setTag(2);
		this.addView(endView);
	}

	/**
	 * Reuses the list from the last setTags call, so setTags must run first.
	 */
	public void toggleExpanded() {
		expanded = !expanded;
		if (callback != null) {
			callback.onExpandChanged(expanded);
		}
		setTags(tags);
	}

	public void setCallBack(TagCloudCallback callBack) {
		this.callback = callBack;
	}

	public interface TagCloudCallback {
		void onLastInLine(View child);

		void onExpandChanged(boolean expanded);
	}
}
