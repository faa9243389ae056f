/*
 * Fills a list that mixes letter header rows and school rows: the constructor maps view type 0 to
 * the header layout and type 1 to the school layout. convert then fills each row according to its
 * holder's type, writing the entity's name into either layout.
 */
package app.teacher.code.modules.register;

import android.view.View;
import android.widget.ImageView;

import app.teacher.code.modules.data.entity.SchoolEntity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class SchoolAdapter extends BaseMultiItemQuickAdapter<SchoolEntity, BaseViewHolder> {

    public SchoolAdapter(List<SchoolEntity> data) {
        super(data);
        addItemType(0, R.layout.item_letter_header);//字母索引
        addItemType(1, R.layout.item_school);//学校
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolEntity entity) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.city_tip, entity.getName());
                break;
            case 1:
                helper.setText(R.id.tv_name, entity.getName());
                ImageView vip_iv = helper.getView(R.id.vip_iv);
                if (1 == entity.getIsCooperation()) {//1是合作学校
                    vip_iv.setVisibility(View.VISIBLE);
                } else {//其他学校
                    // Both branches set visibility because holders are recycled; without GONE, a
                    // non-partner row could keep an icon shown by an earlier partner row.
                    vip_iv.setVisibility(View.GONE);
                }
                break;
        }
    }

}
