package app.teacher.code.modules.lessonresource;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

/**
 * Lets a presenter choose which of two resource fragments the view shows; the view only needs the
 * two show methods.
 */
public interface PrepareLessonContract {

    interface View2 extends BaseView {

        void showExcellentResourceFragment();

        void showThemeResourceFragment();
    }

    abstract class Presenter extends BasePresenter<View2> {

        /**
         * 按学校类型展示精品资源或主题资源
         */
        abstract void loadData();
    }
}
