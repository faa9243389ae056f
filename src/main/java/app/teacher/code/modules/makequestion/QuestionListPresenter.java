/*
 * On attach, reads the serializable question list stored under "list" in the view's bundle and
 * binds it as is.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;

import app.teacher.code.datasource.entity.QuestionsEntity;

import java.util.List;

public class QuestionListPresenter extends QuestionListContract.QuestionListBasePresenter<QuestionListContract.QuestionListView> {
    @Override
    public void onAttached() {
        // A null bundle makes the next line throw; a missing key makes bindData receive null.
        Bundle bundle = mView.getBundle();
        List<QuestionsEntity> list = (List<QuestionsEntity>) bundle.getSerializable("list");
        mView.bindData(list);
    }
}
