/*
 * Pairs a view that supplies the question id and receives a list of answers with an empty
 * presenter base typed on that view.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.AnswerEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface AnswerListContract {
    interface AnswerListView extends BaseView {
        String  getQuestionId();
        void notifyList(List<AnswerEntity> answerEntityList);
    }
    abstract class BaseAnswerListPresenter<T> extends BasePresenter<T> {


    }
}
