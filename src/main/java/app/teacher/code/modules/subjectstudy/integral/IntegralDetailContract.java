/*
 * Pairs a view that receives a page of score-detail entries, shows a year-month label and reports
 * which page to fetch with a presenter that loads that data and steps the month forward or back.
 */
package app.teacher.code.modules.subjectstudy.integral;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.TeacherScoreDetailEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface IntegralDetailContract {
    interface View2 extends BaseView {

        void notitiList(List<TeacherScoreDetailEntity> integralLongHashMap);

        void setData(String dateText);

        int getPageIndex();
    }

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void loadData(boolean showLoading);

        public abstract void nextMonth();

        public abstract void previousMonth();

    }
}
