/*
 * Lists the holiday homework parts as rows labelled with each entity's number, and rounds only the
 * last row's bottom corners so the list ends as a card.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.WinterTaskCountEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

//假期作业总分册数
public class WinterTaskCountAdapter extends BaseQuickAdapter<WinterTaskCountEntity,BaseViewHolder> {


    public WinterTaskCountAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, WinterTaskCountEntity winterTaskCountEntity) {
        holder.setText(R.id.tv_count,"第 "+winterTaskCountEntity.getNo()+" 份");
        // The else branch resets the background to plain white, since a recycled view that was
        // last before may now sit in the middle.
        if (holder.getLayoutPosition()==getItemCount()-1) {
           holder.itemView.setBackgroundResource(R.drawable.shape_white_bottom_corner_4);
        }else{
            holder.itemView.setBackgroundResource(R.color.white);
        }
    }
}
