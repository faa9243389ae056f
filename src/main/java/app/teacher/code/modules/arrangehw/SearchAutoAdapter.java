/*
 * Shows book suggestions and highlights mKeyWords in each book's name and author with
 * SpanUtils.highlightRegex. getItemCount limits how many rows are shown, however much data is set.
 */
package app.teacher.code.modules.arrangehw;

import android.graphics.Color;
import android.widget.TextView;

import app.teacher.code.datasource.entity.TotalBookEntity;
import app.teacher.code.util.SpanUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

/**
 * Suggestions while typing a book search: at most 8 rows, the typed key highlighted in the name
 * and author.
 */
public class SearchAutoAdapter extends BaseQuickAdapter<TotalBookEntity, BaseViewHolder> {

    /**
     * Starts as "" until setmKeyWords is called. It is only read when rows bind, so rows already
     * shown keep their old highlight until they bind again.
     */
    private String mKeyWords = "";

    public SearchAutoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setmKeyWords(String mKeyWords) {
        this.mKeyWords = mKeyWords;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // For example, 20 results show 8 rows and 5 results show all 5.
        return count <= 8 ? count : 8;
    }

    @Override
    protected void convert(BaseViewHolder holder, TotalBookEntity item) {
        TextView content = holder.getView(R.id.search_content);
        TextView authorTv = holder.getView(R.id.author_tv);
        // Concatenating with "" turns a null name or author into the text "null".
        String contentStr = item.getBookName() + "";
        String authorStr = item.getAuthor() + "";
        try {
            content.setText(SpanUtils.highlightRegex(Color.parseColor("#50B5FF"), contentStr, mKeyWords));
            authorTv.setText(SpanUtils.highlightRegex(Color.parseColor("#50B5FF"), authorStr, mKeyWords));
        } catch (Exception e) {
            content.setText(contentStr);
            authorTv.setText(authorStr);
        }
    }
}
