/*
 * Shows a non-cancelable dialog with message text, a teacher name, a round avatar and a single
 * go_complain button as the way out. The nested builder collects values, and create() copies them
 * into the dialog through setters. onCreate fills the views once from those fields. The button
 * runs the caller's listener when one is given and otherwise dismisses the dialog.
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

public class ClassPermissionsDialog extends AlertDialog {
	
	private Context context;
	private String dialogContent;
	private String teacherName;
	private String teacherHead;
	private View.OnClickListener doneListener;
	
	private ClassPermissionsDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		w.setContentView(R.layout.class_permissions_dialog);
		w.setAttributes(lp);
		// Back presses and outside touches no longer close the dialog, so the go_complain button
		// is the only exit this class provides.
		setCancelable(false);
		
		TextView dialogContentTv = (TextView) findViewById(R.id.dialog_content);
		TextView goComplain = (TextView) findViewById(R.id.go_complain);
		// This local view shadows the URL field, so the field is reached as this.teacherHead.
		ImageView teacherHead = (ImageView) findViewById(R.id.teacher_head);
		TextView teacherNameTv = (TextView) findViewById(R.id.teacher_name);
		
		// Empty or null values keep the text the layout already has.
		if(!TextUtils.isEmpty(dialogContent)) {
			dialogContentTv.setText(dialogContent);
		}
		if(!TextUtils.isEmpty(teacherName)) {
			teacherNameTv.setText(teacherName);
		}
		if(!TextUtils.isEmpty(this.teacherHead)) {
			ImageLoader.loadCircle(context, this.teacherHead, R.drawable.morentouxiang, teacherHead);
		}

		// A custom listener replaces the dismiss. Because the dialog cannot be cancelled, that
		// listener must dismiss it itself or the dialog stays on screen.
		if(doneListener!=null){
			goComplain.setOnClickListener(doneListener);
		}else{
			goComplain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}
	}
	
	public void setDialogContent(String dialogContent) {
		this.dialogContent = dialogContent;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public void setTeacherHead(String teacherHead) {
		this.teacherHead = teacherHead;
	}
	
	public void setDoneButtonListener(View.OnClickListener doneListener){
		this.doneListener = doneListener;
	}

	public static class ClassPermissionsDialogBuilder{
		private Context context;
		private String dialogContent;
		private String teacherName;
		private String teacherHead;
		private View.OnClickListener doneListener;
		
		public ClassPermissionsDialogBuilder(Context context) {
			this.context = context;
		}
		
		public ClassPermissionsDialogBuilder withTeacherName(String teacherName) {
			this.teacherName = teacherName;
			return this;
		}
		
		public ClassPermissionsDialogBuilder withDoneListener(View.OnClickListener doneListener) {
			this.doneListener = doneListener;
			return this;
		}
		
		/**
		 * Builds a fresh dialog on each call, and any null string leaves the matching view as the
		 * layout defines it.
		 */
		public ClassPermissionsDialog create() {
			ClassPermissionsDialog dialog = new ClassPermissionsDialog(context);
			dialog.setDialogContent(dialogContent);
			dialog.setTeacherName(teacherName);
			dialog.setTeacherHead(teacherHead);
			dialog.setDoneButtonListener(doneListener);
			return dialog;
		}
	}
	
}
