/*
 * Defines a paged detail list. The presenter takes activity, paging, grade, class and payForMe
 * values as strings. The view supplies the activity id and shows the entries, a grade list and a
 * people count.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.MineCongshuDetilListEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface CongshuDetailListContract {
    abstract class CongshuDetailListPresenter<V> extends BasePresenter<V> {

        public abstract void loadDetailList(String activityId,String pageIndex, String pageSize,String gradeId,String classNo,String payForMe);
    }

    interface CongshuDetailListView extends BaseView {
        void notifyList(List<MineCongshuDetilListEntity> list);
        String getActivityId();
        void notifyGradeList(List<EnumEntity> gradeList);
        void setPeopleCount(int size);
    }
}
