/*
 * Renders filter options as chips whose text color and rounded background switch on the item's
 * flag, with one style when it is set and another when it is not.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.EnumEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class TotalBookFilterAdapter extends BaseQuickAdapter<EnumEntity,BaseViewHolder> {
    public TotalBookFilterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnumEntity item) {
        helper.setText(R.id.name,item.getName());

        // Both branches set the color and background because rows are recycled, and setting only
        // the flagged style would leave it on later unflagged items.
        if(item.isFlag()){
            helper.setTextColor(R.id.name,this.mContext.getResources().getColor(R.color.C50B5FF));
            helper.itemView.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.shape_strokeblue_lightblue_corner20));
        }else{
            helper.setTextColor(R.id.name,this.mContext.getResources().getColor(R.color.c4A4A4A));
            helper.itemView.setBackgroundDrawable(this.mContext.getResources().getDrawable(R.drawable.shape_strokegraydfdfdf_corner20));
        }
    }
}
