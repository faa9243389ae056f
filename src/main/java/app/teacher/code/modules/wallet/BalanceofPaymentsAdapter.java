/*
 * Fills item_rice_detail rows from payment records for a BaseQuickAdapter list. Each row shows a
 * signed, coloured amount, the remark and the creation date.
 */
package app.teacher.code.modules.wallet;

import app.teacher.code.datasource.entity.PayIncomeDetailResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;

public class BalanceofPaymentsAdapter extends BaseQuickAdapter<PayIncomeDetailResults.Stub,BaseViewHolder> {
    public BalanceofPaymentsAdapter() {
        super(R.layout.item_rice_detail);
    }
    @Override
    protected void convert(BaseViewHolder helper, PayIncomeDetailResults.Stub item) {
        // A payWay of exactly 1 shows "+" with the amount in one colour; every other value,
        // including 0, shows "-" in another colour.
        if(1==item.getPayWay()){
            helper.setTextColor(R.id.detail_sum_tv,mContext.getResources().getColor(R.color.C50B5FF))
                    .setText(R.id.detail_sum_tv,"+"+item.getAmount());
        }else {
            helper.setTextColor(R.id.detail_sum_tv,mContext.getResources().getColor(R.color.FF9065))
                    .setText(R.id.detail_sum_tv,"-"+item.getAmount());
        }
        // The creation time is parsed with the pattern yyyy-MM-dd HH:mm:ss and reformatted as
        // yyyy-MM-dd, which drops the time of day.
        helper.setText(R.id.detail_des_tv,item.getRemark())
        .setText(R.id.time_tv, DateUtils.formatDate(DateUtils.parseDate("yyyy-MM-dd HH:mm:ss",item.getCreatedTime()),"yyyy-MM-dd"));
    }
}
