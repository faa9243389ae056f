/*
 * Draws a horizontal strip of chapter chips with one position highlighted. selectedPosition starts
 * at 0. setSelectedPosition ignores negative values and does not refresh any rows, so the caller
 * must notify the adapter before the highlight moves. Each bind also gives the chip a fixed height
 * and sets item margins by position, so the strip has 17dp padding at both ends and 10dp gaps
 * between chips.
 */
package app.teacher.code.modules.lessonresource;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.LessonBagEntityNewResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

public class ChooseExcellentResourcesChapterAdapter extends BaseQuickAdapter<LessonBagEntityNewResults.ChapterItem, BaseViewHolder> {
    /**
     * Compared against each row's adapter position during convert; the first chip is highlighted
     * until told otherwise.
     */
    private int selectedPosition = 0;

    public ChooseExcellentResourcesChapterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(LessonBagEntityNewResults.ChapterItem data) {
        super.addData(data);
    }

    public void setSelectedPosition(int selectedPosition) {
        // A negative index such as -1 is dropped, so the previous highlight stays.
        if (selectedPosition >= 0) {
            this.selectedPosition = selectedPosition;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonBagEntityNewResults.ChapterItem item) {
        int adapterPosition = helper.getAdapterPosition();
        TextView tvContentName = (TextView) helper.getView(R.id.content_tv);
        tvContentName.setText(item.getName());
        // The selected chip gets the highlight background and darker text. Every other chip is
        // reset to the plain style, so a recycled view never keeps an old highlight.
        if (selectedPosition == adapterPosition) {
            tvContentName.setBackgroundResource(R.drawable.shape_fedb27_7);
            tvContentName.setTextColor(mContext.getResources().getColor(R.color.textColor333));
        } else {
            tvContentName.setBackgroundResource(R.drawable.shape_f4f5f6_4corner);
            tvContentName.setTextColor(mContext.getResources().getColor(R.color.textColor666));
        }

        // Width wraps the text and height is a fixed 32dp, converted to pixels for the current
        // screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dipToPx(mContext,32));
        tvContentName.setLayoutParams(layoutParams);


        RecyclerView.LayoutParams itemParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The first item takes only a 17dp left margin. The last item takes 10dp left and 17dp
        // right. With a single item, position 0 matches the first branch, so it gets no right
        // margin.
        if (helper.getAdapterPosition() == 0) {
            itemParams.setMargins(DensityUtils.dipToPx(mContext,17), 0, 0, 0);
        } else if (helper.getAdapterPosition() == getItemCount() - 1) {
            itemParams.setMargins(DensityUtils.dipToPx(mContext,10), 0, DensityUtils.dipToPx(mContext,17), 0);
        } else {
            itemParams.setMargins(DensityUtils.dipToPx(mContext,10), 0, 0, 0);
        }
    }
}
