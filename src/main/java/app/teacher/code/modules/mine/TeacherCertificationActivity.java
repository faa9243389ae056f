/*
 * Runs the teacher-certification screen as a small state machine driven by the state field.
 * Tapping the upload area moves it from 0 to 1 and reveals the photo area. That area requests
 * CAMERA, captures to a fixed file, compresses it, and passes the result to the presenter's
 * uploadCertificate. The presenter then calls back initHotLine, initUnderReview (which sets state
 * 3) and showSkipView to fill in contact details, switch to the under-review layout, or offer
 * skipping. The "forwardPath" and "from" extras read at start-up feed analytics and the presenter,
 * and decide where the under-review question button leads.
 */
package app.teacher.code.modules.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ContactWayData;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.lessonresource.SharePopupWindow;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.util.SpanUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.view.dialog.NomalIosDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ImageCompressUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.StorageUtils2;
import com.elrira.library.base.ActivityStack;
import com.elrira.yuwen.teacher.R;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class TeacherCertificationActivity extends BaseTeacherActivity<CertificateContract.CertificatePresenter> implements CertificateContract.CertificateView {
	@BindView(R.id.take_photo_iv)
	ImageView take_photo_iv;
	@BindView(R.id.updata_tv)
	TextView updata_tv;
	@BindView(R.id.updata_ll)
	View updata_ll;
	@BindView(R.id.image_updata)
	ImageView image_updata;
	@BindView(R.id.text_updata)
	TextView text_updata;
	@BindView(R.id.updata_rl)
	View updata_rl;
	@BindView(R.id.tips_ll1)
	View tips_ll1;
	@BindView(R.id.tips_ll2)
	View tips_ll2;
	@BindView(R.id.tip_tv)
	View tip_tv;
	@BindView(R.id.weichat_tv)
	TextView weichat_tv;
	@BindView(R.id.weichat_iv)
	ImageView weichat_iv;
	@BindView(R.id.underreview_tv)
	TextView underreview_tv;
	@BindView(R.id.root_ll)
	LinearLayout root_ll;
	@BindView(R.id.tip_tv1)
	TextView tip_tv1;
	@BindView(R.id.skip_tv)
	View skip_tv;//跳过按钮
	/**
	 * Only 0, 1 and 3 are ever assigned. The upload-area tap acts only in state 0, so once it has
	 * been used or review has begun, further taps do nothing.
	 */
	private int state = 0;//0:未上传  1:拍照上传  3:审核中

	private String filePath;
	private File cameraFile;
	private NomalIosDialog nomalIosDialog;
	/**
	 * Bundle.getString returns null for a missing key, so when extras exist without "forwardPath"
	 * this becomes null despite the "" default.
	 */
	private String forwardPath = "";

	private String wechatCode;//微信号
	private String from;


	@Override
	protected CertificateContract.CertificatePresenter createPresenter() {
		return new CertificatePresenterImpl();
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.teacher_certification_layout;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	public int defaultThemeId() {
		return R.drawable.shape_black;
	}


	@Override
	protected void initViewsAndEvents() {
		initToolBar("");
		ymlToolbar.setTitleBgColor(Color.WHITE);
		ymlToolbar.setTitleTextColor(Color.parseColor("#333333"));
		ymlToolbar.setLeftImage(R.drawable.icon_left_black);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			forwardPath = extras.getString("forwardPath");
			from = extras.getString("from");
			// The certificate-click event is only tracked when a non-empty forwardPath was passed
			// in.
			if (!TextUtils.isEmpty(forwardPath)) {
				AnalyticsTracker.trackCertificateClick(forwardPath);
			}
		}
		tip_tv1.setText("• 认证成功有资格参与出题，每出完一本书可获得约500教育基金\n• 随时随地提现到支付宝，实时到账");

	}

	@OnClick({R.id.updata_ll, R.id.weichat_tv, R.id.updata_rl, R.id.underreview_out_question_tv,R.id.skip_tv})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.updata_ll:
				// Switches the layout from the intro tips to the photo-taking view with its sample
				// background.
				if (state == 0) {
					initToolBar("");
					state = 1;
					updata_ll.setVisibility(View.GONE);
					take_photo_iv.setVisibility(View.VISIBLE);
					tip_tv.setVisibility(View.GONE);
					tips_ll1.setVisibility(View.GONE);
					tips_ll2.setVisibility(View.VISIBLE);
					updata_rl.setVisibility(View.VISIBLE);
					take_photo_iv.setImageResource(R.drawable.teacher_certification_bg);
				}

				break;
			case R.id.skip_tv://跳过
				NomalIosDialog.NomalIosDialogBuilder builder = new NomalIosDialog.NomalIosDialogBuilder(this);
				builder.setTitle("确认跳过吗？")
						.setContent("完成教师认证才能进行提现哦～")
						.setDoneText("");
				// The dialog's button reports RESULT_OK to the caller even though certification
				// was skipped. The nomalIosDialog field is assigned below before the dialog is
				// shown, so it is set by the time this listener runs.
				builder.setOnebtnListener(view -> {
					setResult(RESULT_OK);
					finish();
					nomalIosDialog.dismiss();
				});
				nomalIosDialog = builder.build();
				nomalIosDialog.show();
				break;

			case R.id.updata_rl:
				checkPermission();
				break;

			case R.id.weichat_tv:
				toast("");
				// After 2000 ms the code copies wechatCode into the clipboard; string
				// concatenation turns a null value into "null". It then launches the external
				// app's launcher activity by explicit component. If the app is absent, or anything
				// else throws, a failure toast is shown instead.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							ClipboardManager cm = (ClipboardManager) TeacherCertificationActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
							cm.setText(""+wechatCode);
							Intent intent = new Intent();
							ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
							intent.setAction(Intent.ACTION_MAIN);
							intent.addCategory(Intent.CATEGORY_LAUNCHER);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setComponent(cmp);
							startActivity(intent);
						} catch (Exception e) {
							toast("打开微信失败！");
						}
					}
				},2000);

				break;

			case R.id.underreview_out_question_tv:
				// With no "from" extra, the button tracks the event and opens a web page. With a
				// "from" extra, it closes only the first WebViewActivity found in the stack,
				// removes it from ActivityStack, opens the index page and finishes this screen.
				if (TextUtils.isEmpty(from)) {
					AnalyticsTracker.trackCertificatingMakeQuestion();
					TeacherUtils.openWebPage(TeacherCertificationActivity.this, "");
				} else {
					for (Activity activity : ActivityStack.getInstance().getActivities()) {
						if (activity instanceof WebViewActivity) {
							activity.finish();
							ActivityStack.getInstance().removeActivity(activity);
							break;
						}
					}
					SubjectStudyPrefKeys.openIndexPage(mContext);
					finish();
				}
				break;
		}
	}

	@Override
	public void showLoading() {
		showLoadingDialog();
	}

	@Override
	public void dissLoading() {
		dismissLoadingDialog();
	}

	@Override
	public void showNetError() {

	}

	@Override
	public void toast(String msg) {
		showToast(msg);
	}

	/**
	 * After a CAMERA grant under request code 0, EasyPermissions invokes this again and it
	 * continues to the camera.
	 */
	@AfterPermissionGranted(0)
	public void checkPermission() {
		String[] perms = {Manifest.permission.CAMERA};
		if (EasyPermissions.hasPermissions(this, perms)) {
			selectPicFromCamera();
		} else {
			// Do not have permissions, request them now
			EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 0, perms)
					.setRationale(R.string.permissionContent)
					.setPositiveButtonText(R.string.confirm)
					.setNegativeButtonText(R.string.cancel)
					.build());
		}
	}

	public void selectPicFromCamera() {
		// The fixed name makes each capture overwrite the previous one. The request code is
		// borrowed from SelectPicPopupWindow so that onActivityResult below matches it.
		cameraFile = new File(
				StorageUtils2.getImageDir(),
				"teahcerCertification.jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 指定调用相机拍照后照片的储存路径
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(cameraFile));
		startActivityForResult(intent, SelectPicPopupWindow.INTENT_CAMERA);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("cameraFile", cameraFile);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The platform only calls this when there is saved state, so the bundle is non-null here.
		// Without restoring the file, cameraFile.getPath() would fail after recreation.
		cameraFile = (File) savedInstanceState.getSerializable("cameraFile");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled captures and other request codes are ignored, and the screen stays open.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case SelectPicPopupWindow.INTENT_CAMERA: // 调用相机拍照
					filePath = cameraFile.getPath();
					showLoadingDialog();
					// The photo is compressed into a second fixed file so the original capture is
					// left untouched. The compressed path is what gets uploaded, and the loading
					// dialog opened just before is closed again through dissLoading.
					String compressImageToPath = ImageCompressUtils.compressImageToPath(this,
							filePath, StorageUtils2.getImageDir() + "/teahcerCertification2.jpg", 200);
					mPresenter.uploadCertificate(compressImageToPath);
					return;
			}
		}
	}

	@Override
	public void initHotLine(ContactWayData contactWayData) {
		contactWayData.getHotline();
		// wechatCode is kept for the clipboard copy done by the delayed task in onClick.
		wechatCode = contactWayData.getHelperWechatCode();
		String helperWechatCodeUrl = contactWayData.getHelperWechatCodeUrl();
		weichat_tv.setText(wechatCode);
		ImageLoader.load(this, helperWechatCodeUrl, weichat_iv);
		// Long-pressing the QR image opens a share popup built from that image view and anchored
		// on root_ll. Returning false leaves the long click unconsumed.
		weichat_iv.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				SharePopupWindow sharePopupWindow = new SharePopupWindow(mContext);
				sharePopupWindow.setShareView(weichat_iv);
				sharePopupWindow.share(null);
				sharePopupWindow.show(root_ll);
				return false;
			}
		});
        String textnumber = ""+wechatCode+"";
        try {
            // If building the highlighted span throws, the plain text is shown instead.
            SpannableString spannableString = SpanUtils.highlightRegex(Color.parseColor(""), textnumber, wechatCode);
            weichat_tv.setText(spannableString);
        } catch (Exception e){
            weichat_tv.setText(textnumber);
        }
	}

	@Override
	public void initUnderReview(String msg) {
		// State 3 disables the upload-area tap, and this method hides every capture and tip view
		// while showing the review message and the question button.
		state = 3;
		initToolBar("");
		image_updata.setImageResource(R.drawable.teacher_certification_submitcopy_def);
		text_updata.setText("");
		updata_ll.setVisibility(View.VISIBLE);
		underreview_tv.setVisibility(View.VISIBLE);
		underreview_out_question.setVisibility(View.VISIBLE);
		underreview_tv.setText("" + msg);
		tips_ll1.setVisibility(View.GONE);
		tips_ll2.setVisibility(View.GONE);
		updata_rl.setVisibility(View.GONE);
		take_photo_iv.setVisibility(View.GONE);
		tip_tv.setVisibility(View.GONE);
		root_ll.setBackgroundColor(Color.WHITE);
	}

	@Override
	public String getFromType() {
		return TextUtils.isEmpty(from) ? "" : "";
	}

	@Override
	public String getForwardPath() {
		return forwardPath;
	}

	@BindView(R.id.underreview_out_question_tv)
	TextView underreview_out_question_tv;
	@BindView(R.id.underreview_out_question)
	View underreview_out_question;

	@Override
	public void showSkipView() {//显示跳过认证
		// The skip button stays hidden until the presenter asks for it.
		skip_tv.setVisibility(View.VISIBLE);
	}
}
