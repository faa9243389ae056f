/*
 * Binds each CheckYuwenMindEntity to one list row. BaseQuickAdapter calls convert for each row it
 * shows, and convert fills a name text view and a completion-count text view from the entity.
 */
package app.teacher.code.modules.checkwork;

import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckYuwenMindEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class CheckYuwenMindAdapter extends BaseQuickAdapter<CheckYuwenMindEntity, BaseViewHolder> {

    public CheckYuwenMindAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void addData(CheckYuwenMindEntity bean) {
        super.addData(bean);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CheckYuwenMindEntity bean) {
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView finish_count = holder.getView(R.id.finish_count);

        // Appending "" means a null name is shown as the text "null" instead of null being passed
        // to setText.
        name_tv.setText(bean.getName() + "");
        // The count is followed by the suffix meaning "people completed", so a count of 12 gives
        // "12人完成".
        finish_count.setText(bean.getMindFinishCount()+"人完成");
    }

}
