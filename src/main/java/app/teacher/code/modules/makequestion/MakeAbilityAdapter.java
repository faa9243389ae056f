/*
 * Draws each ability entry as a text pill whose colours show whether the entry is chosen.
 */
package app.teacher.code.modules.makequestion;

import app.teacher.code.datasource.entity.MakeAbilityEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class MakeAbilityAdapter extends BaseQuickAdapter<MakeAbilityEntity, BaseViewHolder> {
    public MakeAbilityAdapter() {
        super(R.layout.item_make_ability);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeAbilityEntity item) {
        helper.setText(R.id.itemTv,item.getName());
        // Both branches set colour and background, so a recycled row never keeps the look of the
        // entry it showed before.
        if(item.isChoose()){
            helper.setTextColor(R.id.itemTv,mContext.getResources().getColor(R.color.white))
            .setBackgroundRes(R.id.itemTv,R.drawable.shape_blue0da8ff_30corner);
        }else{
            helper.setTextColor(R.id.itemTv,mContext.getResources().getColor(R.color.textColor333))
                    .setBackgroundRes(R.id.itemTv,R.drawable.shape_strokec2c3c6_corner30);
        }
    }
}
