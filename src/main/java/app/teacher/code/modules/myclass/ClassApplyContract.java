/*
 * Defines the view and presenter pair for a list of class applications: the presenter loads pages
 * of applications by type and submits audit decisions, and the view receives the list, its paging
 * position and resets of its checked selection.
 */
package app.teacher.code.modules.myclass;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ClassApplyListEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ClassApplyContract {

    interface ClassApplyView extends BaseView {

        void notifyList(List<ClassApplyListEntity> applyListEntities, String showType);

        void setPendingPageIndex(int index);

        void clearCheckedMap();
    }

    /**
     * auditApplies changes the state of one class application and is expected to refresh the list.
     */
    abstract class ClassApplyBasePresenter<V> extends BasePresenter<V> {

        public abstract void loadApplyList(String pageSize, String pageIndex, String type);

        public abstract void auditApplies(String applyIds, String outcome);

    }
}
