/*
 * Adapts MineTeacherScoreDetielEntity rows to the item layout, writing each entry's title,
 * shortened date and point value into three text views.
 */
package app.teacher.code.modules.mine;

import android.widget.TextView;

import app.teacher.code.datasource.entity.MineTeacherScoreDetielEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class MineTeacherScoreDetielAdapter extends BaseQuickAdapter<MineTeacherScoreDetielEntity, BaseViewHolder> {

    public MineTeacherScoreDetielAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(MineTeacherScoreDetielEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTeacherScoreDetielEntity item) {
        TextView name_tv = (TextView) helper.getView(R.id.name_tv);
        TextView time_tv = (TextView) helper.getView(R.id.time_tv);
        TextView content_tv = (TextView) helper.getView(R.id.content_tv);
        // Appending "" turns a null title into the text "null" instead of passing null to setText.
        name_tv.setText(item.getTitle()+"");
        // Only the first 16 characters of the date are kept, so getDate() must return a string at
        // least that long, or substring throws.
        time_tv.setText(item.getDate().substring(0,16)+"");
        // The point value always gets a leading plus sign, so a point of 5 shows as "+5".
        content_tv.setText("+"+item.getPoint());
    }
}
