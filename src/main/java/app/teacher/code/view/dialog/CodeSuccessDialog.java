/*
 * Shows a success dialog from a fixed layout using the dialog style.
 */
package app.teacher.code.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.elrira.yuwen.teacher.R;

public class CodeSuccessDialog extends Dialog {

	public CodeSuccessDialog(Context context) {
		super(context,R.style.dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setContentView(R.layout.dialog_code_success);
		WindowManager.LayoutParams params = window.getAttributes();
		// Sets the width in the window's layout params to 85% of the screen width, truncated to
		// int, so for example 1080 px gives 918.
		params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels*0.85);
	}
	
}
