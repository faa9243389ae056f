/*
 * Declares the view and presenter pair for writing one multiple-choice question with four options,
 * an analysis, an answer, a difficulty and an ability dimension. The view supplies an optional
 * existing question whose values preselect the option lists, and the presenter either submits a
 * new question or updates the one it already knows.
 */
package app.teacher.code.modules.makequestion;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.MakeAbilityEntity;
import app.teacher.code.datasource.entity.PriviteQuestionEntity;
import app.teacher.code.datasource.entity.QuestionsEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface MakeQuestionContract3 {

    interface MakeQuestionView extends  BaseView {

        void clickSubmitEnable(boolean enable);

        void editSuccess();

        void submitSuccess();

        /**
         * Existing question being edited, or null when a new one is being written.
         */
        PriviteQuestionEntity getStub();
    }

    abstract class MakeQuestionPresenter<V> extends BasePresenter<V> {

        abstract List<MakeAbilityEntity> getDifficultyOptions();

        abstract void submitQuestion(String question, String a, String b, String c, String d, String analysis, String answer, int  sequence, String bookId, String chapterId, String chapterName, String curOptionId, String curAbilityId);

        abstract List<MakeAbilityEntity> getAbilityOptions();

        abstract boolean updateQuestion(String question, String a, String b, String c, String d, String analysis, String answer, int  sequence, String bookId, String chapterId, String chapterName, String curOptionId, String curAbilityId);

        public abstract List<QuestionsEntity> getQuestions();
    }
}
