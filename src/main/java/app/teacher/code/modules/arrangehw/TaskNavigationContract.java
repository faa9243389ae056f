/*
 * Declares the task navigation view and presenter pair. loadData on the presenter gives the view a
 * message tip and homework environment data for the theme task entry. The presenter's methods are
 * package-private abstract, so only classes in this package can implement them.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.HWEnvironmenEntity;
import app.teacher.code.datasource.entity.TaskMessageResult;

import com.elrira.library.base.BaseView;

/**
 * Contract for task navigation: each click method in the presenter has a matching goto method in
 * the view.
 */
public interface TaskNavigationContract {
    interface TaskNavigationView extends BaseView {
        /**
         * Receives the message tip data produced by loadData.
         */
        void initMessageTip(TaskMessageResult.TaskMessageData result);
        void gotoSynchronizedExercise();
        void gotoReadAloudView();
        void gotoReadAloudView2();
        void gotoReadAloudView3();
        /**
         * Receives the homework environment data used for the theme task entry.
         */
        void showThemeTaskVisiable(HWEnvironmenEntity data);

        void gotoThemeView();

        void gotoFinalExamDaysList();

        void gotoWinterTask();

        void gotoBookView();
    }
    abstract class TaskNavigationPresenter<V> extends BasePresenter<V>{

        abstract void clickWinterTask();

        abstract void clickBook();

        abstract void clickReadAloud2();

        abstract void clickReadAloud3();

        abstract void clickTheme();
        abstract void loadData();

        abstract void clickSynchronizedExercise();

        abstract void clickReadAloud();

        abstract void clickFinalExam();

    }
}
