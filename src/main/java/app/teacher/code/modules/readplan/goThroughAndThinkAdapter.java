package app.teacher.code.modules.readplan;

import app.teacher.code.datasource.entity.BaseEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * convert binds nothing, so each row shows its layout exactly as inflated from the resource id
 * passed to the constructor.
 */
public class goThroughAndThinkAdapter extends BaseQuickAdapter<BaseEntity,BaseViewHolder> {

    public goThroughAndThinkAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {

    }
}
