/*
 * Renders each class as a grid cell whose border, text colour and tick reflect only whether the
 * class is chosen.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.ClassInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * 期末专项复习布置班级
 */
public class FinalArrangeClassAdapter extends BaseQuickAdapter<ClassInfoEntity,BaseViewHolder> {

    public FinalArrangeClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfoEntity item) {
        // Both branches set background, text colour and tick, because a recycled cell otherwise
        // keeps the look of the item it showed before.
        helper.setText(R.id.knowledge_tv, item.getName());
        if (item.isChoose()) {
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_stroke_blue35b9ff_20corner));
            helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.C35B9FF));
            helper.setVisible(R.id.iv_tick, true);
        } else {
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_strokegraydfdfdf_corner20));
            helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.c4A4A4A));
            helper.setVisible(R.id.iv_tick, false);
        }
    }
}
