/*
 * Fills item_theme_unit rows from GradeAndPeriodEntity.UnitListBean items, showing each unit's
 * name and marking its text view selected when the item's flag is set.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.datasource.entity.GradeAndPeriodEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ThemeUnitAdapter extends BaseQuickAdapter<GradeAndPeriodEntity.UnitListBean,BaseViewHolder> {

    public ThemeUnitAdapter(){
        super(R.layout.item_theme_unit);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeAndPeriodEntity.UnitListBean item) {
        helper.setText(R.id.unitTv, item.getUnitName());
        // Both branches set the selected state, because a recycled holder otherwise keeps its
        // previous selection.
        if(item.isFlag()){
            helper.getView(R.id.unitTv).setSelected(true);
        }else{
            helper.getView(R.id.unitTv).setSelected(false);
        }
    }
}
