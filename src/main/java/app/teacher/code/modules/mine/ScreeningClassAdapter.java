/*
 * Lists classes as checkable rows. Each row's CheckBox shows the class name and reflects the
 * entity's isChecked flag, so the check state is kept in the data list passed to the constructor.
 */
package app.teacher.code.modules.mine;

import android.widget.CheckBox;

import app.teacher.code.datasource.entity.ClassListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ScreeningClassAdapter extends BaseQuickAdapter<ClassListEntity, BaseViewHolder> {

    public ScreeningClassAdapter(List<ClassListEntity> data) {
        super(R.layout.item_screening_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListEntity item) {
        helper.setText(R.id.class_tv, item.getName());
        // class_tv is a CheckBox that also carries the name. It is set in both branches because
        // recycled rows would otherwise keep the check state of an earlier class.
        if (item.isChecked()) {
            ((CheckBox) helper.getView(R.id.class_tv)).setChecked(true);

        } else {
            ((CheckBox) helper.getView(R.id.class_tv)).setChecked(false);

        }
    }
}
