/*
 * Binds region rows (province, city or county entities) to the shared letter-list row layout. Each
 * row shows its name, plus a highlight colour and tick when chosen. The letter label is shown only
 * where a new letter group starts.
 */
package app.teacher.code.modules.register.dialog;

import android.view.View;

import app.teacher.code.datasource.entity.ProvinceCityCountResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class LocationAdapter extends BaseQuickAdapter<ProvinceCityCountResults.ProvinceCityCountyEntity, BaseViewHolder> {

    public LocationAdapter() {
        super(R.layout.item_dialog_school);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceCityCountResults.ProvinceCityCountyEntity item) {
        View view = helper.getView(R.id.letterTv);
        // A label appears on the first row and wherever the letter differs from the row above, so
        // the data must be grouped by letter. For rows [A, A, B] the labels are shown, hidden and
        // shown.
        if (helper.getLayoutPosition() == 0) {
            view.setVisibility(View.VISIBLE);
        } else if (item.getHeadLetter().equals(getData().get(helper.getLayoutPosition() - 1).getHeadLetter())) {
            // INVISIBLE rather than GONE keeps the label's space, so names stay aligned across
            // rows.
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        // Both branches set colour and tick because row views are recycled and would otherwise
        // keep an earlier row's state.
        if (item.getIsChoose()) {
            helper.setTextColor(R.id.nameTv, mContext.getResources().getColor(R.color.C29B8FF));
            helper.setVisible(R.id.chooseIv, true);
        } else {
            helper.setTextColor(R.id.nameTv, mContext.getResources().getColor(R.color.textColor333));
            helper.setVisible(R.id.chooseIv, false);
        }
        helper.setText(R.id.letterTv, item.getHeadLetter())
                .setText(R.id.nameTv, item.getName());
    }
}
