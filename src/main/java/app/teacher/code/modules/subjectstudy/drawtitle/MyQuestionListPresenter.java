/*
 * Loads the teacher's question list screen. On attach it requests user info and one page of
 * questions at the same time; afterwards, reloadQuestions refetches only the list. Status and page
 * index are read from the view on each call, with a fixed page size of 10. Results reach the view
 * through bindUserInfo and bindQuestionInfo, and null is passed when the list response has no
 * data.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.subjectstudy.datasource.entity.MyQuestionInfoResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.MyQuestionsListEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.MyQuestionsListResult;

import com.common.code.utils.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

public class MyQuestionListPresenter extends QuestionListContract.Presenter<QuestionListContract.View2> {


    @Override
    public void onAttached() {
        loadQuestions();
    }

    @Override
    void loadQuestions() {

        // zip waits for one item from each io-thread request and combines them into a
        // QuestionDataHolder. An error from either request ends the combined stream with that
        // error, so neither part is bound.
        Observable.zip(
                fetchUserInfo().subscribeOn(Schedulers.io()),
                SubjectStudyRepository.getInstance()
                        .fetchMyQuestionsList(mView.geStatus(), mView.gePageIndex(), 10)
                        .subscribeOn(Schedulers.io()),
                new BiFunction<MyQuestionInfoResult, MyQuestionsListResult, QuestionDataHolder>() {
                    @Override
                    public QuestionDataHolder apply(MyQuestionInfoResult userInfo, MyQuestionsListResult questions) throws Exception {
                        QuestionDataHolder holder = new QuestionDataHolder();
                        holder.setUserInfo(userInfo);
                        holder.setQuestionList(questions);
                        return holder;
                    }
                })
                .compose(RxSchedulers.<QuestionDataHolder>flowableIoMain())
                .subscribe(new LoadingObserver<QuestionDataHolder>(this) {
                    @Override
                    public void onSuccess(QuestionDataHolder holder) {

                        // Each part is bound only when present. A list response without data binds
                        // null.
                        if (holder.getUserInfo() != null) {
                            mView.bindUserInfo(holder.getUserInfo().getData());
                        }

                        if (holder.getQuestionList() != null) {
                            if (holder.getQuestionList().getData() != null) {
                                mView.bindQuestionInfo(holder.getQuestionList().getData().getMyQuestions());
                            } else {
                                mView.bindQuestionInfo(null);
                            }

                        }
                    }
                });


    }

    @Override
    void reloadQuestions() {
        SubjectStudyRepository.getInstance()
                .fetchMyQuestionsList(mView.geStatus(), mView.gePageIndex(), 10)
                .compose(RxSchedulers.<MyQuestionsListResult>flowableIoMain())
                .subscribe(new BaseObserver<MyQuestionsListResult>(this) {
                    @Override
                    public void onSuccess(MyQuestionsListResult listResult) {

                        if (listResult.getData() != null) {
                            // Each returned question is stamped with the status the view currently
                            // uses, which the initial load does not do.
                            for (MyQuestionsListEntity.MyQuestionsBean bean : listResult.getData().getMyQuestions()) {
                                bean.setStatus(mView.geStatus());
                            }
                            mView.bindQuestionInfo(listResult.getData().getMyQuestions());
                        } else {
                            mView.bindQuestionInfo(null);
                        }

                    }
                });
    }

    /**
     * Returns the info request without scheduling; loadQuestions adds subscribeOn itself.
     */
    public Observable<MyQuestionInfoResult> fetchUserInfo() {
        return SubjectStudyRepository.getInstance().fetchMyQuestionInfo();
    }


    /**
     * Carries both responses from zip to onSuccess in one object.
     */
    public class QuestionDataHolder {
        private MyQuestionInfoResult userInfo;
        private MyQuestionsListResult questionList;

        public MyQuestionInfoResult getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(MyQuestionInfoResult userInfoHolder) {
            this.userInfo = userInfoHolder;
        }


        public MyQuestionsListResult getQuestionList() {
            return questionList;
        }

        public void setQuestionList(MyQuestionsListResult questionList) {
            this.questionList = questionList;
        }
    }
}
