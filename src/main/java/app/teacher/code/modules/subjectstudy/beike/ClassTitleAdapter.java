/*
 * Shows class title chips in a horizontal strip, each 32dp tall, with edge-aware margins and a
 * highlight on the checked entry. setChecked keeps at most one entry checked and then redraws the
 * whole list.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import app.teacher.code.datasource.entity.BeikeNewEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

public class ClassTitleAdapter extends BaseQuickAdapter<BeikeNewEntity.ClassTitleListBean, BaseViewHolder> {
    Context context;

    public ClassTitleAdapter(Context context) {
        super(R.layout.item_choose_grade);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BeikeNewEntity.ClassTitleListBean bean) {
        baseViewHolder.setText(R.id.class_tv, bean.getName());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(mContext, 32));
        baseViewHolder.getView(R.id.class_tv).setLayoutParams(layoutParams);
        // Margins are in dp: the first chip gets 17 on the left, the last chip 10 on the left and
        // 17 on the right, and the rest 10 on the left. With a single item only the first-chip
        // case applies, so it has no right margin.
        RecyclerView.LayoutParams layoutParams1 = (RecyclerView.LayoutParams) baseViewHolder.itemView.getLayoutParams();
        if (baseViewHolder.getAdapterPosition() == 0) {
            layoutParams1.setMargins(DensityUtils.dip2px(mContext, 17), 0, 0, 0);
        } else if (baseViewHolder.getAdapterPosition() == getItemCount() - 1) {
            layoutParams1.setMargins(DensityUtils.dip2px(mContext, 10), 0, DensityUtils.dip2px(mContext, 17), 0);
        } else {
            layoutParams1.setMargins(DensityUtils.dip2px(mContext, 10), 0, 0, 0);
        }
        // A checked chip gets the highlight background and darker text, and an unchecked chip gets
        // the plain background and lighter text.
        if (bean.isChecked()) {
            baseViewHolder.getView(R.id.class_tv).setBackgroundResource(R.drawable.shape_fedb27_7);
            baseViewHolder.setTextColor(R.id.class_tv, mContext.getResources().getColor(R.color.textColor333));
        } else {
            baseViewHolder.getView(R.id.class_tv).setBackgroundResource(R.drawable.shape_f4f5f6_4corner);
            baseViewHolder.setTextColor(R.id.class_tv, mContext.getResources().getColor(R.color.textColor666));
        }
    }

    public void setChecked(int position) {
        BeikeNewEntity.ClassTitleListBean enetity = getItem(position);
        // Every entry is cleared before the chosen one is set, so only one stays checked. If
        // getItem returns null, the list ends up with nothing checked.
        for (BeikeNewEntity.ClassTitleListBean bean : getData()) {
            bean.setChecked(false);
        }
        if (enetity != null) {
            enetity.setChecked(true);
        }
        notifyDataSetChanged();
    }

}
