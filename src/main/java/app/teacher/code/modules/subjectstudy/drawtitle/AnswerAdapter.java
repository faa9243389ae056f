/*
 * Renders each answer option of a question as one row of item_myanswer, filling in its content and
 * option label and styling the row by whether the option is marked correct.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionDetailEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<QuestionDetailEntity.QuestionsBean.OptionsBean,BaseViewHolder>{


    public AnswerAdapter(List<QuestionDetailEntity.QuestionsBean.OptionsBean> optionsBeanList) {
        // Passes the option list straight to BaseQuickAdapter, which calls convert once per
        // visible option.
        super(R.layout.item_myanswer,optionsBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionDetailEntity.QuestionsBean.OptionsBean item) {
        helper.setText(R.id.tv_content,item.getContent());
        helper.setText(R.id.tv_options,item.getOption());
        // Only the value 1 counts as correct; 0 or any other value takes the white style.
        if(item.getIsCorrect()==1){
            //正确答案
            helper.setBackgroundRes(R.id.ll_root, R.drawable.shape_blue_cornors_6);
            helper.setBackgroundRes(R.id.tv_options,R.drawable.shape_blue_cornors_left_6);
            helper.setVisible(R.id.iv_allright, true);
            helper.setTextColor(R.id.tv_options, mContext.getResources().getColor(R.color.white));
        }else {
            // Each branch sets the same four properties as the other, so a recycled row never
            // keeps the blue style or the check icon from an earlier option.
            helper.setBackgroundRes(R.id.ll_root, R.drawable.shape_white_cornors_6);
            helper.setBackgroundRes(R.id.tv_options,R.drawable.shape_white_cornors_left_6);
            helper.setVisible(R.id.iv_allright, false);
            helper.setTextColor(R.id.tv_options, mContext.getResources().getColor(R.color.C35B9FF));
        }
    }
}
