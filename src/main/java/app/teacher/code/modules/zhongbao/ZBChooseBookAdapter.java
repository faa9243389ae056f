/*
 * Fills each cell of the book grid from one ChooseBookEntity: the name, the number of question
 * setters, the highest reward, the read count and the cover image. A marker view is also shown or
 * hidden depending on the entity's question-enough flag.
 */
package app.teacher.code.modules.zhongbao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ChooseBookResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class ZBChooseBookAdapter extends BaseQuickAdapter<ChooseBookResult.ChooseBookEntity, BaseViewHolder> {


    public ZBChooseBookAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(ChooseBookResult.ChooseBookEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBookResult.ChooseBookEntity item) {
        // Views are looked up by id in the item layout passed to the constructor, so that layout
        // must contain all six ids.
        ImageView book_iv=helper.getView(R.id.book_iv);
        TextView tip_tv=helper.getView(R.id.tip_tv);
        TextView book_name_tv=helper.getView(R.id.book_name_tv);
        TextView peplo_count=helper.getView(R.id.peplo_count);
        TextView money_tv=helper.getView(R.id.money_tv);
        View is_man=helper.getView(R.id.is_man);
        book_name_tv.setText(item.getName());
        // Counts are concatenated as they are returned, e.g. a people count of 12 shows "12人出题".
        peplo_count.setText(item.getPeopleCount()+"人出题");
        money_tv.setText("最高奖金 "+item.getMaxReward() +"元");
        tip_tv.setText(item.getReadedCount()+"阅读");
        // The same default drawable is passed for both placeholder arguments.
        ImageLoader.loadWithPlaceholder(mContext,item.getPicUrl(),book_iv, com.elrira.library.R.drawable.book_default_img, com.elrira.library.R.drawable.book_default_img);
        // Only the exact string "1" shows the marker; null or any other value hides it with GONE,
        // which also frees its space. Both branches are needed because a reused holder may still
        // show the previous state.
        if("1".equals(item.getIsQuestionEnough())){
            is_man.setVisibility(View.VISIBLE);
        }else{
            is_man.setVisibility(View.GONE);
        }
   }
}
