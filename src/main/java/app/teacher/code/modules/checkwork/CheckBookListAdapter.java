/*
 * Renders one row per student for the whole-book report, showing avatar, name, two counts, a total
 * and a rank badge. BaseQuickAdapter calls convert for each data item. convert reads the row's
 * adapter position, which counts the single header row added by CheckBookActivity, so the first
 * student sits at position 1.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckBookBookGamesEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

/**
 * 查看整本书
 */
public class CheckBookListAdapter extends BaseQuickAdapter<CheckBookBookGamesEntity, BaseViewHolder> {
    public CheckBookListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(CheckBookBookGamesEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBookBookGamesEntity item) {
        // With one header above the list, the first student is at position 1, so its label reads
        // No.1.
        int position = helper.getAdapterPosition();
        ImageView head_iv = (ImageView) helper.getView(R.id.head_iv);
        TextView name_tv = (TextView) helper.getView(R.id.name_tv);
        TextView time_tv = (TextView) helper.getView(R.id.time_tv);
        TextView mind_count = (TextView) helper.getView(R.id.mind_count);
        TextView chuangguan_count = (TextView) helper.getView(R.id.chuangguan_count);
        TextView exercise_no = (TextView) helper.getView(R.id.exercise_no);
        exercise_no.setText("No." + position);

        // Only positions 1 to 3 show the badge, all with the same red background; every later row
        // hides it.
        switch (position) {
            case 1:
                exercise_no.setVisibility(View.VISIBLE);
                exercise_no.setBackgroundResource(R.drawable.shape_redff5e5e_20corner);
                break;
            case 2:
                exercise_no.setVisibility(View.VISIBLE);
                exercise_no.setBackgroundResource(R.drawable.shape_redff5e5e_20corner);
                break;
            case 3:
                exercise_no.setVisibility(View.VISIBLE);
                exercise_no.setBackgroundResource(R.drawable.shape_redff5e5e_20corner);
                break;
            default:
                exercise_no.setVisibility(View.GONE);
                break;
        }
        name_tv.setText(item.getUsername() + "");
        int mindCount = item.getMindDoneCount();
        int doneCount = item.getDoneCount();
        // Counts of zero or below are greyed out and positive counts are shown in orange;
        // doneCount below follows the same rule.
        if (mindCount <= 0) {
            mind_count.setTextColor(Color.parseColor("#aeaeae"));

        } else {
            mind_count.setTextColor(Color.parseColor("#ff7b35"));

        }
        if (doneCount <= 0) {
            chuangguan_count.setTextColor(Color.parseColor("#aeaeae"));

        } else {
            chuangguan_count.setTextColor(Color.parseColor("#ff7b35"));

        }
        mind_count.setText("" + mindCount);
        chuangguan_count.setText("" + doneCount);
        // Loads the avatar as a circle, passing a default drawable to ImageLoader.
        ImageLoader.loadCircle(mContext, item.getAvatar(), R.drawable.morentouxiang, head_iv);
        // time_tv shows the student's total gold, not a time.
        time_tv.setText("" + item.getTotalGold());

    }


}
