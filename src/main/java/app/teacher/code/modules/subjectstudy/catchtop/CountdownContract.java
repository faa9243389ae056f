/*
 * Lets a countdown presenter drive a view. The view supplies the starting count and receives each
 * remaining value, a start signal at zero and a question signal once the ticks end.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface CountdownContract {


    interface CountdownView extends BaseView {

        int getCountTime();

        void upDateText(String time);

        void start();

        void startQuestion();
    }


    abstract class CountdownPresenterBase<V> extends BasePresenter<V> {
        abstract void startCountdown();

        abstract void stopCountdown();

        abstract void showToast(String msg);

    }

}
