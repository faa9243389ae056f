/*
 * Binds one search-result row from a ChooseBookEntity, showing the book's name, the number of
 * question setters, the highest reward, the recommended grades and the cover image.
 */
package app.teacher.code.modules.zhongbao;

import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ChooseBookResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class ZBSearchResultAdapter extends BaseQuickAdapter<ChooseBookResult.ChooseBookEntity, BaseViewHolder> {


    public ZBSearchResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(ChooseBookResult.ChooseBookEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBookResult.ChooseBookEntity item) {
        // All five views must exist in the layout passed to the constructor.
        ImageView img_iv=helper.getView(R.id.img_iv);
        TextView book_name_tv=helper.getView(R.id.book_name_tv);
        TextView people_count=helper.getView(R.id.people_count);
        TextView max_money=helper.getView(R.id.max_money);
        TextView grade_tv=helper.getView(R.id.grade_tv);
        book_name_tv.setText(item.getName());
        people_count.setText(item.getPeopleCount()+"人出题");
        max_money.setText("最高奖金 "+item.getMaxReward() +"元");
        book_name_tv.setText(item.getName());
        // Grades are appended after the fixed prefix "推荐" exactly as the entity returns them.
        grade_tv.setText("推荐"+item.getGrades());
        // Unlike the grid adapter, this one loads the cover without specifying placeholder images.
        ImageLoader.load(mContext,item.getPicUrl(),img_iv);
   }
}
