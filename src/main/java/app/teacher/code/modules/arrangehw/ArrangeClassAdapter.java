/*
 * Binds ClassInfoEntity items to rows of a BaseQuickAdapter list, picking one of three looks from
 * two flags and fixing the label padding on every bind.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.ClassInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

public class ArrangeClassAdapter extends BaseQuickAdapter<ClassInfoEntity, BaseViewHolder> {
    public ArrangeClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfoEntity item) {
        helper.setText(R.id.knowledge_tv, item.getName());
        // allowPublish is checked first, so a class that may not be published always gets the gray
        // stroke with light gray text, whatever isChoose says; for example, allowPublish false
        // with choose true still draws gray.
        if (item.isAllowPublish()) {
            // Only publishable classes show selection: a chosen one gets the blue stroke and blue
            // text, an unchosen one the gray stroke with dark text.
            if (item.isChoose()) {
                helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_strokeblue_lightblue_corner20));
                helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.C50B5FF));
            } else {
                helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_strokegraydfdfdf_corner20));
                helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.c4A4A4A));
            }
        } else {
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_strokegraydfdfdf_corner20));
            helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.CD8D8D8));
        }
        // The label gets 6dp of padding left and right and 12dp top and bottom, converted to
        // pixels via DensityUtils; it is set on every bind so recycled rows get it too.
        helper.getView(R.id.knowledge_tv).setPadding(DensityUtils.dp2px(mContext, 6.0F), DensityUtils.dp2px(mContext, 12.0F),
                DensityUtils.dp2px(mContext, 6.0F), DensityUtils.dp2px(mContext, 12.0F));
    }
}
