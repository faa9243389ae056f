/*
 * Fills each row with the day number, the knowledge names to practise and the question count; e.g.
 * day 3 with 12 questions reads "第3天" and "共计12题".
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.FinalExamDayEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * 列表适配器
 */
public class FinalExamDayTaskAdapter extends BaseQuickAdapter<FinalExamDayEntity,BaseViewHolder> {

    public FinalExamDayTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, FinalExamDayEntity item) {
        holder.setText(R.id.tv_day,"第"+item.getDay()+"天");
        holder.setText(R.id.tv_desc,"完成专项练习："+item.getKnowledgeNames());
        holder.setText(R.id.tv_question_count,"共计"+item.getQuestionCount()+"题");
    }

}
