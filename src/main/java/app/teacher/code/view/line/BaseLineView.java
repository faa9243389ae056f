/*
 * A matching-exercise board that draws straight connection lines between a left column and a right
 * column of equally tall rows. Each point is addressed by one index: even indices are on the left
 * edge, odd indices are on the right edge, and index / 2 is the row. Callers set the row height
 * and the row count first, then add lines one at a time through connect, or replace them in bulk
 * from "left-right" strings. Answer lines and wrong lines are kept in separate lists and drawn in
 * two colours on each draw pass.
 */
package app.teacher.code.view.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.common.code.utils.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseLineView extends View {
	Paint paint = new Paint();
	private Context context;

	private Rect bounds;
	private int itemCount;
	private int itemHeight;

	/**
	 * The connect method edits only answerLines; wrongLines stays null until setWrongList is first
	 * called.
	 */
	List<LineSegment> answerLines;
	List<LineSegment> wrongLines;

	// View上点的集合
	List<Point> points;

	public BaseLineView(Context context) {
		this(context, null);
		this.context = context;
	}

	public BaseLineView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaintAndLists();
		bounds = new Rect();
	}

	public BaseLineView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// In UNSPECIFIED mode neither switch matches, so that dimension is measured as 0.
		int heightVal = 0;
		int widthVal = 0;

		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		switch (widthMode) {
		case MeasureSpec.AT_MOST:
			// This class only creates bounds as a new Rect, so in AT_MOST mode the result is the
			// padding plus the size that Rect holds.
			widthVal = getPaddingLeft() + getPaddingRight() + bounds.width();
			break;
		case MeasureSpec.EXACTLY:
			widthVal = widthSize;
			break;
		}

		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		switch (heightMode) {
		case MeasureSpec.AT_MOST:
			heightVal = getPaddingTop() + getPaddingBottom() + bounds.height();
			break;
		case MeasureSpec.EXACTLY:
			heightVal = heightSize;
			break;
		}

		setMeasuredDimension(widthVal, heightVal);
		// Points depend on the measured width, so they are rebuilt after setMeasuredDimension on
		// every measure pass.
		computePoints();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Answer lines are drawn first and wrong lines second, so a wrong line on the same two
		// points is painted over the answer line.
		if (null != answerLines && answerLines.size() > 0) {
			paint.setColor(Color.parseColor("#35b9ff"));
			for (int i = 0; i < answerLines.size(); i++) {
				drawLine(answerLines.get(i), canvas);
			}
		}

		if (null != wrongLines && wrongLines.size() > 0) {
			paint.setColor(Color.parseColor("#fe8e73"));
			for (int i = 0; i < wrongLines.size(); i++) {
				drawLine(wrongLines.get(i), canvas);
			}
		}

	}
	/**
	 * Returns the same list object that connect and setAnswerLineList change, not a copy.
	 */
	public List<LineSegment> getmList() {
		return answerLines;
	}

	/**
	 * 初始化画笔和存储画线的集合
	 */
	private void initPaintAndLists() {
		setupPaint();
		answerLines = new ArrayList<LineSegment>();
	}

	/**
	 * 设置画笔的属性（红色，线宽为5px，抗锯齿，圆头线帽）
	 */
	private void setupPaint() {
		paint.setColor(Color.RED);
		paint.setStrokeWidth(5.0f);
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	/**
	 * 计算出View的Item上每个点的位置，存到points集合
	 */
	private void computePoints() {
		points = new ArrayList<Point>();
		for (int i = 0; i < itemCount; i++) {
			points.add(pointAt(i));
		}
	}

	/**
	 * The row height must be set before this is called, and the view must already have layout
	 * params, or params.height throws a NullPointerException. For example, a row height of 70 and
	 * a count of 4 give a height of 280.
	 */
	public void setSize(int count){
		itemCount = count;

		ViewGroup.LayoutParams params = getLayoutParams();
		params.height = itemHeight * count;
		setLayoutParams(params);
	}

	/**
	 * 传入点的序号（偶数为左侧，奇数为右侧），返回该点的坐标
	 *
	 * @param index    点的序号
	 * @return 坐标点
	 */
	private Point pointAt(int index) {
		// For example, with itemHeight 100, index 5 is on the right edge (x = measured width), and
		// y = 50 + 100 * (5 / 2) = 250.
		int half = itemHeight / 2;
		int startX = (index % 2)*getMeasuredWidth();
		int startY = half + half * 2 * (index / 2);
		return new Point(startX, startY);
	}


	public void setItemHeight(int height){
		itemHeight = height;
	}
	
	/**
	 * Pairs on the same side are ignored. If either endpoint is already used, every answer line
	 * that shares the left index or the right index is dropped before the new line is added, so
	 * each point keeps at most one line.
	 */
	public void connect(int leftIndex, int rightIndex) {
		
		boolean bigConflict = hasConflict(leftIndex, rightIndex);

		if (!bigConflict) {
			
			boolean smallConflict = isSameSide(leftIndex, rightIndex);
			if(smallConflict){
				return;
			}
			
			// 无冲突操作
			answerLines.add(new LineSegment(leftIndex, rightIndex));
		} else {
			// 有冲突操作
			boolean smallConflict = isSameSide(leftIndex, rightIndex);
			if(smallConflict){
				return;
			}
			
			
			// Uses the iterator's remove so that matching lines can be deleted while the list is
			// being walked.
			Iterator<LineSegment> it = answerLines.iterator();
			while (it.hasNext()) {
				LineSegment me = it.next();
				if (me.getLeftIndex() == leftIndex || me.getRightIndex() == rightIndex) {
					it.remove();
				} else {
					continue;
				}
			}

			answerLines.add(new LineSegment(leftIndex, rightIndex));
		}

		// This is reached only when a line was added; the early returns for same-side pairs skip
		// the redraw.
		invalidate();
	}

	/**
	 * 判断两个点是否在同一侧（同为偶数或同为奇数）
	 */
	private boolean isSameSide(int leftIndex, int rightIndex) {
		// For example, 2 and 4 are both even, so they count as the same side, while 2 and 5 do
		// not.
		boolean smallConflict = ((leftIndex % 2 == 0 && rightIndex % 2 == 0) || (leftIndex % 2 != 0 && rightIndex % 2 != 0));
		return smallConflict;
	}

	/**
	 * 判断是否有对应的连线
	 */
	private boolean hasConflict(int leftIndex, int rightIndex) {
		// Only the first index of the stored line is compared with leftIndex, and only the second
		// with rightIndex, so the caller must pass the even index first.
		if (answerLines.size() > 0) {
			for (int i = 0; i < answerLines.size(); i++) {
				LineSegment me = answerLines.get(i);
				if (me.getLeftIndex() == leftIndex || me.getRightIndex() == rightIndex) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 在Canvas上画直线
	 */
	private void drawLine(LineSegment me, Canvas canvas) {
		canvas.drawLine(me.getStartX(), me.getStartY(), me.getEndX(), me.getEndY(), paint);
	}

	/**
	 * 封装起始点属性
	 */
	public class LineSegment {
		int leftIndex;
		int rightIndex;

		int startX;
		int startY;
		int endX;
		int endY;

		public LineSegment(int leftIndex, int rightIndex) {
			// The getters read coordinates from the current item height and measured width, so
			// this segment follows later size changes.
			Point p1 = pointAt(leftIndex);
			Point p2 = pointAt(rightIndex);
			this.startX = p1.x;
			this.startY = p1.y;
			this.endX = p2.x;
			this.endY = p2.y;
			this.leftIndex = leftIndex;
			this.rightIndex = rightIndex;
		}

		public int getLeftIndex() {
			return leftIndex;
		}

		public int getRightIndex() {
			return rightIndex;
		}

		public int getStartX() {
			return pointAt(leftIndex).x;
		}

		public int getStartY() {
			return pointAt(leftIndex).y;
		}

		public int getEndX() {
			return pointAt(rightIndex).x;
		}

		public int getEndY() {
			return pointAt(rightIndex).y;
		}

	}
	/**
	 * Each entry is "row-row", with the rows counted from zero. For example, "0-2" becomes the
	 * even index 0 and the odd index 5. A non-numeric part throws NumberFormatException, and an
	 * entry with no '-' throws ArrayIndexOutOfBoundsException.
	 */
	public void setAnswerLineList(List<String> other){
		if(answerLines != null){
			answerLines.clear();
		}else{
			answerLines = new ArrayList<LineSegment>();
		}

		if(!ListUtils.isEmpty(other)){
			for(int i =0 ;i<other.size();i++){
				String entry = other.get(i);
				String[] rows= entry.split("-");
				
				answerLines.add(new LineSegment(Integer.parseInt(rows[0]) * 2,Integer.parseInt(rows[1]) * 2 + 1));

			}
		}

		invalidate();
	}
	public void setWrongList(List<String> other){
		if(wrongLines != null){
			wrongLines.clear();
		}else{
			wrongLines = new ArrayList<LineSegment>();
		}
		
		if(!ListUtils.isEmpty(other)){
			for(int i =0 ;i<other.size();i++){
				String entry = other.get(i);
				String[] rows= entry.split("-");
				// Uses the same "row-row" format and index mapping as setAnswerLineList.
				wrongLines.add(new LineSegment(Integer.parseInt(rows[0]) * 2,Integer.parseInt(rows[1]) * 2 + 1));

			}
		}
		
		invalidate();
	}
	

}
