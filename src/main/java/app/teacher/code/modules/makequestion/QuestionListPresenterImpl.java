/*
 * Loads the saved questions of one chapter when the view attaches and passes them to the view.
 * Book and chapter ids are read as strings from the view's bundle on each call, and the chapter
 * name is read once on attach. Loading is shown when the request subscribes and closed in the
 * success handler, and a network-error state is shown on failure.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.MakeQuestionListResults;
import app.teacher.code.datasource.entity.PrivateQuestionResult;
import app.teacher.code.datasource.entity.PriviteQuestionEntity;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class QuestionListPresenterImpl extends QuestionListContract2.QuestionListPresenter<QuestionListContract2.QuestionListView> {


    private String chapterName;
    private List<MakeQuestionListResults.Question> questions = new ArrayList<>();

    @Override
    public void onAttached() {
        Bundle bundle = mView.getBundle();
        if (bundle != null) {
            chapterName = bundle.getString("chapterName");
        }
        // getChapterId reads the bundle without a null check, so this call needs the view to
        // supply a bundle.
        loadQuestions();
    }

    @Override
    void loadQuestions() {


        ServiceFactory.
                createGatewayService(TeacherApi.class)
                .getPrivateChapterQuestion(getChapterId())
                .compose(RxSchedulers.<PrivateQuestionResult>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // doOnError runs before the observer's own error handling, so the view
                        // shows its network-error state for any failed request.
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<PrivateQuestionResult>(this) {
                    @Override
                    public void onSuccess(PrivateQuestionResult myQuestionListResult) {
                        handleLoad(myQuestionListResult);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading();
                    }

                    private void handleLoad(PrivateQuestionResult myQuestionListResult) {
                        // Closed here rather than in doFinally, so this call is reached only on a
                        // successful response.
                        mView.dissLoading();

                        PrivateQuestionResult.PrivateQuestionData data = myQuestionListResult.getData();
                        // A null payload leaves the list as it was; a null question list inside it
                        // is passed to the view as is.
                        if (data != null) {

                            List<PriviteQuestionEntity> questions = data.getQuestions();
                            mView.setSaveQuestionData(questions);

                        }
                    }
                });

    }

    @Override
    String getBookId() {
        // Ids are stored as strings in this bundle, unlike the long bookId the detail screen
        // reads.
        return mView.getBundle().getString("bookId");
    }

    @Override
    String getChapterId() {
        return mView.getBundle().getString("chapterId");
    }
}
