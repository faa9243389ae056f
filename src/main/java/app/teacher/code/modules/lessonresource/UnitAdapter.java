/*
 * Renders lesson units in a RecyclerView, underlining one selected index and showing a new icon
 * for updated units. setCurrentChooose sets the selected index and redraws every item. For each
 * item, convert works out the label, the underline, whether the icon shows and the horizontal
 * margins.
 */
package app.teacher.code.modules.lessonresource;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.LessonChapterEntityResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

public class UnitAdapter extends BaseQuickAdapter<LessonChapterEntityResults.Unit,BaseViewHolder> {

    // 选中的
    private int  position;

    public UnitAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonChapterEntityResults.Unit item) {

        ImageView iv_unit_new = helper.getView(R.id.iv_unit_new);
        TextView viewById = helper.getView(R.id.unitTv);
        String publishFlag = item.getPublishFlag();
        View baseLine = helper.getView(R.id.base_line);
        // A publishFlag of "1" adds a fixed suffix to the unit name.
        if ("1".equals(publishFlag)) {
            viewById.setText(item.getUnitName() + "更新中");
        }else{
            viewById.setText(item.getUnitName());
        }

        // Recycled holders must have their underline cleared when not selected, or a drawable from
        // an earlier selection would stay visible.
        if(helper.getLayoutPosition() == position){
            baseLine.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bottom_line_white_cornor2));
        }else{
            viewById.setBackgroundDrawable(null);
            baseLine.setBackgroundDrawable(null);
        }

        // 显示出新icon
        String renewNum = item.getRenewNum();
        // The hide key combines unit id and renewNum, so a changed count shows the icon again.
        // E.g. unit 7 with count 2 reads key "UnitAdapter_IsNewVisiabled7count2".
        boolean isGone = SharedPrefs.getBoolean("UnitAdapter_IsNewVisiabled"+item.getUnitId()+"count"+renewNum, false);

        // The icon shows only when newState is "1", renewNum is non-empty and not "0", and the key
        // is unset. INVISIBLE keeps the icon's space, so the label does not shift.
        if("1".equals(item.getNewState()) && !TextUtils.isEmpty(renewNum) && !"0".equals(renewNum) && !isGone){
            iv_unit_new.setVisibility(View.VISIBLE);
        }else{
            iv_unit_new.setVisibility(View.INVISIBLE);
        }
        // 设置边距
        View rl_root = helper.getView(R.id.rl_root);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rl_root.getLayoutParams();
        // The first item gets 8 dp left, the last item 4 dp left and 8 dp right, and the others 4
        // dp left. A single-item list takes only the first branch, so it gets no right margin.
        if(helper.getAdapterPosition() == 0){
            // 左边间距8dp
            layoutParams.setMargins(DensityUtils.dp2px(mContext,8),0,0,0);
        }else if(helper.getAdapterPosition() == getItemCount() - 1){
            // 左边间距4dp 右边8dp
            layoutParams.setMargins(DensityUtils.dp2px(mContext,4),0,DensityUtils.dp2px(mContext,8),0);
        }else{
            layoutParams.setMargins(DensityUtils.dp2px(mContext,4),0,0,0);
        }
        rl_root.setLayoutParams(layoutParams);
    }

    // 设置选中的单元
    public void setCurrentChooose(int position){
        // Rebinds all items so both the old and the new selection redraw.
        this.position = position;
        notifyDataSetChanged();
    }
}
