/*
 * Collapses a long text to a line limit and lets a toggle view animate the whole layout between
 * that collapsed height and the full text height. The content TextView and the toggle are looked
 * up by id once inflation finishes, so both ids must be among the inflated children. setText or
 * bindText sets measurePending, and only then does onMeasure measure the text with no line limit,
 * decide whether the toggle is needed and record fullTextHeight and collapsedHeight. onClick later
 * animates between those two heights with ExpandAnimation and blocks child touches until the
 * animation ends. bindText keeps each row's state in a caller-owned SparseBooleanArray, so
 * recycled rows return in the right state.
 */
package app.teacher.code.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

/**
 * 可展开的TextView
 */
public class ExpandableTextView extends RelativeLayout implements View.OnClickListener {

	private static final String TAG = ExpandableTextView.class.getSimpleName();

	// 折叠状态时TextView的最大行数
	private int maxLines;
	// 展开/折叠切换过程持续时长（单位毫秒）
	private int animDuration;
	// 内容“变暗”的程度（0-1之间，值越小变暗程度越大，为1时无变暗效果）
	private float dimAlpha;
	// 用于展开/折叠切换 的 View
	protected View expandCollapseView;
	// “展开”图标
	private Drawable expandDrawable;
	// “收起”图标
	private Drawable collapseDrawable;

	// 展开/折叠状态监听器
	private OnExpandStateChangeListener expandStateListener;

	// 内容TextView（需要展开/折叠的View）
	protected TextView textView;

	// 表示此View此时是否处于折叠状态
	private boolean expanded = true;

	/**
	 * True after setText until the next onMeasure handles it; while false, onMeasure does a plain
	 * measure and keeps the stored heights.
	 */
	private boolean measurePending;
	// 记录内容真实高度的值
	private int fullTextHeight;
	// 外层布局与内容布局的高度差
	private int heightOffset;
	// 折叠状态时外层布局的默认高度值
	private int collapsedHeight;

	/**
	 * Set in onClick and cleared when the animation ends; onInterceptTouchEvent returns it, so
	 * children receive no touches mid-animation.
	 */
	private boolean animating;

	/**
	 * Supplied by bindText and null until then, which is why onClick checks it before saving the
	 * new state under position.
	 */
	private SparseBooleanArray expandStates;

	private int position;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}

	public ExpandableTextView(Context context) {
		this(context, null);
	}

	private static boolean hasAlphaSupport() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * On API 11 and later the alpha is set directly; on earlier versions a zero-length
	 * AlphaAnimation that is kept after it ends produces the same dim.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private static void setViewAlpha(View v, float alpha) {
		if (hasAlphaSupport()) {
			v.setAlpha(alpha);
		} else {
			AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
			animation.setDuration(0);
			animation.setFillAfter(true);
			v.startAnimation(animation);
		}
	}

	/**
	 * The top of the line after the last one equals the height of every laid-out line, to which
	 * the compound padding is added. The TextView must already have a Layout, so this is only
	 * called after a measure pass.
	 */
	private static int getTextHeight(TextView textView) {
		return textView.getLayout().getLineTop(textView.getLineCount()) + textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
	}

	@Override
	public void onClick(View v) {
		// The flag is true in the collapsed state, as onMeasure shows, so flipping it first makes
		// the branches below read the new state. Collapsing runs back to collapsedHeight;
		// expanding grows by the hidden part of the text, e.g. height 200, TextView 160 and
		// fullTextHeight 400 give a target of 440.
		if(expandCollapseView.getVisibility() == View.VISIBLE) {
			expanded = !expanded;
			updateToggleView(expandCollapseView);
			if(null != expandStates) {
				expandStates.put(position, expanded);
			}

			animating = true;

			Animation animation;
			if (expanded) {
				animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
			} else {
				animation = new ExpandAnimation(this, this.getHeight(), this.getHeight() + fullTextHeight - textView.getHeight());
			}
			animation.setFillAfter(true);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				    setViewAlpha(textView, dimAlpha);
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					clearAnimation();
					animating = false;
					if (null != expandStateListener) {
						// The listener is told the state that was reached: !expanded is true once
						// the full text shows.
						expandStateListener.onExpandStateChanged(textView, !expanded);
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
			// Drops any animation still attached before the new one starts.
			clearAnimation();
			startAnimation(animation);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return animating;
	}

	@Override
	protected void onFinishInflate() {
		initViews();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// while this TextView is measuring height, maxLine may be changed,
		// so force this TextView to remeasure
		if (!measurePending || getVisibility() == View.GONE) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		// Cleared first, so the two super.onMeasure calls below and any later passes don't repeat
		// this work.
		measurePending = false;

		// 先以不限行数的状态测量
		expandCollapseView.setVisibility(View.GONE);
		// With the toggle hidden and no line limit, the first pass reports the text's full line
		// count and height.
		textView.setMaxLines(Integer.MAX_VALUE);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// 至此完成未折叠状态的测量
		// 如果折叠的行数小于设置的最大行数，则不显示切换按钮
		if (textView.getLineCount() <= maxLines) {
			// Short text returns here with the toggle still hidden and no line limit applied.
			return;
		}
		fullTextHeight = getTextHeight(textView);

		// Only the collapsed state is clamped; an expanded row keeps all its lines.
		if (expanded) {
			textView.setMaxLines(maxLines);
		}
		expandCollapseView.setVisibility(View.VISIBLE);

		//重新测量
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// In the collapsed state, this clamped pass also records collapsedHeight, the height
		// onClick animates back to.
		if (expanded) {
			// not enough information to get height offset in xml file, so
			// calculate later
			textView.post(new Runnable() {

				@Override
				public void run() {
					// Runs after layout, when both real heights are known; ExpandAnimation
					// subtracts this offset from each animated height to get the TextView's cap.
					heightOffset = getHeight() - textView.getHeight();
				}
			});
			// get collapsed height of the whole view
			collapsedHeight = getMeasuredHeight();
		}
	}

	public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
		expandStateListener = listener;
	}

	public CharSequence getText() {
		if (textView == null) {
			return "";
		}
		return textView.getText();
	}

	public void setText(CharSequence text) {
		// Flags the next onMeasure to recompute; empty text hides the whole view, which also
		// starts out hidden from readAttributes.
		measurePending = true;
		textView.setText(text);
		setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
	}

	/**
	 * setText for a recycled row: the row's state is kept in states under position.
	 */
	public void bindText(CharSequence text, SparseBooleanArray states, int position) {
		expandStates = states;
		this.position = position;
		// A row with no saved state defaults to true, the collapsed state.
		expanded = states.get(position, true);
		clearAnimation();
		updateToggleView(expandCollapseView);
		// ExpandAnimation leaves a fixed pixel height in the layout params, so the height is reset
		// here before the new text is measured; the view must already have layout params from its
		// parent.
		getLayoutParams().height = LayoutParams.WRAP_CONTENT;
		setText(text);
		requestLayout();
	}

	public void setMaxLines(int maxLines) {
		// The new limit reaches the collapsed layout at the next measure pass that runs with
		// measurePending set.
		this.maxLines = maxLines;
		textView.setMaxLines(this.maxLines);
	}

	/**
	 * 读取自定义属性
	 */
	private void readAttributes(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
		// When an attribute is absent, the defaults are 8 lines, 300 ms and 0.7 alpha.
		maxLines = a.getInt(4, 8);
		animDuration = a.getInt(1, 300);
		dimAlpha = a.getFloat(0, 0.7f);
		expandDrawable = a.getDrawable(3);
		collapseDrawable = a.getDrawable(2);
		a.recycle();

		setVisibility(View.GONE);
	}

	private void initViews() {
		textView = (TextView) findViewById(R.id.expandable_text);
		expandCollapseView = findViewById(R.id.expand_collapse);
		updateToggleView(expandCollapseView);
		expandCollapseView.setOnClickListener(this);
	}

	/**
	 * A TextView toggle gets a label and an ImageButton gets one of the two drawables; any other
	 * view type is left unchanged.
	 */
	private void updateToggleView(View expandCollapse) {
		if (expandCollapse instanceof TextView) {
			((TextView) expandCollapseView).setText(expanded ? "全文" : "收起");
		} else if (expandCollapse instanceof ImageButton) {
			((ImageButton) expandCollapseView).setImageDrawable(expanded ? expandDrawable : collapseDrawable);
		}
	}

	class ExpandAnimation extends Animation {
		private final int startHeight;
		private final int endHeight;
		private final View targetView;

		public ExpandAnimation(View targetView, int startHeight, int endHeight) {
			this.targetView = targetView;
			this.startHeight = startHeight;
			this.endHeight = endHeight;
			setDuration(animDuration);
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// Height moves linearly, e.g. start 200, end 440 and interpolatedTime 0.5 give 320.
			// The TextView is then capped at 320 minus heightOffset, so its text is cut at the
			// same pace.
			int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);

			textView.setMaxHeight(newHeight - heightOffset);
			// Text fades from dimAlpha back to full opacity over the run; a dimAlpha of exactly 1
			// skips the alpha work.
			if (Float.compare(dimAlpha, 1.0f) != 0) {
				setViewAlpha(textView, dimAlpha + (1 - dimAlpha) * interpolatedTime);
			}

			targetView.getLayoutParams().height = newHeight;
			targetView.requestLayout();
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
		}

		@Override
		public boolean willChangeBounds() {
			return true;
		}
	}

	public interface OnExpandStateChangeListener {

		/**
		 * Called when the expand/collapse animation has been finished
		 *
		 * @param textView  - TextView being expanded/collapsed
		 * @param isExpanded - true if the TextView has been expanded
		 */
		public void onExpandStateChanged(TextView textView, boolean isExpanded);
	}

}
