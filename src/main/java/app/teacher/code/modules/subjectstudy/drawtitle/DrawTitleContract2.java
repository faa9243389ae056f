package app.teacher.code.modules.subjectstudy.drawtitle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionDetailEntity;

import com.elrira.library.base.BaseView;

/**
 * Contract for one submitted question set: the view gives the id and receives its questions.
 */
public interface DrawTitleContract2 {
    interface DrawTitleView extends BaseView {
        String getQuestionId();

        void bindQuestionData(QuestionDetailEntity data);
    }

    abstract class DrawTitlePresenter<V> extends BasePresenter<V> {
    }
}
