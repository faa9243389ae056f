/*
 * Draws the rows of both filter lists in the checked list screen. Exactly one row, the one whose
 * adapter position equals selectedPosition, gets the visible check icon and blue text, and every
 * other row gets a hidden icon and dark gray text.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ClassListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * 已批改列表页-筛选列表Adapter
 */
public class CheckedListClassAdapter extends BaseQuickAdapter<ClassListEntity,BaseViewHolder> {

    /**
     * Defaults to 0, so the first row shows as selected before any tap.
     */
    private int selectedPosition = 0;

    public CheckedListClassAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index. Callers must notify the adapter themselves for the rows to redraw.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListEntity item) {
        // Compares the holder's current adapter position, not the item, so the mark follows the
        // index when the data is replaced.
        int position = helper.getAdapterPosition();
        TextView name_tv = helper.getView(R.id.name_tv);
        View selected_iv = helper.getView(R.id.selected_iv);
        name_tv.setText(item.getName());
        if(selectedPosition == position){
            selected_iv.setVisibility(View.VISIBLE);
            name_tv.setTextColor(Color.parseColor("#50B5FF"));
        }else{
            selected_iv.setVisibility(View.GONE);
            name_tv.setTextColor(Color.parseColor("#333333"));
        }
    }
}
