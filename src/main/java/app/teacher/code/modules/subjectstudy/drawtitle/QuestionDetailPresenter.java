/*
 * When attached, asks SubjectStudyRepository for the question set named by mView.getQuestionId().
 * The request runs through RxSchedulers' io-to-main transformer, so the result reaches the view on
 * the main thread. Only non-null data is handed to bindQuestionData.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionDetailResult;

import com.common.code.utils.RxSchedulers;

/**
 * Loads the questions of the view's question set when attached.
 */
public class QuestionDetailPresenter extends DrawTitleContract2.DrawTitlePresenter<DrawTitleContract2.DrawTitleView> {

    @Override
    public void onAttached() {
        SubjectStudyRepository.getInstance().fetchQuestionDetail(mView.getQuestionId())
                .compose(RxSchedulers.<QuestionDetailResult>flowableIoMain())
                .subscribe(new BaseObserver<QuestionDetailResult>(this) {
                    @Override
                    public void onSuccess(QuestionDetailResult result) {
                        // A reply without data leaves the view unchanged, and no error is shown
                        // here.
                        if (result.getData() != null) {
                            mView.bindQuestionData(result.getData());
                        }
                    }
                });
    }
}
