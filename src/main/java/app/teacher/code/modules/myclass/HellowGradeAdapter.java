/*
 * Lists grades in a column where one row is marked as selected, starting at position 0. The
 * selected row gets a white background, dark bold text and a visible indicator line. The other
 * rows get a grey background, lighter plain text and a hidden line. setSelectedPosition stores the
 * new index and redraws every row.
 */
package app.teacher.code.modules.myclass;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.datasource.entity.EnumEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * 年级列表
 * HellowGradeAdapter
 */
public class  HellowGradeAdapter extends BaseQuickAdapter<EnumEntity, BaseViewHolder> {
	private int selectedPosition = 0;
	public HellowGradeAdapter(int layoutResId) {
		super(layoutResId);
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, EnumEntity item) {
		int position = helper.getAdapterPosition();
		TextView textView = helper.getView(R.id.grade_name);
		View selected_line = helper.getView(R.id.selected_line);
		textView.setText(item.getName());
		if(selectedPosition == position){
			textView.setBackgroundColor(Color.WHITE);
			textView.setTextColor(Color.parseColor("#333333"));
			// Fake bold is set on the row's paint rather than by typeface, and the other branch
			// turns it off because holders are reused.
			textView.getPaint().setFakeBoldText(true);
			selected_line.setVisibility(View.VISIBLE);
		}else{
			textView.setBackgroundColor(Color.parseColor("#F4F5F6"));
			textView.setTextColor(Color.parseColor("#666666"));
			textView.getPaint().setFakeBoldText(false);
			selected_line.setVisibility(View.GONE);
		}
	}
}
