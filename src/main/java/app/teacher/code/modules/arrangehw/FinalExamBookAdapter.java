/*
 * Shows each book name in a cell that has a blue border and blue text when the book is checked,
 * and a white background with dark text when it is not.
 */
package app.teacher.code.modules.arrangehw;

import android.graphics.Color;

import app.teacher.code.datasource.entity.BookEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * 书本适配器
 */
public class FinalExamBookAdapter extends BaseQuickAdapter<BookEntity,BaseViewHolder> {

    public FinalExamBookAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookEntity item) {
        // Both branches reset background and text colour, since recycled cells keep earlier
        // styling; the name is set afterwards in either state.
        if(item.isChecked()){
            holder.getView(R.id.class_tv).setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_stroke_blue35b9ff_18corner));
            holder.setTextColor(R.id.class_tv,mContext.getResources().getColor(R.color.C35B9FF));
        }else{
            holder.getView(R.id.class_tv).setBackgroundColor(Color.WHITE);
            holder.setTextColor(R.id.class_tv,mContext.getResources().getColor(R.color.textColor333));
        }
        holder.setText(R.id.class_tv,item.getName());
    }

}
