/*
 * Pairs a view that supplies question text and receives success() with a presenter base that
 * submits it.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface AnswerSubmitContract {
    interface AnswerSubmitView extends BaseView {

        String getQuestion();

        void success();
    }
    abstract class AnswerSubmitBasePresenter<V> extends BasePresenter<V> {
        abstract void submitAnswer();
    }
}
