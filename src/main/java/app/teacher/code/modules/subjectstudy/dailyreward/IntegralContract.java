/*
 * Pairs a view that supplies a question id and answer and shows success or a message dialog with a
 * presenter that submits them.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface IntegralContract {
    interface IntegralView extends BaseView {
        String getQuestionId();
        String getAnswer();
        void success();
        void showIntegralDialog(String msg);
    }
    abstract class IntegralBasePresenter<V> extends BasePresenter<V> {
        abstract void submitAnswer();
    }
}
