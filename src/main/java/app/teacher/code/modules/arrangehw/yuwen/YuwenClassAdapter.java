/*
 * Lists classes by grade and book name and marks at most one row as selected by comparing each
 * row's adapter position with a stored index. The caller sets that index and must rebind the rows
 * for the change to show.
 */
package app.teacher.code.modules.arrangehw.yuwen;

import android.widget.TextView;

import app.teacher.code.datasource.entity.YuwenClassListResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class YuwenClassAdapter extends BaseQuickAdapter<YuwenClassListResult.YuwenClassListEntity, BaseViewHolder> {
  /**
   * -1 stands for no row selected.
   */
  private int selectedPosition = -1;

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public YuwenClassAdapter(int layoutResId) {
    super(layoutResId);
  }


  @Override
  protected void convert(BaseViewHolder helper, YuwenClassListResult.YuwenClassListEntity item) {
    // The match uses the adapter position, so selectedPosition must be counted the same way.
    final int adapterPosition = helper.getAdapterPosition();
    final TextView class_name = helper.getView(R.id.class_name);
    String bookName = item.getBookName();  //年级与书名

    class_name.setText("" + bookName);
    if (selectedPosition == adapterPosition) {
      class_name.setSelected(true);
    } else {
      class_name.setSelected(false);
    }
  }
}
