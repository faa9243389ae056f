/*
 * Renders grade entries as labels whose highlight comes from each item's own isChoose flag, not
 * from a stored position. Changing the selection therefore means updating the items' flags and
 * then refreshing the adapter.
 */
package app.teacher.code.modules.lessonresource;

import app.teacher.code.datasource.entity.LessonGradeEntityResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class LessonClassAdapter extends BaseQuickAdapter<LessonGradeEntityResult.Grade, BaseViewHolder> {

    public LessonClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, LessonGradeEntityResult.Grade data) {
        if(data.isChoose()){
            // Every bind sets a background in both branches, so a recycled view never keeps the
            // previous item's highlight.
            holder.getView(R.id.class_tv).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_fedb27_7));
        }else {
            holder.getView(R.id.class_tv).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_f4f5f6_4corner));
        }
        holder.setText(R.id.class_tv, data.getName());
    }
}
