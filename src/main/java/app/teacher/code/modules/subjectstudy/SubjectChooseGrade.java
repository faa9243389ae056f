/*
 * Grid adapter that shows each grade name and marks as selected every row whose id matches the
 * grade id stored in SubjectCache, clearing the mark on all other rows.
 */
package app.teacher.code.modules.subjectstudy;

import android.content.Context;
import android.text.TextUtils;

import app.teacher.code.datasource.entity.GradeListEntity;
import app.teacher.code.modules.main.cache.SubjectCache;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class SubjectChooseGrade extends BaseQuickAdapter<GradeListEntity.GradeListBean, BaseViewHolder> {

    Context context;

    public SubjectChooseGrade(List<GradeListEntity.GradeListBean> data, Context context) {
        super(R.layout.item_subject_choosegrade, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeListEntity.GradeListBean item) {
        helper.setText(R.id.class_tv, item.getName());
        // The stored grade is read from a fresh cache on every bind, not held by the adapter.
        SubjectCache subjectCache = new SubjectCache();
        String gradeId = subjectCache.load();
        // With nothing stored, the parse is skipped and no row is selected; a stored "4" selects
        // rows with id 4. The else branch clears a selection left on a recycled view.
        if (!TextUtils.isEmpty(gradeId) && item.getId() == Integer.valueOf(gradeId)) {
            helper.getView(R.id.class_tv).setSelected(true);
        }else {
            helper.getView(R.id.class_tv).setSelected(false);
        }
    }
}
