/*
 * Declares the navigation contract: the presenter picks the first page and may load grade data
 * first, and the view switches to the introduction, class-list or theme fragment.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.AllGradeAndChapterEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface SubjectNavContract {
    interface NavView extends BaseView {

        void switchToIntroduceFragment();

        void switchToClassFragment(List<AllGradeAndChapterEntity> list);

        void switchToThemeFragment();
    }
    abstract class NavPresenterBase<V> extends BasePresenter<V> {
        abstract void routeToNextPage();

        abstract void loadBaseDicInfo();
    }

}
