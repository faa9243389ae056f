/*
 * Shows a confirmation dialog for a class application, and its title can name the applicant.
 * Callers build it through the nested builder, which copies the collected name and confirm
 * listener into the dialog through setters. onCreate reads those fields once, when the dialog is
 * first created, so values must be set before the first show. Cancel always dismisses, while
 * confirm either runs the supplied listener or dismisses.
 */
package app.teacher.code.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elrira.yuwen.teacher.R;

public class ClassApplyConfirmDialog extends AlertDialog {

	private Context context;
	private String applicantName;
	private View.OnClickListener doneListener;
	
	/**
	 * Private, so instances come only from ClassApplyConfirmDialogBuilder.create().
	 */
	private ClassApplyConfirmDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		w.setContentView(R.layout.class_apply_confirm_dialog);
		w.setAttributes(lp);

		TextView titleTv = (TextView) findViewById(R.id.title_tv);
		TextView confirmTv = (TextView) findViewById(R.id.confirm_tv);
		TextView cancelTv = (TextView) findViewById(R.id.cancel_tv);
		
		// An empty or null name leaves the layout's own title text in place instead of formatting
		// the string resource with it.
		if(!TextUtils.isEmpty(applicantName)) {
			titleTv.setText(context.getString(R.string.make_sure_to_apply,applicantName));
		}

		// A supplied listener fully replaces the default dismiss, so it must close the dialog
		// itself if that is wanted.
		if(doneListener!=null){
			confirmTv.setOnClickListener(doneListener);
		}else{
			confirmTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}

		cancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}


	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public void setDoneButtonListener(View.OnClickListener doneListener){
		this.doneListener = doneListener;
	}

	public static class ClassApplyConfirmDialogBuilder{
		private Context context;
		private String applicantName;
		private View.OnClickListener doneListener;
		
		public ClassApplyConfirmDialogBuilder(Context context) {
			this.context = context;
		}
		
		public ClassApplyConfirmDialogBuilder withApplicantName(String applicantName) {
			this.applicantName = applicantName;
			return this;
		}
		
		public ClassApplyConfirmDialogBuilder withDoneListener(View.OnClickListener doneListener) {
			this.doneListener = doneListener;
			return this;
		}
		
		/**
		 * Each call builds a fresh dialog from the builder's current values, and any unset value
		 * passes through as null.
		 */
		public ClassApplyConfirmDialog create() {
			ClassApplyConfirmDialog dialog = new ClassApplyConfirmDialog(context);
			dialog.setApplicantName(applicantName);
			dialog.setDoneButtonListener(doneListener);
			return dialog;
		}
	}
}
