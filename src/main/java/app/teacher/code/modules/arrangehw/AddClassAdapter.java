/*
 * Binds EnumEntity items to rows of a BaseQuickAdapter list, showing each name and drawing the row
 * blue when its flag is set and gray otherwise.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.EnumEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class AddClassAdapter extends BaseQuickAdapter<EnumEntity, BaseViewHolder> {
    public AddClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Both branches set the background and the text colour because rows are recycled; without
     * either, a reused row would keep the previous item's style. The layout passed to the
     * constructor must contain knowledge_tv.
     */
    @Override
    protected void convert(BaseViewHolder helper, EnumEntity item) {
        helper.setText(R.id.knowledge_tv, item.getName());
        if (item.isFlag()) {
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_strokeblue_lightblue_corner20));
            helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.C50B5FF));
        } else {
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_strokegraydfdfdf_corner20));
            helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.c4A4A4A));
        }
    }
}
