/*
 * Fills each history row from one entry: done count, student total with a unit suffix, two titles
 * and level info.
 */
package app.teacher.code.modules.evaluate;

import app.teacher.code.datasource.entity.EvaluationHistoryListResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ReadEvaluationHistoryAdapter extends BaseQuickAdapter<EvaluationHistoryListResults.EvaluationHistoryEntity, BaseViewHolder> {

    public ReadEvaluationHistoryAdapter() {
        super(R.layout.item_evaluate_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationHistoryListResults.EvaluationHistoryEntity item) {
        // Appending empty strings turns the numbers into Strings, so setText does not treat the
        // int as a string resource id.
        helper.setText(R.id.currentNumTv, item.getDoneNum() + "")
                .setText(R.id.totalNumTv, "/" + item.getStudentCount()+"人")
                .setText(R.id.title1, item.getActivityTitle())
                .setText(R.id.title2,item.getActivityTitle2())
                .setText(R.id.tv_level_info,item.getLevelInfo());

        helper.setVisible(R.id.ll_num, true);
        helper.setVisible(R.id.ll_check_report, true);
    }
}
