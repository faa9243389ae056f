/*
 * Binds textbook rows for choosing a book: the name, the grade name joined to the period name, and
 * the cover loaded through ImageLoader. For this list the catalog link and state icon are always
 * hidden and the divider line is always shown.
 */
package app.teacher.code.modules.arrangehw;

import android.widget.ImageView;

import app.teacher.code.datasource.entity.BookEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 语文专题布置 按课本选择
 **/

public class ChineseBookListAdapter extends BaseQuickAdapter<BookEntity,BaseViewHolder>{
    public ChineseBookListAdapter(int layoutResId, List<BookEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookEntity item) {
        // Grade and period are joined with no separator, e.g. 三年级 and 上册 give 三年级上册.
        helper.setText(R.id.book_name_tv,item.getName())
                .setText(R.id.class_tv,item.getGradeName()+item.getPeriodName())
                .setVisible(R.id.catalog,false)
                .setVisible(R.id.book_state_iv,false)
                .setVisible(R.id.line_view,true);
        ImageLoader.loadDefault(mContext,item.getPicUrl(),(ImageView) helper.getView(R.id.book_iv));
    }
}
