/*
 * Binds the rows of one student's task detail list. Each row shows the chapter name, a count line,
 * and a status that is either a label or the score. The base adapter calls convert for each row it
 * shows.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.WinterTaskStudentDetialResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class CheckHanjiaStudentDetailAdapter extends BaseQuickAdapter<WinterTaskStudentDetialResult.WinterTaskStudentDetialEntity, BaseViewHolder> {
    public CheckHanjiaStudentDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public int getItemCount()
    {
        return super.getItemCount();
    }

    @Override
    public void addData(WinterTaskStudentDetialResult.WinterTaskStudentDetialEntity winterTaskStudentEntity) {
        super.addData(winterTaskStudentEntity);
    }


    @Override
    protected void convert(BaseViewHolder helper, WinterTaskStudentDetialResult.WinterTaskStudentDetialEntity item) {
        TextView finish_type = helper.getView(R.id.finish_type);
        TextView title_tv = helper.getView(R.id.title_tv);
        TextView question_count = helper.getView(R.id.question_count);
        ImageView right_image = helper.getView(R.id.right_image);
        title_tv.setText(item.getChapterName());
        // Type "16" rows count segments (共N段) from getDetailCount. Every other type counts
        // questions (共N题) from getQuestionCount, so 10 questions shows 共10题.
        if("16".equals(item.getType())){
            question_count.setText("共"+item.getDetailCount()+"段");
        }else {
            question_count.setText("共"+item.getQuestionCount()+"题");
        }
        String state = item.getState();
        // State "0" shows 待完成 with its own colour and icon, and "1" shows the score itself, so a
        // score of 95 appears as 95. Any other value shows 已过期.
        switch (state){
            case "0":
                finish_type.setText("待完成");
                finish_type.setTextColor(Color.parseColor("#FF7B35"));
                right_image.setImageResource(R.drawable.right_icon_orange);
                break;
            case "1":
                // The empty-string prefix makes this the text overload of setText. A bare int
                // passed to setText would be read as a resource id.
                finish_type.setText(""+item.getScore());
                finish_type.setTextColor(Color.parseColor("#A2A2A2"));
                right_image.setImageResource(R.drawable.icon_right);
                break;
            default:
                finish_type.setText("已过期");
                finish_type.setTextColor(Color.parseColor("#A2A2A2"));
                right_image.setImageResource(R.drawable.icon_right);
                break;
        }
    }
}
