/*
 * Renders each class cell in one of three looks. A chosen class gets a blue border, blue text and
 * a tick. A class outside the selected grade, or one that may not be published, is blocked: grey
 * border and light grey text. Any other class is plain: grey border and dark text. The checks
 * mirror the activity's click rules, so a greyed class is one whose tap is refused.
 */
package app.teacher.code.modules.arrangehw;

import android.text.TextUtils;

import app.teacher.code.datasource.entity.ClassInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * 期末专项复习布置
 * 班级适配器
 */
public class FinalArrangeClassNewAdapter extends BaseQuickAdapter<ClassInfoEntity, BaseViewHolder> {

    /**
     * Grade the activity restricts selection to; null or empty turns the grade check off.
     */
    private String selectedGradeId;

    public FinalArrangeClassNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    public String getSelectedGradeId() {
        return selectedGradeId;
    }

    public void setSelectedGradeId(String selectedGradeId) {
        this.selectedGradeId = selectedGradeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfoEntity item) {
        helper.setText(R.id.knowledge_tv, item.getName());
        // Chosen is tested first, so a class already selected keeps the blue look even if it would
        // otherwise be blocked.
        if (item.isChoose()) {
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_stroke_blue35b9ff_20corner));
            helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.C35B9FF));
            helper.setVisible(R.id.iv_tick, true);
        } else if (!TextUtils.isEmpty(selectedGradeId) && !selectedGradeId.equals(item.getGradeId())) {
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_strokegraydfdfdf_corner20));
            helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.c999999));
            helper.setVisible(R.id.iv_tick, false);
        } else if (!item.isAllowPublish()) {
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_strokegraydfdfdf_corner20));
            helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.c999999));
            helper.setVisible(R.id.iv_tick, false);
        } else {
            // Each branch sets all three properties so recycled cells carry no earlier look.
            helper.itemView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_strokegraydfdfdf_corner20));
            helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.c4A4A4A));
            helper.setVisible(R.id.iv_tick, false);
        }
    }
}
