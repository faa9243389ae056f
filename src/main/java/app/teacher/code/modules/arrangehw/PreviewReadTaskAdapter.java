/*
 * Shows one row per old read-aloud chapter, with the name in 《》. Taps on remove_tv go to the
 * child-click listener that the hosting screen sets.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.SubmitTaskEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * Old read-aloud chapters on the preview page; each row can be removed.
 */
public class PreviewReadTaskAdapter extends BaseQuickAdapter<SubmitTaskEntity.RChapter, BaseViewHolder> {
    public PreviewReadTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitTaskEntity.RChapter item) {
        helper.setText(R.id.chapter_name_tv, "《" + item.getName() + "》");
        helper.addOnClickListener(R.id.remove_tv);
    }
}
