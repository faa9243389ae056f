/*
 * Renders read-aloud word scores as list rows, each with its question number as title and its
 * level name in a status text colored by level.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ReadAloudWordScoreResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ReadAloudWordAdapter extends BaseQuickAdapter<ReadAloudWordScoreResult.ReadAloudWordEntity, BaseViewHolder> {


    public ReadAloudWordAdapter(int layoutResId) {
        super(layoutResId);
    }



    @Override
    public void addData(ReadAloudWordScoreResult.ReadAloudWordEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadAloudWordScoreResult.ReadAloudWordEntity item) {
        TextView title = helper.getView(R.id.title_tv);
        TextView starNumTv = helper.getView(R.id.state_tv);
        title.setText("第" + item.getNo() + "题");
        int level = item.getLevel();
        // The negative and zero branches set the same color, so levels 0 and -1 take the first
        // color and level 2 the second, as in ReadAloudTextAdapter.
        if (level < 0) {
            starNumTv.setTextColor(Color.parseColor("#FF5E5E"));
        } else if(level == 0) {
            starNumTv.setTextColor(Color.parseColor("#FF5E5E"));
        } else {
            starNumTv.setTextColor(Color.parseColor("#35B9FF"));
        }
        // Appending "" turns a null level name into the text "null" instead of passing null.
        starNumTv.setText(item.getLevelName() + "");
    }

}
