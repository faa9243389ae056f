/*
 * Declares the contract between the grade screen and its presenter: the view takes grade lists,
 * unit tabs, dialogs, an empty state and a title, and returns the grade and shangxiace ids it
 * holds, while the presenter base adds loadUnits.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.GradeAndPeriodEntity;
import app.teacher.code.datasource.entity.GradeAndPeriodResult;
import app.teacher.code.datasource.entity.GradeListEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface GradeContract {


    interface GradeView extends BaseView {
        void bindTabLayoutTitle(List<GradeAndPeriodEntity.UnitListBean> tabTitle, int gradeId, long shangxiaceId);
        void bindGradeData(GradeListEntity entity);

        void showGradeDialog(GradeListEntity entity);

        void shoUnitDialog(GradeAndPeriodResult resultUtils);

        void showEmpty();

        void setTitleText(String title);
        /**
         * GradePresenter treats 0 from this or getShangXiace as no grade and period chosen.
         */
        int getGradeId();
        long getShangXiace();
    }

    abstract class GradePresenterBase<V> extends BasePresenter<V> {
        public abstract void loadUnits(int gradeId,long periodId);

    }

}
