/*
 * Binds each book in the list to a row showing a cover image, name, formatted author, summary,
 * recommendation tag and read count, plus optional grade and award labels.
 */
package app.teacher.code.modules.arrangehw;

import android.text.TextUtils;
import android.widget.ImageView;

import app.teacher.code.datasource.entity.FineBookListEntityResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

/**
 * 图书列表
 */
public class FineBookListAdapter extends BaseQuickAdapter<FineBookListEntityResults.Book, BaseViewHolder> {


    public FineBookListAdapter() {
        super(R.layout.item_find_book_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FineBookListEntityResults.Book item) {

        ImageView iv = helper.getView(R.id.img_iv);
        ImageLoader.loadDefault(mContext, item.getBookPic(), iv);

        helper.setText(R.id.book_name_tv, item.getBookName())
                .setText(R.id.authorTv, String.format(mContext.getString(R.string.author), item.getAuthor()))
                .setText(R.id.summaryTv, item.getShortSummary())
                .setText(R.id.tagTv, item.getRecommends())
                .setText(R.id.readCountTv, item.getReadCount() + "阅读");

        // The grade label is shown only at adapter position 1 and is hidden at every other
        // position, so a recycled row does not keep it.
        if (helper.getAdapterPosition() == 1) {
            helper.setText(R.id.gradeTv, item.getGradeName()).setVisible(R.id.gradeTv, true);
        } else {
            helper.setVisible(R.id.gradeTv, false);
        }

        // Empty or null award and recommendation text hide their labels; otherwise the labels are
        // shown, the tag's text having already been set above.
        if (TextUtils.isEmpty(item.getAwards())) {
            helper.setVisible(R.id.awareTv, false);
        } else {
            helper.setVisible(R.id.awareTv, true).setText(R.id.awareTv, item.getAwards());
        }


        if (TextUtils.isEmpty(item.getRecommends())) {
            helper.setVisible(R.id.tagTv, false);
        } else {
            helper.setVisible(R.id.tagTv, true);
        }


    }
}
