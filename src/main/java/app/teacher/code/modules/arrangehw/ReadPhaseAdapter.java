/*
 * Binds each phrase row with its text, a serial number starting at one, and a checkbox image that
 * follows the item's chosen flag.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.ReadPhraseEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ReadPhaseAdapter extends BaseQuickAdapter<ReadPhraseEntity, BaseViewHolder> {
    public ReadPhaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper,  ReadPhraseEntity item) {
        // The serial number is the layout position plus one, so position 0 shows 1. It changes
        // only when the row is bound again.
        helper.setText(R.id.content_tv,item.getContent())
                .setText(R.id.serial_number_tv, String.valueOf(helper.getLayoutPosition()+1));
        // Both branches set the image so a recycled row never keeps the previous item's check
        // state.
        if(item.isChoose()){
            helper.setImageResource(R.id.check_state_iv,R.drawable.zuoye_checkbox_all_check);
        }else{
            helper.setImageResource(R.id.check_state_iv,R.drawable.zuoye_checkbox_normal);
        }
    }
}
