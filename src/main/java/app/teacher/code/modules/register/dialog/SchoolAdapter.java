/*
 * Binds school rows to the shared letter-list row layout. It shows a letter label at each group
 * start, a highlight colour and tick for the chosen school, and a small icon after the name for
 * schools whose cooperation value is 1.
 */
package app.teacher.code.modules.register.dialog;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.modules.data.entity.SchoolEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

public class SchoolAdapter extends BaseQuickAdapter<SchoolEntity, BaseViewHolder> {

    public SchoolAdapter() {
        super(R.layout.item_dialog_school);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolEntity item) {
        View view = helper.getView(R.id.letterTv);
        // The first row always shows its label. Later rows with an empty letter hide it, and rows
        // sharing the previous row's letter hide it too. For rows [A, A, B] the labels are shown,
        // hidden and shown.
        if (helper.getLayoutPosition() == 0) {
            view.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(item.getHeadLetter())) {
            view.setVisibility(View.INVISIBLE);
        } else if (item.getHeadLetter().equals(getData().get(helper.getLayoutPosition() - 1).getHeadLetter())) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if (item.getIsChoose()) {
            helper.setTextColor(R.id.nameTv, mContext.getResources().getColor(R.color.C29B8FF));
            helper.setVisible(R.id.chooseIv, true);
        } else {
            helper.setTextColor(R.id.nameTv, mContext.getResources().getColor(R.color.textColor333));
            helper.setVisible(R.id.chooseIv, false);
        }
        // The drawable is given a 9dp square bound because setCompoundDrawables uses the
        // drawable's own bounds rather than its intrinsic size.
        Drawable vIcon = mContext.getResources().getDrawable(R.drawable.gold_v_icon_last);
        vIcon.setBounds(0, 0, DensityUtils.dip2px(mContext,9.0F), DensityUtils.dip2px(mContext,9.0F));
        TextView textView = (TextView) helper.getView(R.id.nameTv);
        // The padding value is in pixels, unlike the 9dp bounds above.
        textView.setCompoundDrawablePadding(4);
        if(1 == item.getIsCooperation()){
            textView.setCompoundDrawables(null,null,vIcon,null);
        }else{
            // Clearing the drawable is needed because recycled rows could still carry the icon
            // from an earlier school.
            textView.setCompoundDrawables(null,null,null,null);
        }
        helper.setText(R.id.letterTv, item.getHeadLetter())
                .setText(R.id.nameTv, item.getName());
    }
}
