/*
 * Confirms that a class was created. It shows the class name passed in the "className" extra and
 * logs a page-load event. Skip logs a second event and goes to the main screen, while the notify
 * button passes the className and classId extras on to HellowShareActivity. No presenter and no
 * loading target view are used.
 */
package app.teacher.code.modules.myclass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.modules.main.MainActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

/**
 * 创建班级成功页面
 * HellowClassSuccessActivity
 */

public class HellowClassSuccessActivity extends BaseTeacherActivity {

	@BindView(R.id.skipTv)
	View skipTv;
	@BindView(R.id.noyificationClassTv)
	View noyificationClassTv;
	@BindView(R.id.classNameTv)
	TextView classNameTv;

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return true;
	}

	@Override
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.hellow_create_class_success_fragment;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void initViewsAndEvents() {
		// The name is set only when the extra is non-empty, so otherwise the layout's own text
		// stays.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("className"))) {
			classNameTv.setText(getIntent().getStringExtra("className"));
		}
		AnalyticsTracker.trackWelcomeClassSuccessLoad();
	}

	/**
	 * The generated binding wires both ids to this method through a debouncing listener.
	 */
	@OnClick({R.id.skipTv, R.id.noyificationClassTv})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.skipTv://跳过
				AnalyticsTracker.trackWelcomeCreateSuccess();
				gotoActivity(MainActivity.class);
				break;
			case R.id.noyificationClassTv://立即通知班级
				Bundle bundle = new Bundle();
				// The extras are copied as read, so a missing one is passed on as null.
				bundle.putString("className", getIntent().getStringExtra("className"));
				bundle.putString("classId", getIntent().getStringExtra("classId"));
				gotoActivity(HellowShareActivity.class, bundle);
				break;
		}
	}
}
