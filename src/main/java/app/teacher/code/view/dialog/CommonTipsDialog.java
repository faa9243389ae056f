/*
 * Shows a general tip dialog with a title, an optional leading title drawable, an optional icon,
 * plain or styled content, one action button and a close button. The nested builder collects
 * settings, and create() copies them in through setters. initViews then applies them to the views
 * of the layout from getLayoutId. The action button only calls the caller's
 * CommonTipsClickListener, which receives the dialog so it can dismiss it, while the close button
 * dismisses directly.
 */
package app.teacher.code.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseDialog;
import com.elrira.yuwen.teacher.R;

public class CommonTipsDialog extends BaseDialog {

	private String title, content, buttonText;
	private SpannableString spannableContent;
	private int iconRes, drawableRes;
	private CommonTipsClickListener clickListener;
	private boolean showCloseButton = true;
	private boolean centerContent = false;
	/**
	 * Used in initViews to look up the drawable for drawableRes.
	 */
	Context context;

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_envalute_success;
	}

	/**
	 * Dismisses the dialog whenever its window is detached, after the base handling runs.
	 */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		dismiss();
	}

	@Override
	protected void initViews() {
		TextView tvTitle = (TextView) findViewById(R.id.titleTv);
		TextView tvContent = (TextView) findViewById(R.id.contentTv);
		TextView tvContentBtn = (TextView) findViewById(R.id.btnTv);
		ImageView ivTitle = (ImageView) findViewById(R.id.titleIv);
		if (centerContent) {
			tvContent.setGravity(Gravity.CENTER);
		}

		// The title is set even when null, which clears any text the layout had.
		tvTitle.setText(title);

		if (!TextUtils.isEmpty(content)) {
			tvContent.setText(content);
		}

		// Styled content is applied after plain content, so when both are non-empty the styled
		// text is what shows.
		if (!TextUtils.isEmpty(spannableContent)) {
			tvContent.setText(spannableContent);
		}

		tvContentBtn.setText(buttonText);

		// A value of 0 means no drawable. setBounds is needed because setCompoundDrawables draws
		// with the drawable's existing bounds, and the padding of 5 is in pixels.
		if(drawableRes != 0){
			Drawable singleImg = context.getResources().getDrawable(drawableRes);
			singleImg.setBounds(0, 0, singleImg.getIntrinsicWidth(), singleImg.getIntrinsicHeight());
			tvTitle.setCompoundDrawables(singleImg,null,null,null);
			tvTitle.setCompoundDrawablePadding(5);
		}

		// An icon id of 0 hides the icon view entirely, so it takes no space.
		if (iconRes != 0) {
			ivTitle.setImageResource(iconRes);
		}else {
			ivTitle.setVisibility(View.GONE);
		}

		findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// The close listener is attached either way, and hiding only removes the button from view.
		if (!showCloseButton) {
			findViewById(R.id.closeIv).setVisibility(View.GONE);
		}

		tvContentBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no listener set, the button does nothing and the dialog stays open.
				if (clickListener != null) {
					clickListener.onButtonClick(CommonTipsDialog.this);
				}
			}
		});

	}

	public void setCenterContent(boolean centerContent) {
		this.centerContent = centerContent;
	}

	/**
	 * Protected, so code outside this package and its subclasses creates the dialog through
	 * CommonTipsDialogBuilder.
	 */
	protected CommonTipsDialog(Context context) {
		super(context);
		this.context = context;
	}

	public void setTitleText(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}

	public void setmOnclickListener(CommonTipsClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setSpannableContent(SpannableString sp) {
		spannableContent = sp;
	}

	public void setIconRes(int resId) {
		this.iconRes = resId;
	}

	public void setDrawableRes(int resId) {
		this.drawableRes = resId;
	}

	public void setShowCloseButton(boolean showCloseButton) {
		this.showCloseButton = showCloseButton;
	}

	/**
	 * A single callback that receives the dialog, so the handler can dismiss it.
	 */
	public static abstract class CommonTipsClickListener {
		public abstract void onButtonClick(android.app.Dialog dialog);
	}

	public static class CommonTipsDialogBuilder {

		private Context context;
		private String title;
		private String content;
		private String buttonText;
		private SpannableString spannableContent;
		private int iconRes;
		private int drawableRes;
		private CommonTipsClickListener clickListener;
		/**
		 * These defaults match the dialog's own: close button shown, content not centered, and
		 * resource ids of 0 meaning none.
		 */
		private boolean showCloseButton = true;
		private boolean centerContent = false;

		public CommonTipsDialogBuilder(Context context) {
			this.context = context;
		}

		public CommonTipsDialogBuilder withClickListener(CommonTipsClickListener clickListener) {
			this.clickListener = clickListener;
			return this;
		}

		public CommonTipsDialogBuilder withTitle(String title) {
			this.title = title;
			return this;
		}

		public CommonTipsDialogBuilder withContent(String content) {
			this.content = content;
			return this;
		}

		public CommonTipsDialogBuilder withButtonText(String buttonText) {
			this.buttonText = buttonText;
			return this;
		}

		public CommonTipsDialogBuilder withSpannableContent(SpannableString spannableContent) {
			this.spannableContent = spannableContent;
			return this;
		}

		public CommonTipsDialogBuilder withIconRes(int resId) {
			this.iconRes = resId;
			return this;
		}

		public CommonTipsDialogBuilder withDrawableRes(int resId) {
			this.drawableRes = resId;
			return this;
		}

		public CommonTipsDialogBuilder withCenterContent(boolean showNegativeButton) {
			this.centerContent = showNegativeButton;
			return this;
		}

		/**
		 * Returns a new dialog on each call, typed as plain Dialog. Setter order does not matter
		 * because initViews reads all the fields together.
		 */
		public Dialog create() {
			CommonTipsDialog dialog = new CommonTipsDialog(context);
			dialog.setTitleText(title);
			dialog.setContent(content);
			dialog.setButtonText(buttonText);
			dialog.setmOnclickListener(clickListener);
			dialog.setSpannableContent(spannableContent);
			dialog.setIconRes(iconRes);
			dialog.setShowCloseButton(showCloseButton);
			dialog.setCenterContent(centerContent);
			dialog.setDrawableRes(drawableRes);
			return dialog;
		}

	}
}
