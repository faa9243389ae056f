/*
 * Shows each reward entry as a row with its name, description and a check icon that reflects
 * whether the entry is chosen. The entry whose id reads as "5" shows a right-side icon in place of
 * its description. The adapter only draws the rows; the fragment that owns the list changes the
 * chosen flags.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ArrangeRewardEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ArrangeRewardAdapter extends BaseQuickAdapter<ArrangeRewardEntity, BaseViewHolder> {
    public ArrangeRewardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrangeRewardEntity item) {
        // Both setters return the helper, so the calls can be chained; the description is set even
        // when the next step hides it.
        helper.setText(R.id.reward_name_tv, item.getName()).setText(R.id.reward_des_tv, item.getDescription());
        ImageView rightIconIV = helper.getView(R.id.icon_right);
        TextView desTV = helper.getView(R.id.reward_des_tv);
        // Concatenating with "" turns the id into text before the comparison, so an id of 5
        // matches and every other id falls to the else branch.
        if ((item.getId() + "").equals("5")) {
            rightIconIV.setVisibility(View.VISIBLE);
            desTV.setVisibility(View.GONE);
        } else {
            rightIconIV.setVisibility(View.GONE);
            desTV.setVisibility(View.VISIBLE);
        }
        // The check image is set on every bind because recycled rows keep the previous row's
        // image.
        if (item.isChoose()) {
            helper.setImageResource(R.id.reward_iv, R.drawable.zuoye_neargoods_icon_check_sel);
        } else {
            helper.setImageResource(R.id.reward_iv, R.drawable.zuoye_neargoods_icon_uncheck_sel);
        }
    }
}
