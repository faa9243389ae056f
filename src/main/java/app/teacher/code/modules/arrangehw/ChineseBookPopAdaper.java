/*
 * Binds the textbook rows of a picker popup and highlights the checked book with a grey header
 * background, leaving the others white. A non-empty name2 replaces the name, and a non-empty
 * subName replaces both the grade·period line and the version text.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.teacher.code.datasource.entity.BookEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class ChineseBookPopAdaper extends BaseQuickAdapter<BookEntity,BaseViewHolder>{
    /**
     * Used for colour lookups; the cover is loaded with the base adapter's mContext.
     */
    private Context context;

    public ChineseBookPopAdaper(Context context) {
        super(R.layout.item_chinese_book);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookEntity item) {

        // E.g. grade 三年级 and period 上册 give 三年级·上册.
        String gradeAndPeriod = item.getGradeName()+"·"+ item.getPeriodName();
        // Without a subName the version shows as its name in brackets followed by 版, e.g. 部编
        // becomes (部编版).
        helper.setText(R.id.book_name_tv, TextUtils.isEmpty(item.getName2())?item.getName():item.getName2())
                .setText(R.id.class_tv,TextUtils.isEmpty(item.getSubName())? gradeAndPeriod:item.getSubName())
                .setText(R.id.versionTv,TextUtils.isEmpty(item.getSubName())?"("+ item.getVersionName()+"版)":item.getSubName());
        ImageLoader.loadDefault(mContext,item.getPicUrl(),(ImageView) helper.getView(R.id.book_iv));

        if(item.isChecked()){
            helper.setBackgroundColor(R.id.head_rl,context.getResources().getColor(R.color.f7f7f7f));
        }else{
            helper.setBackgroundColor(R.id.head_rl,context.getResources().getColor(R.color.white));
        }

        // The version view is hidden whenever versionName is empty, even when subName filled its
        // text above.
        if(TextUtils.isEmpty(item.getVersionName())){
            helper.setVisible(R.id.versionTv,false);
        }else{
            helper.setVisible(R.id.versionTv,true);
        }
    }
}
