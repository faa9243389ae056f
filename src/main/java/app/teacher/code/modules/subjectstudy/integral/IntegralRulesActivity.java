/*
 * Shows the point rules as a numbered list of daily rules, followed by a weekly rule and a closing
 * activity line whose numbers continue after that list. The presenter pushes data through
 * bindDayRule and bindWeekRule. The weekly numbering reads the adapter's current size, so it is
 * only right if bindDayRule has already run.
 */
package app.teacher.code.modules.subjectstudy.integral;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.TeacherRulesEntity;
import app.teacher.code.view.MyRecycleView;

import butterknife.BindView;

import com.elrira.yuwen.teacher.R;

import java.util.List;

public class IntegralRulesActivity extends BaseTeacherActivity<RuleContract.Presenter> implements RuleContract.View2 {
    @BindView(R.id.recycle_dayrules)
    MyRecycleView recycleDayrules;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.tv_content_other)
    TextView tv_content_other;
    /**
     * Created in initDayRules during initViewsAndEvents; both bind methods use it, so they must
     * not run before that.
     */
    private IntegralRulesAdapter rulesAdapter;

    @Override
    protected RuleContract.Presenter createPresenter() {
        return new RulePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral_rules;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("积分规则");
        initDayRules();
    }

    private void initDayRules() {
        recycleDayrules.setLayoutManager(new LinearLayoutManager(mContext));
        rulesAdapter = new IntegralRulesAdapter(R.layout.item_integral_rules);
        recycleDayrules.setAdapter(rulesAdapter);
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void bindDayRule(List<TeacherRulesEntity.DayRuleBean> list) {
        rulesAdapter.setNewData(list);
    }

    @Override
    public void bindWeekRule(TeacherRulesEntity.WeekRuleBean weekRule) {
        int num = rulesAdapter.getData().size();
        tvContent.setText((num + 1) + "." + weekRule.getTitle());
        tvContent.setTextSize(13);
        tvScore.setTextSize(14);
        tvScore.setText("+额外" + weekRule.getScore());
        // The progress view is made visible here, once a weekly rule has arrived.
        tvProcess.setVisibility(View.VISIBLE);
        tvProcess.setTextSize(13);
        // Progress reads finished count over needed count, for example 2/5.
        tvProcess.setText(weekRule.getFinishCount() + "/" + weekRule.getNeedCout());
        tv_content_other.setText((num + 2) + ".参与活动，根据活动规则获取积分");
    }


}
