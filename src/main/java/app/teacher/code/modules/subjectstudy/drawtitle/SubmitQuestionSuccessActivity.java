/*
 * Shows the reward amount passed in the intent extras. Its start button closes every
 * WebViewActivity held in the ActivityStack, finishes this activity and opens the index page.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.library.base.ActivityStack;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SubmitQuestionSuccessActivity extends BaseTeacherActivity {
    private String className;
    @BindView(R.id.tv_reward_money)
    TextView tv_reward_money;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submitsuccess;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        className = getIntent().getStringExtra("class");
        initTitle();
        // Requires the intent to carry extras; the reward text is shown exactly as it was passed.
        String rewardMoney=getIntent().getExtras().getString("rewardMoney");
        tv_reward_money.setText(rewardMoney);
    }

    @Override
    @OnClick({R.id.btn_start})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start:
                finishedCurrentActivity();
                break;
        }
    }

    /**
     * Sets the toolbar title bold, at size 17 in the default scaled units.
     */
    private void initTitle() {
        initToolBar("晨光书屋");
        ymlToolbar.getTitleTV().setTextSize(17);
        ymlToolbar.getTitleTV().setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Matching activities are collected in a separate list and removed after the loop, so the
     * stack's list is not changed while it is being iterated; synchronized locks on this activity
     * instance.
     */
    private synchronized void finishedCurrentActivity() {
        List<Activity> finishedActivitys = new CopyOnWriteArrayList<>();
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (activity instanceof WebViewActivity) {
                activity.finish();
                finishedActivitys.add(activity);
            }
        }
        ActivityStack.getInstance().getActivities().removeAll(finishedActivitys);
        // This activity finishes before the index page is opened.
        finish();
        SubjectStudyPrefKeys.openIndexPage(mContext);
    }

}
