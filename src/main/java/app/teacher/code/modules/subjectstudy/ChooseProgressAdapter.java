/*
 * Lists the units of a grade and period, each row labelled with the unit name and theme and marked
 * selected when the unit's flag is set.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.datasource.entity.GradeAndPeriodEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ChooseProgressAdapter extends BaseQuickAdapter<GradeAndPeriodEntity.UnitListBean, BaseViewHolder> {
    public ChooseProgressAdapter(List<GradeAndPeriodEntity.UnitListBean> list) {
        super(R.layout.item_choose_progress, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GradeAndPeriodEntity.UnitListBean item) {
        // Name and theme are joined by a colon with no spaces, so "Unit 1" and "Reading" show as
        // "Unit 1:Reading".
        baseViewHolder.setText(R.id.tv_item, item.getUnitName() + ":" + item.getUnitTheme());
        // Selection is set in both branches because a recycled row would otherwise keep the state
        // of the unit it showed before.
        if (item.isFlag()) {
            baseViewHolder.getView(R.id.tv_item).setSelected(true);
        } else {
            baseViewHolder.getView(R.id.tv_item).setSelected(false);
        }
    }
}
