/*
 * Fills each mind-map row with the student's name, a date cut from the creation time, and a round
 * avatar loaded through ImageLoader, with R.drawable.morentouxiang passed as the fallback
 * resource.
 */
package app.teacher.code.modules.checkwork;

import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckYuwenMindListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class CheckYuwenMindListAdapter extends BaseQuickAdapter<CheckYuwenMindListEntity, BaseViewHolder> {

    public CheckYuwenMindListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void addData(CheckYuwenMindListEntity bean) {
        super.addData(bean);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CheckYuwenMindListEntity bean) {
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView time_tv = holder.getView(R.id.time_tv);
        ImageView avater_iv = holder.getView(R.id.avater_iv);

        name_tv.setText(bean.getStudentName());
        // Keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd".
        // createdTime must be non-null and at least ten characters long, or substring throws.
        time_tv.setText(bean.getCreatedTime().substring(0, 10));
        ImageLoader.loadCircle(mContext,bean.getStudentAvatar(),R.drawable.morentouxiang,avater_iv);
    }

}
