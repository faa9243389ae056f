/*
 * Declares a presenter that loads data when asked, and a view that shows question data, moves to a
 * success screen and supplies chapter and book ids.
 */
package app.teacher.code.modules.makequestion;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.MyQuestionData;
import com.elrira.library.base.BaseView;

public interface QuestionDataContract {
    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void loadData();
    }

    interface View2 extends BaseView {
        void initData(MyQuestionData myQuestionData);
        void gotoSuccess();

        String getChapterId();
        String getBookId();

    }
}
