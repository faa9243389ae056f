/*
 * Contract for a feedback screen: the presenter sends a description and a contact, and the view is
 * told when saving succeeds.
 */
package app.teacher.code.modules.makequestion;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface SaveQuestionContract {

    interface SaveQuestionView extends BaseView{

        void saveSuccess();
    }

    abstract class SaveQuestionBasePresenter<V> extends BasePresenter<V>{

        abstract void submitFeedback(String dec,String contact);
    }
}
