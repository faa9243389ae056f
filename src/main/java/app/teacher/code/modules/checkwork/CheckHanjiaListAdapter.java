/*
 * Binds each student's row in the class list: avatar, name, finish count and two bars whose widths
 * are fractions of the screen width. The fragment must set taskCount and taskProgress before
 * handing over data, because convert divides by taskCount and scales by both values.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.WinterTaskResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ScreenUtils;
import com.elrira.yuwen.teacher.R;

public class CheckHanjiaListAdapter extends BaseQuickAdapter<WinterTaskResult.WinterTaskEntity, BaseViewHolder> {
    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    /**
     * Divisor for both bar widths in convert; supplied by the fragment before setNewData.
     */
    private int taskCount;

    public int getTaskProgress() {
        return taskProgress;
    }

    public void setTaskProgress(int taskProgress) {
        this.taskProgress = taskProgress;
    }

    private int taskProgress;

    public CheckHanjiaListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void addData(WinterTaskResult.WinterTaskEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WinterTaskResult.WinterTaskEntity item) {
        helper.getView(R.id.progress_v1);
        View progress_v2 = helper.getView(R.id.progress_v2);
        View progress_v3 = helper.getView(R.id.progress_v3);
        TextView progress_tv = helper.getView(R.id.progress_tv);
        TextView student_name = helper.getView(R.id.student_name);
        ImageView head_iv = helper.getView(R.id.head_iv);
        ImageLoader.loadCircle(mContext,item.getStudentAvatar(),R.drawable.morentouxiang,head_iv);
        student_name.setText(item.getStudentName());
        progress_tv.setText(item.getFinishCount() + "");
        // Width available for a full bar: the screen width minus 40 dp.
        int px = ScreenUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 40);

        // bar widths are the share of the task count scaled to the available width
        ViewGroup.LayoutParams progressParams = progress_v2.getLayoutParams();
        if (progressParams != null) {
            // Multiplying before dividing keeps integer division from rounding the ratio to 0;
            // with px 1000, taskProgress 2 and taskCount 5 the bar is 2*1000/5 = 400 px.
            progressParams.width = taskProgress * px / taskCount;
            progress_v2.setLayoutParams(progressParams);
        }

        ViewGroup.LayoutParams finishParams = progress_v3.getLayoutParams();
        if (finishParams != null) {
            // Same scaling for the student's own count: 3 finished of 5 with px 1000 gives 600 px,
            // drawn against the 400 px target bar above.
            finishParams.width = px * item.getFinishCount() / taskCount;
            progress_v3.setLayoutParams(finishParams);
        }

    }
}
