/*
 * Binds each chapter result to a row of a RecyclerView list, showing the chapter name, the number
 * of participants and their average score in whole points.
 */
package app.teacher.code.modules.checkwork;

import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckBookChapterListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class CheckAllBookChapterAdapter extends BaseQuickAdapter<CheckBookChapterListEntity, BaseViewHolder> {

    public CheckAllBookChapterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(CheckBookChapterListEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBookChapterListEntity item) {
        TextView chapter_name_tv = helper.getView(R.id.chapter_name_tv);
        TextView people_count = helper.getView(R.id.people_count);
        TextView score_tv = helper.getView(R.id.score_tv);


        chapter_name_tv.setText(item.getChapterName()+"");
        people_count.setText(item.getPeopleCount()+"");
        // Zero participants shows "--" and skips the division below.
        if (item.getPeopleCount()==0){
            score_tv.setText("--");
        }else {
            // A zero total prints 0 directly. Otherwise the float total is divided by the
            // participant count and cast to int, which drops the fraction: 250 points over 3
            // people gives 83分.
            if (item.getTotalScore() == 0.0f) {
                score_tv.setText(0 + "分");
            } else {
                // average score per participant
                score_tv.setText((int)(item.getTotalScore() / item.getPeopleCount()) + "分");
            }
        }
    }
}
