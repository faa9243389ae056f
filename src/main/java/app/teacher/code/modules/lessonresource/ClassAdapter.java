/*
 * Renders grade entries as labels and highlights the one whose adapter position equals
 * selectedPosition. The default -1 leaves every item unhighlighted. setSelectedPosition only
 * stores the index. The caller must refresh the adapter for convert to run again and move the
 * highlight.
 */
package app.teacher.code.modules.lessonresource;

import android.graphics.Color;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ShowGradeSelectorEntityResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ClassAdapter extends BaseQuickAdapter<ShowGradeSelectorEntityResults.Grade, BaseViewHolder> {

    private int selectedPosition = -1;

    public ClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShowGradeSelectorEntityResults.Grade data) {
        TextView class_tv = (TextView)holder.getView(R.id.class_tv);
        // Concatenating with "" turns a null name into the text "null" instead of failing.
        class_tv.setText(""+data.getName());

        int adapterPosition = holder.getAdapterPosition();
        // Both branches set the same text colour; only the background drawable marks the
        // selection.
        if(selectedPosition == adapterPosition) {
            //holder设置背景是fedb27
            class_tv.setTextColor(Color.parseColor("#333333"));
            class_tv.setBackgroundResource(R.drawable.shape_fedb27_7);
        }else{
            class_tv.setTextColor(Color.parseColor("#333333"));
            class_tv.setBackgroundResource(R.drawable.shape_f4f5f6_4corner);
        }
    }
}
