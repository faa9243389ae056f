/*
 * Binds each ClassInfoEntity to a chip-style list item that shows the class name. Two flags on the
 * entity set the item's style: whether publishing to that class is allowed and whether it is
 * chosen.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.ClassInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class WinterTaskArrangeClassAdapter extends BaseQuickAdapter<ClassInfoEntity, BaseViewHolder> {

    public WinterTaskArrangeClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfoEntity item) {
        helper.setText(R.id.knowledge_tv, item.getName());
        // Every branch sets the background, the text colour and the tick visibility, because a
        // recycled item view would otherwise keep the previous item's styling.
        if (item.isAllowPublish()) {
            if (item.isChoose()) {
                helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_stroke_blue35b9ff_20corner));
                helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.C35B9FF));
                helper.setVisible(R.id.iv_tick, true);
            } else {
                helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_strokegraydfdfdf_corner20));
                helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.c4A4A4A));
                helper.setVisible(R.id.iv_tick, false);
            }
        } else {
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_strokegraydfdfdf_corner20));
            helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.CD8D8D8));
            helper.setVisible(R.id.iv_tick, false);
        }
    }
}
