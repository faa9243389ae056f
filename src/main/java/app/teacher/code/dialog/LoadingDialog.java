/*
 * Loading dialog with an animated image and an optional caption; the animation starts with each
 * show and stops on dismiss.
 */
package app.teacher.code.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrira.library.R;

public class LoadingDialog extends AlertDialog {

	private ImageView loadingImage;
	private TextView loadingText;

	public LoadingDialog(Context context) {
		this(context, 0);
	}

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These views exist only after this runs, which happens on the first show, so
		// setLoadingText must follow show.
		setContentView(R.layout.dialog_rice_cake_loading);
		loadingImage = (ImageView) findViewById(R.id.iv_loading);
		loadingText = (TextView) findViewById(R.id.tv_loading);
		setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void show() {
		super.show();
		// Looks the image up again if show is reached without onCreate having set it; the image's
		// drawable must be an AnimationDrawable.
		if (loadingImage == null) {
			loadingImage = ((ImageView) findViewById(R.id.iv_loading));
		}
		((AnimationDrawable) loadingImage.getDrawable()).start();
	}
	
	@Override
	public void dismiss() {
		if (loadingImage != null && loadingImage.getDrawable() != null) {
			((AnimationDrawable)loadingImage.getDrawable()).stop();
		}	
		super.dismiss();
	}

	public void setLoadingText(String text) {
		// Null or empty text hides the caption; otherwise the caption is shown with the given
		// text.
		if (TextUtils.isEmpty(text)) {
			loadingText.setVisibility(View.GONE);
		} else {
			loadingText.setText(text);
			loadingText.setVisibility(View.VISIBLE);
		}
	}
}
