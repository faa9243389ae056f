/*
 * Draws each TeacherApplyListData as a row that says which teacher asks to take over which class,
 * with the creation time below it. The status string sets the row's controls: "0" shows the refuse
 * and agree buttons, while "1" and "2" hide them and show the agree or refuse icon. Taps on the
 * two buttons reach the activity's item-child listener.
 */
package app.teacher.code.modules.myclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.TeacherApplyListData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ClassTeacherApplyListAdapter extends BaseQuickAdapter<TeacherApplyListData, BaseViewHolder> {
    public ClassTeacherApplyListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(TeacherApplyListData data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherApplyListData item) {
        ImageView teacherHead = helper.getView(R.id.head_iv);
        ImageView applyTypeImg = helper.getView(R.id.apply_type_imag);
        TextView applyTitle = helper.getView(R.id.apply_title);
        TextView applyTime = helper.getView(R.id.apply_time);
        TextView refuseBtn = helper.getView(R.id.refused_tv);
        TextView agreeBtn = helper.getView(R.id.agree_tv);
        LinearLayout control_ll = helper.getView(R.id.apply_control_ll);
        // Java's switch on a String throws NullPointerException for a null status, and a value
        // other than "0", "1" or "2" leaves both views as the reused holder last had them.
        String status = item.getStatus();

        applyTitle.setText(item.getApplyUserName() + "老师申请接管您的" + item.getClassName() + "，您同意吗？");
        // Concatenating with "" turns whatever getCreatedTime returns into text, and a null shows
        // as "null".
        applyTime.setText(item.getCreatedTime() + "");

        // These ids are registered on every bind, even for rows whose buttons end up hidden.
        helper.addOnClickListener(R.id.refused_tv);
        helper.addOnClickListener(R.id.agree_tv);
        
        // Each case sets both the button bar and the icon, because holders are reused: a row bound
        // earlier with "0" would otherwise keep its buttons.
        switch (status) {
            case "0":
                control_ll.setVisibility(View.VISIBLE);
                applyTypeImg.setVisibility(View.GONE);
                break;
            case "1":
                control_ll.setVisibility(View.GONE);
                applyTypeImg.setVisibility(View.VISIBLE);
                applyTypeImg.setImageResource(R.drawable.class_management_agree_icon);
                break;
            case "2":
                control_ll.setVisibility(View.GONE);
                applyTypeImg.setVisibility(View.VISIBLE);
                applyTypeImg.setImageResource(R.drawable.class_management_refuse_icon);
                break;
        }
    }
}
