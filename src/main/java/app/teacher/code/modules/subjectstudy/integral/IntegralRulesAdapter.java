/*
 * Shows each daily rule as a numbered title with a plus-prefixed score.
 */
package app.teacher.code.modules.subjectstudy.integral;

import app.teacher.code.datasource.entity.TeacherRulesEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class IntegralRulesAdapter extends BaseQuickAdapter<TeacherRulesEntity.DayRuleBean, BaseViewHolder> {
    public IntegralRulesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherRulesEntity.DayRuleBean jsonObject) {
        // The number is the row's adapter position plus one, so the row at position 0 reads 1.,
        // matching the count the rules screen continues from.
        String number = (helper.getAdapterPosition() + 1) + ".";
        helper.setText(R.id.tv_content, number + jsonObject.getTitle());
        helper.setText(R.id.tv_score, "+" + jsonObject.getScore());

    }
}
