/*
 * Shows each submitted question as a row with its title, a background that alternates between two
 * colours, and a message giving the award already earned or the award that approval would bring,
 * depending on the question's status.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import app.teacher.code.modules.subjectstudy.datasource.entity.MyQuestionsListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class MyQuestionAdapter extends BaseQuickAdapter<MyQuestionsListEntity.MyQuestionsBean, BaseViewHolder> {
    public MyQuestionAdapter() {
        super(R.layout.item_myquestion);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionsListEntity.MyQuestionsBean item) {
        // The adapter position is made one-based so that the first row, at position 0 (pos 1,
        // odd), gets the light grey F9F9F9 background and the second row (pos 2) is white. Any
        // header views count toward the position.
        int pos = helper.getAdapterPosition() + 1;
        if (pos % 2 == 0) {
            helper.setBackgroundColor(R.id.rl_bg, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setBackgroundColor(R.id.rl_bg, mContext.getResources().getColor(R.color._F9F9F9));

        }
        helper.setText(R.id.tv_question_name, item.getTitle());
        // Status "1" shows the award as earned; for example, an award of 5 reads "已获得5元". Any
        // other status, including null, shows "审核通过可获得5元".
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.tv_msg, "已获得" + item.getAward() + "元");
        } else {
            helper.setText(R.id.tv_msg, "审核通过可获得" + item.getAward() + "元");
        }
    }
}
