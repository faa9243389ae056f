/*
 * Full-screen QR scanner that hosts the library's CaptureFragment and shows a hint and a back
 * button. It returns the decoded text to the caller through setResult, then finishes.
 */
package app.teacher.code.modules.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;

import butterknife.BindView;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class QuickMarkActivity extends BaseTeacherActivity {
	private CaptureFragment captureFragment;

	@BindView(R.id.qm_back)
	ImageView qm_back;
	@BindView(R.id.saoma_content)
	TextView saoma_content;

	@Override
	protected BasePresenter createPresenter() {
		// Returns no presenter; all logic lives in this activity and its callback.
		return null;
	}

	@Override
	public int defaultThemeId() {
		return R.drawable.shape_black;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.quickmark_layout;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void initViewsAndEvents() {
		captureFragment = new CaptureFragment();
		CodeUtils.setFragmentArgs(captureFragment, R.layout.quickmark_layout);
		captureFragment.setAnalyzeCallback(analyzeCallback);
		// Places the scanner into fl_my_container, replacing any fragment already there.
		getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
		// The hint tells the user to put the code inside the frame, and scanning then starts on
		// its own.
		saoma_content.setText("将二维码放入框内，即可自动扫描");

		initListener();
	}

	private void initListener() {

		qm_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	@Override
	public void onClick(View view) {
	}

	/**
	 * 二维码解析回调函数
	 */
	CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
		@Override
		public void onAnalyzeSuccess(Bitmap bitmap, String result) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
			bundle.putString(CodeUtils.RESULT_STRING, result);
			intent.putExtras(bundle);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}

		@Override
		public void onAnalyzeFailed() {
			// Failure also returns RESULT_OK, with RESULT_FAILED and an empty string, so callers
			// must read RESULT_TYPE rather than the result code to tell the two outcomes apart.
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
			bundle.putString(CodeUtils.RESULT_STRING, "");
			intent.putExtras(bundle);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	};

	@Override
	protected void onDestroy() {
        super.onDestroy();
		// Drops the callback reference once the activity is destroyed.
		if(analyzeCallback!=null){
			analyzeCallback =null;
		}
	}
}
