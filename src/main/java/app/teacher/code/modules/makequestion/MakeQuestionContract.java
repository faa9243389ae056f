/*
 * Defines the view and presenter of a question-editing screen. The presenter loads questions for a
 * chapter, exposes a default count and book, grade, subject and version names, edits single
 * questions and saves them all. The view receives the question list and completion callbacks for
 * the auto-save, the default-count edit and the save-all.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.MakeQuestionListResults;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface MakeQuestionContract {
    interface MakeQuestionView extends BaseView{

        Bundle getBundle();

        void setSaveQuestionData(List<MakeQuestionListResults.Question> questionList);

        void autoSaveLocalSuccess();

        void editDefaultNum(int num);

        void editAllSuccess();

    }
    abstract  class  MakeQuestionBasePresenter<V>extends BasePresenter<V>{
         abstract  void loadQuestions();
         abstract  String getChapterId();
         abstract  int getDefaultNum();
         abstract  String getBookName();
        abstract  String getGradeName();
        abstract  String getSubjectName();
        abstract  String getVersionName();

        abstract  void editQuestion(MakeQuestionListResults.Question question, boolean boo,int type);

        abstract  void saveAllQuestions();


    }
}
