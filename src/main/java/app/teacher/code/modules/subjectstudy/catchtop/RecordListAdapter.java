/*
 * Shows each award record's user name and formatted amount in a grid cell, striping the cells by
 * adapter position.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.datasource.entity.AwardListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class RecordListAdapter extends BaseQuickAdapter<AwardListEntity, BaseViewHolder> {

    public RecordListAdapter() {
        super(R.layout.item_reward_record_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardListEntity item) {
        helper.setText(R.id.tv_content, item.getUserName());
        helper.setText(R.id.tv_content1, "" + CommonUtils.formatNumber(item.getAwardAmount(), ""));
        // Even positions get the cf4F3FF colour and odd ones get white, so position 0 is tinted, 1
        // is white and 2 is tinted.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundColor(R.id.ll_root, mContext.getResources().getColor(R.color.cf4F3FF));
        } else {
            helper.setBackgroundColor(R.id.ll_root, mContext.getResources().getColor(R.color.white));
        }
    }
}
