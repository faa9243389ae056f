/*
 * Binds each ClassStudentListEntity to a row in the student list, showing its name, an "ID:" label
 * and a round avatar, and registers the remove button so that taps reach the activity's item-child
 * click listener. A login-type icon is chosen from the entity's sourceType string.
 */
package app.teacher.code.modules.myclass;

import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ClassStudentListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

//班级学生列表的适配器
public class ClassStudentListAdapter extends BaseQuickAdapter<ClassStudentListEntity,BaseViewHolder> {

    public ClassStudentListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassStudentListEntity item) {
        ImageView head_iv = helper.getView(R.id.head_iv);
        TextView student_name = helper.getView(R.id.student_name);
        TextView user_id = helper.getView(R.id.user_id);
        //赋值
        student_name.setText(item.getName());
        // An item with ymlId 123 shows "ID:123"; a null ymlId shows "ID:null" under string
        // concatenation.
        user_id.setText("ID:" + item.getYmlId());
        //利用工具类赋值
        ImageLoader.loadCircle(mContext, item.getAvatar(), R.drawable.morentouxiang, head_iv);
        // Without this registration, taps on remove_tv would never reach
        // ClassStudentListActivity's OnItemChildClickListener.
        helper.addOnClickListener(R.id.remove_tv);

        // Only the values "1", "3" and "0" set an icon here; any other sourceType, including null,
        // leaves login_type_iv unchanged in this method.
        if("1".equals(item.getSourceType())){
            helper.setImageResource(R.id.login_type_iv,R.drawable.class_list_wechat_icon);
        }else if("3".equals(item.getSourceType())){
            helper.setImageResource(R.id.login_type_iv,R.drawable.class_list_qq_icon);
        }else if("0".equals(item.getSourceType())){
            helper.setImageResource(R.id.login_type_iv,R.drawable.class_list_mobilephone_icon);
        }

    }
}
