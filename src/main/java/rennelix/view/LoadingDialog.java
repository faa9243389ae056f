/*
 * Progress dialog that uses its own layout and custom style, cannot be cancelled by an outside
 * tap, and removes the dim behind its window once started.
 */
package rennelix.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elrira.yuwen.teacher.R;

public class LoadingDialog extends ProgressDialog {

	private ImageView loadingImage;

	public LoadingDialog(Context context) {
		super(context, R.style.custom_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCanceledOnTouchOutside(false);
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.loading_dialog);
		loadingImage = (ImageView) findViewById(R.id.iv_loading);
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getWindow();
		// The dim is cleared in onStart, each time the dialog is shown, by writing the changed
		// attributes back to the window.
		WindowManager.LayoutParams wlp = getWindow().getAttributes();
		// 取消window黑影
		wlp.dimAmount = 0f;
		window.setAttributes(wlp);
	}

}
