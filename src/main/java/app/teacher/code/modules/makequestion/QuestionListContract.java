/*
 * Contract for a screen that shows a list of question entities. The view supplies its bundle and
 * binds the list; the presenter base adds no abstract methods.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.QuestionsEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface QuestionListContract {


    interface QuestionListView extends BaseView{
        void bindData(List<QuestionsEntity> list);
        Bundle getBundle();
    }

    abstract class QuestionListBasePresenter<V> extends BasePresenter<V>{

    }
}
