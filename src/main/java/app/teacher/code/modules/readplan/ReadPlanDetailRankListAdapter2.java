/*
 * Renders rows of the level-challenge and mind-map ranking. It uses the same mType rule as the
 * progress adapter, where "0" shows at most five rows. Each row shows the student's name, the
 * number of levels done and the mind-map count on an alternating background.
 */
package app.teacher.code.modules.readplan;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ReadPlanGameRankResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ReadPlanDetailRankListAdapter2 extends BaseQuickAdapter<ReadPlanGameRankResult.ReadPlanGameRankEntity, BaseViewHolder> {

    /**
     * "0" caps the list at five rows. The full ranking page sets it to "1".
     */
    private String mType="0";

    public ReadPlanDetailRankListAdapter2(int layoutResId ) {
        super(layoutResId);
    }

    public void setmType(String mType){

        this.mType = mType;
    }


    @Override
    public void addData(ReadPlanGameRankResult.ReadPlanGameRankEntity data) {
        super.addData(data);
    }

    @Override
    public int getItemCount() {
        // Example: 2 entries give 2, 12 give 5, and an empty list gives 0.
        if("0".equals(mType)){
            List<ReadPlanGameRankResult.ReadPlanGameRankEntity> data = getData();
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
    protected void convert(BaseViewHolder holder, ReadPlanGameRankResult.ReadPlanGameRankEntity item) {
        int adapterPosition = holder.getAdapterPosition();
        LinearLayout root_ll = holder.getView(R.id.root_ll);
        TextView student_name = holder.getView(R.id.student_name);
        TextView finish_rank_name = holder.getView(R.id.finish_rank_name);
        TextView mind_tv = holder.getView(R.id.mind_tv);

        int doneCount = item.getDoneCount();

        // A zero or negative count shows "not yet attempted" instead of the number.
        if (doneCount <= 0) {
            finish_rank_name.setText("尚未闯关");
        } else {
            finish_rank_name.setText("" + doneCount);
        }
        student_name.setText("" + item.getUsername());

        // Shown as it arrives, with no special case for zero.
        mind_tv.setText(""+item.getMindDoneCount());
        // Even positions, starting with the first row, use the darker background.
        if (adapterPosition % 2 == 0) {
            root_ll.setBackgroundColor(Color.parseColor("#f1f1f1"));
        } else {
            root_ll.setBackgroundColor(Color.parseColor("#f9f9f9"));
        }
    }
}
