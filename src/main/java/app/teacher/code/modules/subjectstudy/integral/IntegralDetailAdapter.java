/*
 * Binds one point record per row: its title, its time reformatted, and its points with a leading
 * plus.
 */
package app.teacher.code.modules.subjectstudy.integral;

import app.teacher.code.datasource.entity.TeacherScoreDetailEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;

public class IntegralDetailAdapter extends BaseQuickAdapter<TeacherScoreDetailEntity, BaseViewHolder> {


    public IntegralDetailAdapter() {
        super(R.layout.item_integral_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherScoreDetailEntity item) {
        // The stored date is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as day and time
        // only (dd日 HH:mm); a string in another shape depends on how DateUtils handles a failed
        // parse.
        helper.setText(R.id.tv_content, item.getTitle())
                .setText(R.id.tv_time, DateUtils.formatDate(DateUtils.parseTime(item.getDate(), "yyyy-MM-dd HH:mm:ss"), "dd日 HH:mm"))
                .setText(R.id.tv_score, "+" + item.getPoint());

    }
}
