/*
 * Declares the presenter and view pair for a paged course list that adds a course type filter. The
 * presenter builds each request from the page, grade, unit and type that the view exposes, and
 * pushes results through notifyList.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.LivingInfoEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ThemeStudyContract {

    abstract class ThemeStudyPresenter<V> extends BasePresenter<V> {

        abstract void loadPage(int page, int pageSize, String courseGrade, String unitId, String courseType);

        abstract void loadData(boolean isSilent);

        abstract void setLoading(boolean loading);
    }

    interface ThemeStudyView extends BaseView {

        void notifyList(List<LivingInfoEntity> beans);

        int getPosition();

        int getPage();

        String getGrade();

        String getUnit();

        String getCourseTyoe();

    }
}
