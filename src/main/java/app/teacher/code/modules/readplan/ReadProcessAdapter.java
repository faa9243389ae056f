/*
 * Adapter that inflates item_read_process for each BaseEntity. Its convert binds nothing, so every
 * row shows the layout exactly as inflated.
 */
package app.teacher.code.modules.readplan;

import app.teacher.code.datasource.entity.BaseEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ReadProcessAdapter  extends BaseQuickAdapter<BaseEntity,BaseViewHolder> {

    public  ReadProcessAdapter(){
        super(R.layout.item_read_process);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {

    }
}
