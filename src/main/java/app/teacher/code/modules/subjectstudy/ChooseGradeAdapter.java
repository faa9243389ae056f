/*
 * Shows each grade from a list of grade entries as one row of the item_choose_grade layout, whose
 * class_tv label is set to the grade's name each time the quick adapter base class calls convert.
 */
package app.teacher.code.modules.subjectstudy;

import android.content.Context;
import android.widget.TextView;

import app.teacher.code.datasource.entity.GradeListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ChooseGradeAdapter extends BaseQuickAdapter<GradeListEntity.GradeListBean, BaseViewHolder> {
    Context context;

    public ChooseGradeAdapter(List<GradeListEntity.GradeListBean> list, Context context) {
        super(R.layout.item_choose_grade, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GradeListEntity.GradeListBean item) {
        // Rows are recycled, so the label is rewritten on every bind, not only when a row is first
        // created.
        baseViewHolder.setText(R.id.class_tv, item.getName());

        TextView textView = baseViewHolder.getView(R.id.class_tv);


    }


}
