/*
 * Declares the MVP contract for choosing a grade and term half and showing that grade's units. The
 * view supplies the saved grade and term ids, and receives grade dialogs, the unit list, the title
 * and the download count. The presenter loads grades and units and maps ids to display names.
 */
package app.teacher.code.modules.subjectstudy.beike;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.GradeAndPeriodEntity;
import app.teacher.code.datasource.entity.GradeListEntity;

import com.elrira.library.base.BaseView;

public interface GradeUnitContract {

    interface GradeUnitView extends BaseView{
        void showChooseGradeDialog(GradeListEntity result);
        void bindUnitData(GradeAndPeriodEntity gradeUnitEntity,boolean isReset);
        void setDownloadCount(String downloadCount);
        void showEmptyView();
        void showTitleGradeDialog(GradeListEntity data);
        void setTitleText(String text);
        /**
         * A value of 0 from either getter makes the presenter treat the selection as unset and
         * load the grade list instead.
         */
        int getGradeId();
        long getShangXiace();

    }

    abstract class GradeUnitBasePresenter<V> extends BasePresenter<V> {

        /**
         * The presenter compares isFirst with "1" to choose between the first-time flow and the
         * title dialog.
         */
        public abstract void loadGradeList(String isFirst);

        public abstract void selectGradePeriod(int defaultGradeId,long defaultPeriodId);

        public abstract String getTermName(int currentUnitId);

        public abstract void loadDownloadCount();

        public abstract String getShangXiaName(long currentPeriodId);
    }
}
