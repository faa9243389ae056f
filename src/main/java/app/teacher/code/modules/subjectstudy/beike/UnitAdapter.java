/*
 * Binds a horizontal row of unit tabs: each shows a name, a selected or unselected style, and a
 * new-badge. The adapter keeps the selected position itself, and setCurrentChooose redraws every
 * tab so the highlight moves. The badge appears when the unit is flagged and its combined red ids
 * differ from the course value cached in SubjectStudyPrefs. The first and last tabs get extra
 * outer margin.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.GradeAndPeriodEntity;
import app.teacher.code.modules.subjectstudy.SubjectStudyPrefs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.elrira.yuwen.teacher.R;

public class UnitAdapter extends BaseQuickAdapter<GradeAndPeriodEntity.UnitListBean, BaseViewHolder> {

    public UnitAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeAndPeriodEntity.UnitListBean item) {
        ImageView imageView = helper.getView(R.id.iv_unit_new);
        TextView textView = helper.getView(R.id.unitTv);
        View view = helper.getView(R.id.base_line);
        if ("0".equals(item.getTeacherIsRelease()) || (TextUtils.isEmpty(item.getTeacherIsRelease()) && !"1".equals(item.getIsRelease()))) {
            textView.setText(item.getUnitName()+"");
        } else {
            textView.setText(item.getUnitName());
        }

        // Layout position is compared with the stored selection; because the field starts at 0,
        // the first tab is highlighted until a selection is set.
        if (helper.getLayoutPosition()== position){
            textView.setTextColor(mContext.getResources().getColor(R.color.textColor333));
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bottom_line_white_cornor2));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            view.setBackgroundDrawable(null);
            textView.setTextColor(mContext.getResources().getColor(R.color.textColor666));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // A unit with redFlag "1" shows the badge until the cached course value equals its
        // redFirstId joined with redSecondId. GradeUnitPresenter copies those ids onto each unit
        // in loadUnitList.
        if ("1".equals(item.getRedFlag())) {
            if (!SubjectStudyPrefs.getCourseCache().equals(item.getRedFirstId() + item.getRedSecondId())){
                imageView.setVisibility(View.VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the badge's space, so tab widths do not shift
                // when it toggles.
                imageView.setVisibility(View.INVISIBLE);
            }
        }else {
            imageView.setVisibility(View.INVISIBLE);
        }

        View relativeLayout = helper.getView(R.id.rl_root);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
        // Margins are 8dp on the left for the first tab, 4dp left and 8dp right for the last, and
        // 4dp left for the rest. A single-item list matches the first branch, so it gets no right
        // margin.
        if (helper.getAdapterPosition() == 0) {
            layoutParams.setMargins(DensityUtils.dp2px(mContext, 8.0F), 0, 0, 0);
        } else if (helper.getAdapterPosition() == getItemCount() - 1) {
            layoutParams.setMargins(DensityUtils.dp2px(mContext, 4.0F), 0, DensityUtils.dp2px(mContext, 8.0F), 0);
        } else {
            layoutParams.setMargins(DensityUtils.dp2px(mContext, 4.0F), 0, 0, 0);
        }

        relativeLayout.setLayoutParams(layoutParams);
    }

    private int position;
    /**
     * Stores the selection and rebinds all tabs, so both the old and the new tab restyle.
     */
    public void setCurrentChooose(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
    public int getCurrentChoose(){
        return this.position;
    }
}
