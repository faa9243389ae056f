/*
 * Shows up to eight book suggestions, each with its name and author, and marks the current keyword
 * inside both texts. The caller sets the keyword through setmKeyWords before refreshing the list,
 * so that convert sees it.
 */
package app.teacher.code.modules.arrangehw;

import android.graphics.Color;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ChooseBookResult;
import app.teacher.code.util.SpanUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class SearchOutQuestionAutoAdapter extends BaseQuickAdapter<ChooseBookResult.ChooseBookEntity,BaseViewHolder>{

    private String mKeyWords="";

    public SearchOutQuestionAutoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public String getmKeyWords() {
        return mKeyWords;
    }

    public void setmKeyWords(String mKeyWords) {
        this.mKeyWords = mKeyWords;
    }

    /**
     * Caps the visible rows at eight whatever the data size: with 12 results the list shows 8, and
     * with 5 it shows 5.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return count <=8?count:8;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseBookResult.ChooseBookEntity item) {
        TextView content=holder.getView(R.id.search_content);
        TextView authorTv=holder.getView(R.id.author_tv);
        // Appending an empty string turns a null name or author into the text "null" instead of
        // passing null on.
        String contentStr=item.getName()+"";
        String authorStr=item.getAuthor()+"";
        authorTv.setText(authorStr);
        // If building the highlighted text throws, the plain string is set instead, so the view
        // still shows its text.
        try {
            content.setText(SpanUtils.highlightRegex(Color.parseColor(""),contentStr,mKeyWords));
        } catch (Exception e) {
            content.setText(contentStr);
        }
        try {
            authorTv.setText(SpanUtils.highlightRegex(Color.parseColor(""),authorStr,mKeyWords));
        } catch (Exception e) {
            authorTv.setText(authorStr);
        }
    }
}
