/*
 * Fills each row of a claim-record list with the ticket count, class name, end date and grant time
 * taken from one record.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.TicketRecordEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;

/**
 * @Description 领取记录列表
 */

public class TicketRecordAdapter extends BaseQuickAdapter<TicketRecordEntity,BaseViewHolder> {

    public TicketRecordAdapter() {
        super(R.layout.item_ticket_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketRecordEntity item) {
        // A null record is skipped, which leaves the recycled row's previous texts in place.
        if(item!=null){
            helper.setText(R.id.count,item.getTicketNum()+"");
            helper.setText(R.id.class_name,item.getClassName());
            helper.setText(R.id.end_time,item.getTicketEndDate()+"");
            helper.setText(R.id.tv_update_time,item.getGrantDate());
            // The grant date string is parsed with the pattern yyyy.MM.dd HH:mm, and the result,
            // as a string, goes through DateUtils.formatTime for display.
            helper.setText(R.id.tv_update_time,DateUtils.formatTime(DateUtils.parseTime(item.getGrantDate(), "yyyy.MM.dd HH:mm")+""));
        }
    }
}
