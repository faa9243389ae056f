/*
 * Binds one row for each numbered copy of a student's task. The entity's number becomes the title,
 * and its state string picks the status text, its colour and the trailing icon. The base adapter
 * calls convert for each row it shows.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.WinterTaskStudentResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class CheckHanjiaStudentAdapter extends BaseQuickAdapter<WinterTaskStudentResult.WinterTaskStudentEntity, BaseViewHolder> {
    public CheckHanjiaStudentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public int getItemCount()
    {
        return super.getItemCount();
    }

    @Override
    public void addData(WinterTaskStudentResult.WinterTaskStudentEntity winterTaskStudentEntity) {
        super.addData(winterTaskStudentEntity);
    }



    @Override
    protected void convert(BaseViewHolder helper, WinterTaskStudentResult.WinterTaskStudentEntity item) {
        TextView finish_type = helper.getView(R.id.finish_type);
        TextView title_tv = helper.getView(R.id.title_tv);
        ImageView right_image = helper.getView(R.id.right_image);
        // A number of 3 shows as 第3份.
        title_tv.setText("第"+item.getNo()+"份");
        String state = item.getState();
        // State "0" shows 待完成 with its own colour and icon, and "1" shows 已完成. Any other value
        // shows 已过期. The last two cases share one colour and one icon.
        switch (state){
            case "0":
                finish_type.setText("待完成");
                finish_type.setTextColor(Color.parseColor("#FF7B35"));
                right_image.setImageResource(R.drawable.right_icon_orange);
                break;
            case "1":
                finish_type.setText("已完成");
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
