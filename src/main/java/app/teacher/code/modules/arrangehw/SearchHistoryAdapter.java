/*
 * Shows each string of a list as the text of the tag_tv view in the row layout passed in.
 */
package app.teacher.code.modules.arrangehw;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * Earlier search words shown as tags.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The given layout must hold a tag_tv view.
     */
    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tag_tv, item);
    }
}
