/*
 * Lists grades for selection and highlights the one stored in SubjectCache. The PeriodChoice flag
 * decides whether each grade's ext text is appended to its name.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.text.TextUtils;

import app.teacher.code.datasource.entity.GradeListEntity;
import app.teacher.code.modules.main.cache.SubjectCache;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ChooseGradeAdapterBeike extends BaseQuickAdapter<GradeListEntity.GradeListBean, BaseViewHolder> {

    private PeriodChoice periodOrNot;

    public enum PeriodChoice {
        YES,
        NO
    }


    public ChooseGradeAdapterBeike(PeriodChoice whichSelected) {
        super(R.layout.item_choose_grade);
        this.periodOrNot = whichSelected;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GradeListEntity.GradeListBean classListBean) {
        if (periodOrNot == PeriodChoice.YES) {
            baseViewHolder.setText(R.id.class_tv, classListBean.getName() + classListBean.getExt());
        } else {
            baseViewHolder.setText(R.id.class_tv, classListBean.getName());
        }
        // The cache is read again for every row, so a change to the cached grade shows after
        // notifyDataSetChanged.
        String grade = new SubjectCache().load();
        // A row is highlighted only when the cache is non-empty and the grade id equals the cached
        // value.
        if (!TextUtils.isEmpty(grade) && classListBean.getId() == Integer.valueOf(grade)) {
            baseViewHolder.getView(R.id.class_tv).setBackgroundResource(R.drawable.shape_fedb27_7);
        } else {
            baseViewHolder.getView(R.id.class_tv).setBackgroundResource(R.drawable.shape_f4f5f6_4corner);
        }
    }



}
