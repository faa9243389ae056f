/*
 * Declares the question-list contract. The view tells whether the book is private, supplies its
 * bundle and renders questions, while the presenter loads questions or searches them by a text
 * query.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.QuestionsEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface QuestionListContract {



    abstract class Presenter<V> extends BasePresenter<V> {

        abstract void loadQuestions();

        abstract void searchQuestions(String trim);

    }


    interface View2 extends BaseView {
        boolean isPrivateBook();
        Bundle getBundle();

        void bindData(List<QuestionsEntity> questionsEntityList);

    }
}
