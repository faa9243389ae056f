/*
 * Declares what the question-writing screen and its presenter offer each other. The view exposes
 * its bundle and the question stub, and receives submit, edit and similarity results. The
 * presenter supplies difficulty and ability choices, checks content for similar questions, and
 * submits or edits a question from its form fields.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.MakeAbilityEntity;
import app.teacher.code.datasource.entity.MakeQuestionListResults;
import app.teacher.code.datasource.entity.QuestionsEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * Contract for writing one paid question of a chapter (MakeQuestionDetailFragment).
 */
public interface MakeQuestionContract2 {

    interface MakeQuestionView extends BaseView {

        void clickSubmitEnable(boolean enable);

        void submitSuccess();

        void editSuccess();

        Bundle getBundle();

        MakeQuestionListResults.Question getStub();

        void showSimilarWarning(boolean show);

        /**
         * Receives the question stub together with a flag that tells the view whether to close by
         * itself.
         */
        void fromErrorEditSuccess(MakeQuestionListResults.Question stub, boolean autoDismiss);

        void gotoSubmitActivity();
    }

    abstract class MakeQuestionPresenter<V> extends BasePresenter<V> {

        abstract List<MakeAbilityEntity> getDifficultyList();

        abstract List<MakeAbilityEntity> getAbilityList();

        abstract void checkSimilarQuestions(String content, String bookId);

        /**
         * Takes the whole form as separate strings, in this order: title, four options, parse,
         * right answer, then no, book, chapter, question type, difficulty and ability ids.
         */
        abstract void submitQuestion(String title, String optionA, String optionB, String optionC, String optionD, String parse, String rightAnswer, String no, String bookId, String chapterId, String questionType, String difficultyId, String abilityId);

        /**
         * Takes the same fields, in the same order, as submitQuestion.
         */
        abstract boolean editQuestionIfValid(String title, String optionA, String optionB, String optionC, String optionD, String parse, String rightAnswer, String no, String bookId, String chapterId, String questionType, String difficultyId, String abilityId);

        /**
         * Public, unlike the other members, so code outside this package can read the similar
         * questions.
         */
        public abstract List<QuestionsEntity> getSimilarQuestions();
    }
}
