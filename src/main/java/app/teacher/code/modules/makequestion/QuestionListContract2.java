/*
 * Declares the view and presenter pair for listing the saved questions of one chapter, with the
 * view supplying the bundle that holds the book and chapter ids and receiving the loaded
 * questions.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.PriviteQuestionEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface QuestionListContract2 {

    abstract class QuestionListPresenter<V> extends BasePresenter<V> {

        abstract void loadQuestions();

        abstract String getBookId();

        abstract String getChapterId();
    }

    interface QuestionListView extends BaseView {

        void setSaveQuestionData(List<PriviteQuestionEntity> data);

        Bundle getBundle();
    }
}
