/*
 * Fills each row of a list of recommendation entries by writing the entry's name into the tag_tv
 * view of the row layout passed in.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.datasource.entity.BookRecommendData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * Recommended search labels shown as tags.
 */
public class SearchBookRecomAdapter extends BaseQuickAdapter<BookRecommendData, BaseViewHolder> {
    /**
     * layoutResId must contain a view with id tag_tv, because convert writes into it.
     */
    public SearchBookRecomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookRecommendData item) {
        helper.setText(R.id.tag_tv, item.getName());
    }
}
