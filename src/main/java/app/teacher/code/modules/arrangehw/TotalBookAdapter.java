/*
 * Binds a book card with its title, author, recommended grades, tag, cover image, time since it
 * was last assigned, read count and average score. Each optional field is hidden when its source
 * text is empty. Visibility is set on both branches because rows are recycled and would otherwise
 * keep an earlier item's state.
 */
package app.teacher.code.modules.arrangehw;

import android.text.TextUtils;
import android.widget.ImageView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.datasource.entity.TotalBookEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

import java.util.Date;

public class TotalBookAdapter extends BaseQuickAdapter<TotalBookEntity,BaseViewHolder> {
    public TotalBookAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalBookEntity item) {
        // The author argument falls back to an empty string when missing, so the format string
        // still renders without the name.
        helper.setText(R.id.book_name_tv,item.getBookName())
                .setText(R.id.author_name_tv, String.format(mContext.getString(R.string.author),TextUtils.isEmpty(item.getAuthor())?"":item.getAuthor()))
                .setText(R.id.recommend_tv,String.format(mContext.getString(R.string.recommend),item.getGradeNames()))
                .setText(R.id.tag_tv,item.getRecommendName());

        ImageLoader.loadDefault(mContext,item.getPicUrl(), (ImageView) helper.getView(R.id.img_iv));
        //年级
        if(TextUtils.isEmpty(item.getGradeNames())){
            helper.setVisible(R.id.recommend_tv,false);
        }else{
            helper.setVisible(R.id.recommend_tv,true);
        }

        //标签
        if(TextUtils.isEmpty(item.getRecommendName())){
            helper.setVisible(R.id.tag_tv,false);
        }else{
            helper.setVisible(R.id.tag_tv,true);
        }
        //距离布置时间
        if(!TextUtils.isEmpty(item.getTaskTime())){
            // d is the day count between today and the task time. A value of 0 clears the text.
            // Any value below 30, negatives included, shows the number itself, so 5 shows "5". A
            // value of 30 or more, such as 45, shows the formatted task date instead.
            int d = TeacherUtils.daysBetween(DateUtils.formatDateTime(new Date()), item.getTaskTime());
            if (d==0){
                helper.setText(R.id.arrange_time_distance, "");
            }else if (d<30){
                helper.setText(R.id.arrange_time_distance, d+"");
            }else {
                String taskTime = DateUtils.formatDate(DateUtils.parseDate(item.getTaskTime()), "");
                helper.setText(R.id.arrange_time_distance, taskTime+"");
            }
            helper.setVisible(R.id.arrange_time_distance,true);
        }else{
            helper.setVisible(R.id.arrange_time_distance,false);
        }
        if(!TextUtils.isEmpty(item.getReadedCount())){
            helper.setText(R.id.total_comment_tv, item.getReadedCount()+"");
            helper.setVisible(R.id.total_comment_tv,true);
        }else{
            helper.setVisible(R.id.total_comment_tv,false);
        }

        helper.setText(R.id.score_tv, item.getAvagScore());
    }
}
