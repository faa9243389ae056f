/*
 * Shows a given bitmap inside a share card stamped with the current time, with WeChat and QQ
 * buttons and a close button. When a bitmap is supplied, the card layout is captured as a new
 * image after layout. That image is handed to ShareUtils together with the two share buttons and
 * the dialog root, and a successful share is reported to AnalyticsTracker with a platform label.
 * Without a bitmap, only the close button is wired.
 */
package app.teacher.code.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ShareUtils;
import com.elrira.yuwen.teacher.R;

public class ClassCheckHanjiaShareDialog extends AlertDialog {

	private Activity activity;

	private Bitmap bitmap;

	public ClassCheckHanjiaShareDialog(Activity activity, Bitmap bitmap) {
		super(activity);
		this.activity = activity;
		this.bitmap = bitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		w.setContentView(R.layout.check_hanjia_dialog_layout);
		w.setAttributes(lp);
		final View parentView = findViewById(R.id.dialog_ll);
		final View shareLl = findViewById(R.id.share_ll);
		ImageView shareImageIv = (ImageView) findViewById(R.id.share_image_iv);
		final ImageView shareQq = (ImageView) findViewById(R.id.share_qq);
		final ImageView shareWechat = (ImageView) findViewById(R.id.share_wechat);
		ImageView closeIv = (ImageView) findViewById(R.id.close_iv);
		TextView shareTimeText = (TextView) findViewById(R.id.share_time_text);
		if (bitmap != null) {
			shareImageIv.setImageBitmap(bitmap);
			// The timestamp is written before the capture is posted, so the captured card includes
			// it.
			shareTimeText.setText("分享于" + DateUtils.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
			// capture the share layout once it has been laid out and hand it to the share menu
			shareLl.post(new Runnable() {
				@Override
				public void run() {
					// This local bitmap is the snapshot of shareLl, separate from the bitmap field
					// shown in the image view.
					Bitmap bitmap = TeacherUtils.captureView(shareLl);
					com.umeng.socialize.media.UMImage image = new com.umeng.socialize.media.UMImage(activity, bitmap);
					ShareUtils shareUtils = new ShareUtils();
					shareUtils.showShareMenuWithMedia(null, shareWechat, shareQq, null, parentView, activity, null, image, "", "", new ShareUtils.ShareResultListener() {
						@Override
						public void onSuccess(com.umeng.socialize.bean.SHARE_MEDIA platform) {
							// Only WEIXIN and QQ get a label, and any other platform is tracked
							// with an empty string.
							String sharePlatform = "";
							if (platform.equals(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)) {
								sharePlatform = "微信";
							} else if (platform.equals(com.umeng.socialize.bean.SHARE_MEDIA.QQ)) {
								sharePlatform = "QQ";
							}
							AnalyticsTracker.trackWinterVacationProgressShare(sharePlatform);
						}

						// Failures are ignored: nothing is tracked and the dialog stays open.
						@Override
						public void onFailure(com.umeng.socialize.bean.SHARE_MEDIA platform) {

						}
					});
				}
			});

		}
		closeIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

	}
}
