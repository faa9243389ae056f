/*
 * Shows a question's answer options, colouring each one by whether it was chosen and whether the
 * choice matches its correct value.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import app.teacher.code.modules.subjectstudy.datasource.entity.MillionAnswerMainEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class AnswerQuestionAdapter extends BaseQuickAdapter<MillionAnswerMainEntity.QuestionListBean.OptionsBean, BaseViewHolder> {

    public AnswerQuestionAdapter() {
        super(R.layout.item_answerquestion_options);
    }


    @Override
    protected void convert(BaseViewHolder helper, MillionAnswerMainEntity.QuestionListBean.OptionsBean itemData) {

        helper.setText(R.id.tv_options, itemData.getContent());

        // A null myChoose means the option is unchosen, so it gets a white background with black
        // text.
        if (itemData.getMyChoose() == null) {
            helper.setBackgroundRes(R.id.tv_options, R.drawable.button_white);
            helper.setTextColor(R.id.tv_options, mContext.getResources().getColor(R.color.black));
        } else if (itemData.getMyChoose().intValue() == itemData.getIsCorrect()) {
            helper.setBackgroundRes(R.id.tv_options, R.drawable.button_right);
            helper.setTextColor(R.id.tv_options, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundRes(R.id.tv_options, R.drawable.button_red);
            helper.setTextColor(R.id.tv_options, mContext.getResources().getColor(R.color.white));
        }

    }
}
