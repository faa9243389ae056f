/*
 * Fills each item_read_evaluate row with one class's evaluation summary: the finished count over
 * the student count, the class name and the level text. It also registers clicks on three
 * sub-views, which the host of the adapter handles. When the class's evaluation is closed, the
 * notificationTv background is swapped for a gray shape. The original background is kept in the
 * view's tag so a recycled row can get it back.
 */
package app.teacher.code.modules.evaluate;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.teacher.code.datasource.entity.ReadtEvaluationEntityResults;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrira.yuwen.teacher.R;

public class ClassAdapter extends BaseQuickAdapter<ReadtEvaluationEntityResults.classInfo, BaseViewHolder> {


    public ClassAdapter () {
        super(R.layout.item_read_evaluate);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadtEvaluationEntityResults.classInfo classInfo) {
        helper.setText(R.id.currentNumTv, classInfo.getDoneNum() + "")
                .setText(R.id.totalNumTv, ("/" + classInfo.getStudentCount() + "人"))
                .setText(R.id.classNameTv, classInfo.getClassName())
                .setText(R.id.tv_level_info, classInfo.getLevelInfo())
                .addOnClickListener(R.id.ll_left)
                .addOnClickListener(R.id.ll_check_report)
                .addOnClickListener(R.id.ll_right);
        View notificationTv = helper.getView(R.id.notificationTv);
        // On the first bind of a view, its layout background is saved once. Rows are recycled, so
        // a row grayed for a closed class would otherwise have nothing to restore when it is
        // reused for an open one.
        if (notificationTv.getTag(R.id.notificationTv) == null) {
            notificationTv.setTag(R.id.notificationTv, new Drawable[]{notificationTv.getBackground()});
        }
        if (classInfo.isOpenEval()){//开关开启
            notificationTv.setBackgroundDrawable(((Drawable[]) notificationTv.getTag(R.id.notificationTv))[0]);
            helper.setVisible(R.id.ll_num,true);
            // With zero finished students, the report entry is hidden and the level text set
            // earlier is replaced.
            if (classInfo.getDoneNum()>0){
                helper.setVisible(R.id.ll_check_report,true);
            }else {
                helper.setVisible(R.id.ll_check_report,false);
                helper.setText(R.id.tv_level_info,"暂无阅读水平");
            }
        }else {
            // A closed evaluation hides both the count and the report, and overwrites the level
            // text again.
            helper.setBackgroundRes(R.id.notificationTv,R.drawable.shape_graybebebe_26corner);
            helper.setVisible(R.id.ll_num,false);
            helper.setVisible(R.id.ll_check_report,false);
            helper.setText(R.id.tv_level_info,"该年级暂未开放测评");
        }
    }
}
