package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.QuestionsEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * 整本书预览题目
 */
public class PreviewTotalAdapter extends BaseQuickAdapter<QuestionsEntity, BaseViewHolder> {

    public PreviewTotalAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsEntity item) {
        // The question number is the layout position minus the header count, plus one. With one
        // header, the first question, at layout position 1, shows "1.".
        helper.setText(R.id.question_content_tv, (helper.getLayoutPosition() - getHeaderLayoutCount() + 1) + "." + item.getContent());
        // Every row shows exactly four options, A to D, one per line.
        helper.setText(R.id.question_option_tv, "A." + item.getOption1() + "\nB." + item.getOption2() + "\nC." + item.getOption3() + "\nD." + item.getOption4());
        helper.setText(R.id.right_answer_tv, "正确答案：" + item.getRightAnswer());
    }
}
