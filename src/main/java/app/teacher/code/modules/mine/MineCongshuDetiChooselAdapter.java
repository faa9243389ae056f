/*
 * Binds EnumEntity names into a list and colours the row at choosePosition blue while every other
 * row stays dark grey.
 */
package app.teacher.code.modules.mine;

import android.graphics.Color;
import android.widget.TextView;

import app.teacher.code.datasource.entity.EnumEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class MineCongshuDetiChooselAdapter extends BaseQuickAdapter<EnumEntity, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is highlighted until setChoosePosition is called;
     * each call redraws every row.
     */
    private int choosePosition = -1;

    public MineCongshuDetiChooselAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
        notifyDataSetChanged();
    }

    @Override
    public void addData(EnumEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnumEntity item) {
        TextView title_tv = helper.getView(R.id.title_tv);
        title_tv.setText(item.getName()+"");
        // The highlight follows the holder's current adapter position, not the item itself.
        if (choosePosition == helper.getAdapterPosition()) {
            title_tv.setTextColor(Color.parseColor("#3BB0ED"));
        } else {
            title_tv.setTextColor(Color.parseColor("#333333"));
        }
    }
}
