/*
 * Displays a static scan-success screen from the activity_scansuccess layout, with an empty-titled
 * toolbar that has a white background and a back icon; it attaches no presenter, names no loading
 * target view, ignores clicks, and uses the white color resource as its theme id.
 */
package app.teacher.code.modules.subjectstudy;

import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class ScanSuccessActivity extends BaseTeacherActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scansuccess;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("");
        ymlToolbar.setTitleBgColor(getResources().getColor(R.color.white));
        ymlToolbar.setLeftImage(R.drawable.iconfont_fanhui);
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int defaultThemeId() {
        return R.color.white;
    }
}
