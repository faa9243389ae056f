/*
 * Loads the question list for one chapter page of a host activity, using the page position from
 * the extras. Private books use the gateway chapter-question request and convert its result, while
 * other books go through TeacherDataSource. Both paths show loading on subscribe, bind the list
 * and pass it to PreviewTotalBookHwActivity under that position. The loaded list is kept, so later
 * attaches do not fetch again.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.PrivateQuestionResult;
import app.teacher.code.datasource.entity.QuestionsEntity;
import app.teacher.code.datasource.entity.TotalQuestionResults;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TotalQuestionPresenter extends QuestionListContract.Presenter<QuestionListContract.View2> {
    /**
     * Host that receives the loaded list; a host of another type only logs the failed cast.
     */
    private Activity activity;
    /**
     * Null until the first success, and a non-null list blocks every later fetch from onAttached.
     */
    private List<QuestionsEntity> questions;
    /**
     * Lets pages other than position 0 load; loadQuestions sets it for good.
     */
    private boolean forceLoad=false;
    private int position ;

    public TotalQuestionPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttached() {
        // Read on every attach, so the list is stored under the current page.
        position = mView.getBundle().getInt("position");
        /*第一次进来一定加载*/
        if (position == 0 || forceLoad) {
            // Example: page 2 attached before loadQuestions loads nothing. After loadQuestions it
            // loads once, and later calls find questions set and skip.
            if (questions == null) {
                searchQuestions(mView.getBundle().getString("chapterId"));
            }
        }
    }

    @Override
    void loadQuestions() {
        forceLoad = true;
        // Reruns the same checks as an attach, now with forceLoad on.
        onAttached();
    }

    @Override
    void searchQuestions(String chapterId) {
        if (mView.isPrivateBook()){
            ServiceFactory.createGatewayService(TeacherApi.class)
                    .getPrivateChapterQuestion(chapterId).compose(RxSchedulers.flowableIoMain()).doOnError(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showNetError();
                }
            })
                    .subscribe(new BaseObserver<PrivateQuestionResult>(this) {
                        @Override
                        public void onSuccess(PrivateQuestionResult result) {
                            // Converted first so both paths store and bind the same
                            // TotalQuestionResults shape.
                            TotalQuestionResults totalQuestionResults = result.toTotalQuestionResults();
                            mView.dissLoading();
                            questions = totalQuestionResults.getData().getList();
                            mView.bindData(questions);
                            // The cast sits inside the try, so a ClassCastException from another
                            // host type is caught and printed rather than thrown after the bind.
                            try {
                                ((PreviewTotalBookHwActivity) activity).setQuestions(position, questions);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // Loading starts at subscription, before any result arrives.
                            mView.showLoading();

                        }
                    });
        }else {
            TeacherDataSource.getInstance().getTotalQuestions(chapterId).compose(RxSchedulers.flowableIoMain())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showNetError();
                        }
                    })
                    .subscribe(new BaseObserver<TotalQuestionResults>(this) {
                        @Override
                        public void onSuccess(TotalQuestionResults results) {
                            mView.dissLoading();
                            questions = results.getData().getList();
                            mView.bindData(questions);
                            try {
                                ((PreviewTotalBookHwActivity) activity).setQuestions(position, questions);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            // Same loading start as the private-book path.
                            mView.showLoading();

                        }
                    });
        }
    }

}
