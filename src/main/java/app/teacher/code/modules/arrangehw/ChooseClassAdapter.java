/*
 * Shows classes by name, one row per ClassInfoEntity, in the row layout given.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.ClassInfoEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ChooseClassAdapter extends BaseQuickAdapter<ClassInfoEntity,BaseViewHolder> {
    public ChooseClassAdapter(int layoutResId)
    {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfoEntity item)
    {
        String className = item.getName();
        helper.setText(R.id.class_name_tv,className);
        // Registers the row root as a child view so taps on it reach the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.root);
    }
}
