/*
 * Draws two row types for the region list: letter headers and city rows, each with its own layout.
 * City rows show a bottom divider only when the next row is also a city row.
 */
package app.teacher.code.modules.register;

import app.teacher.code.datasource.entity.ProvinceCityCountResults;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ChooseSchoolAdapter extends BaseMultiItemQuickAdapter<ProvinceCityCountResults.ProvinceCityCountyEntity, BaseViewHolder> {

    /**
     * Despite its name, this type is used for the clickable city rows.
     */
    final static int LETTER_ITEM = 1;
    final static int HEAD_ITEM = 0;

    public ChooseSchoolAdapter(List<ProvinceCityCountResults.ProvinceCityCountyEntity> data) {
        super(data);
        addItemType(HEAD_ITEM, R.layout.item_letter_header);
        addItemType(LETTER_ITEM, R.layout.item_city);
    }

    @Override
    protected void convert(BaseViewHolder holder,ProvinceCityCountResults.ProvinceCityCountyEntity entity) {
        switch (holder.getItemViewType()) {
            case HEAD_ITEM:
                holder.setText(R.id.city_tip,entity.getName());
                break;
            case LETTER_ITEM:
                holder.setText(R.id.city_name,entity.getName());
                // The divider shows only when a next row exists and has the same type. For rows
                // head, city, city, head, the first city row shows the line and the second does
                // not.
                if ((holder.getLayoutPosition()+1) <= (mData.size() -1) && mData.get(holder.getLayoutPosition()+1).getItemType() == entity.getItemType()) {
                    holder.setVisible(R.id.bottom_line,true);
                } else {
                    holder.setVisible(R.id.bottom_line,false);
                }
                break;
        }
    }
}
