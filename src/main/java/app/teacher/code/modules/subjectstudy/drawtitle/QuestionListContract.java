/*
 * Pairs the question list presenter, which must implement the load and reload steps, with the view
 * it drives. The view supplies the status and page index for each request and receives the user
 * info and questions.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.modules.subjectstudy.datasource.entity.MyQuestionInfo;
import app.teacher.code.modules.subjectstudy.datasource.entity.MyQuestionsListEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface QuestionListContract {

    abstract class Presenter<V> extends BasePresenter<V> {
        abstract void loadQuestions();

        abstract void reloadQuestions();
    }

    interface View2 extends BaseView {

        void bindUserInfo(MyQuestionInfo result);

        void bindQuestionInfo(List<MyQuestionsListEntity.MyQuestionsBean> myQuestions);

        String geStatus();

        int gePageIndex();
    }
}
