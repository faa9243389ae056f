/*
 * Shows a class application dialog with message text, a teacher name and a round avatar, plus
 * apply, join and close actions. The nested builder gathers values, and create() passes them to
 * the dialog's setters. onCreate then fills the views once and routes all three clicks to one
 * shared listener that switches on the view id. Apply and join go to the caller's
 * ApplyClassListener when one is present and otherwise dismiss, while close always dismisses.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class ClassApplyDialog extends AlertDialog {

	private Context context;
	private String dialogContent;
	private String teacherName;
	private String teacherHead;
	private ApplyClassListener actionListener;
	
	private ClassApplyDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		w.setContentView(R.layout.class_apply_dialog);
		w.setAttributes(lp);

		TextView dialogContentTv = (TextView) findViewById(R.id.dialog_content);
		TextView applyClassTv = (TextView) findViewById(R.id.apply_class_tv);
		TextView joinClassTv = (TextView) findViewById(R.id.join_class_tv);
		// This local ImageView shadows the teacherHead URL field, which is why the field is read
		// as this.teacherHead below.
		ImageView teacherHead = (ImageView) findViewById(R.id.teacher_head);
		TextView teacherNameTv = (TextView) findViewById(R.id.teacher_name);
		ImageView closeIv = (ImageView) findViewById(R.id.close_iv);
		
		if(!TextUtils.isEmpty(dialogContent)) {
			dialogContentTv.setText(dialogContent);
		}
		if(!TextUtils.isEmpty(teacherName)) {
			teacherNameTv.setText(teacherName);
		}
		if(!TextUtils.isEmpty(this.teacherHead)) {
			// Loads the avatar from the URL string as a circle, passing a default drawable along
			// with the target image view.
			ImageLoader.loadCircle(context, this.teacherHead, R.drawable.morentouxiang, teacherHead);
		}
		
		applyClassTv.setOnClickListener(clickListener);
		joinClassTv.setOnClickListener(clickListener);
		closeIv.setOnClickListener(clickListener);
	}
	
	/**
	 * Reads actionListener at click time, not at creation, so a listener set any time before the
	 * click is the one used.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.apply_class_tv:
				// With a listener present the dialog stays open, and the callback decides whether
				// to dismiss it.
				if(actionListener != null) {
					actionListener.onApplyClass();
				}else {
					dismiss();
				}
				
				break;
			case R.id.join_class_tv:
				if(actionListener != null) {
					actionListener.onJoinClass();
				}else {
					dismiss();
				}
				
				break;
			case R.id.close_iv:
				dismiss();
				break;
			default:
				break;
			}
		}
	};

	public void setDialogContent(String dialogContent) {
		this.dialogContent = dialogContent;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setTeacherHead(String teacherHead) {
		this.teacherHead = teacherHead;
	}

	public void setActionListener(ApplyClassListener actionListener) {
		this.actionListener = actionListener;
	}

	public static class ClassApplyDialogBuilder{
		private Context context;
		private String dialogContent;
		private String teacherName;
		private String teacherHead;
		private ApplyClassListener actionListener;
		
		public ClassApplyDialogBuilder(Context context) {
			this.context = context;
		}
		
		public ClassApplyDialogBuilder withDialogContent(String dialogContent) {
			this.dialogContent = dialogContent;
			return this;
		}
		
		public ClassApplyDialogBuilder withTeacherName(String teacherName) {
			this.teacherName = teacherName;
			return this;
		}
		
		public ClassApplyDialogBuilder withActionListener(ApplyClassListener actionListener) {
			this.actionListener = actionListener;
			return this;
		}
		
		/**
		 * Builds a new dialog on each call, and a null string leaves the matching view as the
		 * layout defines it, because onCreate skips empty values.
		 */
		public ClassApplyDialog create() {
			ClassApplyDialog dialog = new ClassApplyDialog(context);
			dialog.setDialogContent(dialogContent);
			dialog.setTeacherName(teacherName);
			dialog.setTeacherHead(teacherHead);
			dialog.setActionListener(actionListener);
			return dialog;
		}
	}
	
	/**
	 * Callbacks for the apply and join buttons, and neither is followed by an automatic dismiss.
	 */
	public interface ApplyClassListener{
		public void onApplyClass();
		public void onJoinClass();
	}
}
