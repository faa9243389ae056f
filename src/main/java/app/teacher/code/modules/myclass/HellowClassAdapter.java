/*
 * Shows classes as selectable chips. The row whose adapter position equals selectedPosition gets
 * the highlighted background and darker text, and every other row gets the plain style.
 * setSelectedPosition stores the index and redraws all rows.
 */
package app.teacher.code.modules.myclass;

import android.graphics.Color;
import android.widget.TextView;

import app.teacher.code.datasource.entity.EnumEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * 班级列表
 * HellowClassAdapter
 */
public class HellowClassAdapter extends BaseQuickAdapter<EnumEntity, BaseViewHolder> {
	/**
	 * -1 matches no position, so no class looks selected until one is set.
	 */
	private int selectedPosition = -1;

	public HellowClassAdapter(int layoutResId) {
		super(layoutResId);
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, EnumEntity item) {
		int position = helper.getAdapterPosition();
		TextView textView = helper.getView(R.id.class_name);
		textView.setText(item.getName());
		// Both branches set the background and the color because views are reused, and a recycled
		// chip would otherwise keep the selected look.
		if(selectedPosition == position){
			textView.setBackgroundResource(R.drawable.shape_fedb27_5);
			textView.setTextColor(Color.parseColor("#333333"));
		}else{
			textView.setBackgroundResource(R.drawable.shape_f4f5f6_corner_5);
			textView.setTextColor(Color.parseColor("#666666"));
		}
	}
}
