/*
 * Binds classes to list rows, showing either a waiting-for-approval line or the student count
 * depending on each class's apply state.
 */
package app.teacher.code.modules.myclass;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ClassListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ClassListAdapter extends BaseQuickAdapter<ClassListEntity, BaseViewHolder> {

    public ClassListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(ClassListEntity data) {
        // This only delegates to the superclass.
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListEntity item) {
        TextView name = helper.getView(R.id.class_name);
        TextView student_count = helper.getView(R.id.student_count);
        TextView apply_class_tv = helper.getView(R.id.apply_class_tv);
        name.setText(item.getName());
        // Only "1" shows the waiting text; any other value, including null, shows the count, so 30
        // becomes "30 人". Both branches set both visibilities because rows are recycled.
        if ("1".equals(item.getApplyState())) {
            apply_class_tv.setVisibility(View.VISIBLE);
            student_count.setVisibility(View.GONE);
            apply_class_tv.setText("等待" + item.getBeApplyName() + "老师审核");
        } else {
            apply_class_tv.setVisibility(View.GONE);
            student_count.setVisibility(View.VISIBLE);
            student_count.setText(item.getStudentCount() + " 人");
        }
    }
}
