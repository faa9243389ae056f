/*
 * Draws each book kind as one cell of a horizontal row, with the kind name and a highlight when
 * the kind is chosen. The fragment uses one instance for both the header row and the pinned row,
 * so a selection shows in both.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.FineBookKindInfoEntityResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ScreenUtils;
import com.elrira.yuwen.teacher.R;

public class FineGradeListAdapter extends BaseQuickAdapter<FineBookKindInfoEntityResults.Kind, BaseViewHolder> {

    public FineGradeListAdapter() {
        super(R.layout.item_fine_grade);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FineBookKindInfoEntityResults.Kind kind) {
        baseViewHolder.setText(R.id.gradeTv, kind.getName());
        // Each cell is a quarter of the screen width, so about four kinds fit on screen before the
        // row scrolls.
        baseViewHolder.itemView.getLayoutParams().width = ScreenUtils.getScreenWidth(mContext) / 4;
        // Both branches set the color and the marker because cells are recycled; setting only one
        // would leave a previous kind's state behind.
        if (kind.isChoose()) {
            baseViewHolder.setTextColor(R.id.gradeTv, mContext.getResources().getColor(R.color.C29B8FF)).setVisible(R.id.gradeView, true);
        } else {
            baseViewHolder.setTextColor(R.id.gradeTv, mContext.getResources().getColor(R.color.textColor666)).setVisible(R.id.gradeView, false);
        }
    }
}
