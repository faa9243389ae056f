/*
 * Lists exercise options as tags, showing each option's co text in knowledge_tv of the given
 * layout.
 */
package app.teacher.code.modules.arrangehw;

import android.support.annotation.LayoutRes;

import app.teacher.code.datasource.entity.ExerciseOptionEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class PreviewBlankTagAdapter extends BaseQuickAdapter<ExerciseOptionEntity, BaseViewHolder> {

    public PreviewBlankTagAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExerciseOptionEntity item) {

        helper.setText(R.id.knowledge_tv, item.getCo());
        // The colour is set on every bind so a recycled row never keeps a colour from elsewhere.
        helper.setTextColor(R.id.knowledge_tv, mContext.getResources().getColor(R.color.textColor333));
    }
}
