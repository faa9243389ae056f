/*
 * Renders rows of the reading check-in progress ranking. When mType is "0", at most the first five
 * entries are shown, and any other value shows them all. Each row shows a rank taken from its
 * adapter position, the student's name and gold count, and chapter progress. It also shows a state
 * label and colour, and the background alternates between rows.
 */
package app.teacher.code.modules.readplan;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ReadPlanRankResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ReadPlanDetailRankListAdapter1 extends BaseQuickAdapter<ReadPlanRankResult.ReadPlanRankEntity, BaseViewHolder> {

    private String mType="0";//0-只显示前5条，1-排名列表页面

    public ReadPlanDetailRankListAdapter1(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Only delegates to the base class, so adding data behaves as in BaseQuickAdapter.
     */
    @Override
    public void addData(ReadPlanRankResult.ReadPlanRankEntity data) {
        super.addData(data);
    }


    public void setmType(String mType){
        this.mType = mType;
    }

    @Override
    public int getItemCount() {
        // Example: with 3 entries the count is 3, with 8 it is 5, and an empty list gives 0. This
        // branch counts only the data list.
        if("0".equals(mType)){
            List<ReadPlanRankResult.ReadPlanRankEntity> data = getData();
            if (ListUtils.isEmpty(data)) {
                return 0;
            } else if (data.size() < 5) {
                return data.size();
            }
            return 5;
        }else{
            return super.getItemCount();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ReadPlanRankResult.ReadPlanRankEntity item) {
        int adapterPosition = holder.getAdapterPosition();

        LinearLayout root_ll = holder.getView(R.id.root_ll);
        TextView rank_umber = holder.getView(R.id.rank_umber);
        TextView student_name = holder.getView(R.id.student_name);
        TextView progress_tv = holder.getView(R.id.progress_tv);
        TextView status_tv = holder.getView(R.id.status_tv);
        TextView gold_tv = holder.getView(R.id.gold_tv);

        int chapterNo = item.getChapterNo();
        // The rank is the position plus one, so the order the server sends fixes the rank numbers.
        rank_umber.setText("" + (adapterPosition + 1));
        // String concatenation turns a null name into the text "null".
        student_name.setText("" + item.getStudentName());
        gold_tv.setText("" + item.getGold());
        // 0 or a negative chapter shows "not started" in Chinese. Chapter 3 shows as chapter 3.
        if (chapterNo <= 0) {
            progress_tv.setText("未开始");
        } else {
            progress_tv.setText("第" + chapterNo + "章");
        }
//        1-未完成 0-落后 2-完成
        switch (item.getState()){
            case 0:
                status_tv.setText("落后");
                status_tv.setTextColor(Color.parseColor("#FFA73A"));
                break;
            case 1:
                status_tv.setText("未完成");
                status_tv.setTextColor(Color.parseColor("#FFA73A"));
                break;
            // Runs after the progress text is set, so a finished entry always reads "finished
            // reading", whatever its chapter.
            case 2:
                status_tv.setText("完成");
                status_tv.setTextColor(Color.parseColor("#35B9FF"));
                progress_tv.setText("已读完");
                break;
        }
        // Position 0 and every even position get the darker grey, and odd positions get the
        // lighter one.
        if (adapterPosition % 2 == 0) {
            root_ll.setBackgroundColor(Color.parseColor("#f1f1f1"));
        } else {
            root_ll.setBackgroundColor(Color.parseColor("#f9f9f9"));
        }

    }
}
