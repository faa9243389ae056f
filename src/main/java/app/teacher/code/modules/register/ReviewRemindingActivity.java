/*
 * Shows a fixed layout under a toolbar titled 审核提醒; it builds no presenter, since createPresenter
 * returns null, and its onClick does nothing.
 */
package app.teacher.code.modules.register;

import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;

import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class ReviewRemindingActivity extends BaseTeacherActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.review_remind_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("审核提醒");
    }


    @Override
    public void onClick(View view) {

    }
}
