/*
 * Drives the draw-question screen. On attach it either loads a random chapter at once or shows the
 * grade picker; once a grade is saved, it fetches a random chapter. Each chapter load binds the
 * data to the view and then runs nextQuestion, which shows a prompt only when the stored date
 * passes the CommonUtils.isAboveThreshold check. Requests go through SubjectStudyRepository with
 * RxJava, and view switches started from a background step are routed through the shared handler.
 * Answer submission and the grade list fetch are separate, independent calls.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.teacher.code.base.CallbackObserver;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.subjectstudy.datasource.entity.DrawQuestionGradeListResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionResultEntityResults;
import app.teacher.code.modules.subjectstudy.datasource.entity.RandomChapterResult;
import app.teacher.code.modules.subjectstudy.datasource.entity.SaveGradeEntityResult;
import app.teacher.code.modules.subjectstudy.config.CommonUtils;

import com.common.code.utils.DateUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class DrawQuestionPresenter extends DrawTitleContract.DrawTitlePresenter<DrawTitleContract.DrawTitleView> {


    /**
     * Turns message codes into view calls on the looper of the thread that built the presenter: 1
     * opens the question, 2 reports failure, and other codes are ignored. loadGradeList sends
     * these from inside flatMap, which runs on an io thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mView.gotoQuestion();
                    break;
                case 2:
                    mView.failed();
                    break;
            }
        }
    };

    @Override
    public void onAttached() {
        // The grade picker is skipped only when the class name passes the check and the has-more
        // flag is true. In that case back navigation is allowed and a chapter is loaded with mode
        // "0". Otherwise back is blocked and the grade picker stub is shown so a grade can be
        // chosen first.
        if (!CommonUtils.isEmptyOrMinusOne(mView.getClassName()) && CommonUtils.isTrueFlag(mView.getHasMore())) {
            mView.setCanBack(true);
            loadChapterData("0");
        } else {
            mView.setCanBack(false);
            mView.initGradeViewStup();
        }
    }

    /**
     * 保存年级后获取随机文章
     */
    @Override
    public void loadGradeList() {
        // Nothing happens when no grade is set, so no loading dialog appears either.
        if (!TextUtils.isEmpty(mView.geGrade())) {
            SubjectStudyRepository.getInstance()
                    .saveGrade(mView.geGrade())
                    .flatMap(new Function<SaveGradeEntityResult, ObservableSource<RandomChapterResult>>() {
                        @Override
                        public ObservableSource<RandomChapterResult> apply(SaveGradeEntityResult saveGradeEntityResult) throws Exception {
                            return onSaveGradeResult(saveGradeEntityResult);
                        }

                        // Picks the screen state before the chapter request. A hasMoreChapter of
                        // "1" opens the question view; anything else, including null data, reports
                        // failure. The chapter is fetched with mode "0" in both cases, so a later
                        // success still binds a chapter.
                        public ObservableSource<RandomChapterResult> onSaveGradeResult(SaveGradeEntityResult result) throws Exception {
                            if (result.getData() != null && "1".equals(result.getData().getHasMoreChapter())) {
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(2);
                            }
                            return SubjectStudyRepository.getInstance().fetchRandomChapter("0");
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.dissDialogLoading();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.showWrongImageToast(throwable.getMessage());
                            mView.dissDialogLoading();
                        }
                    })
                    .subscribe(new CallbackObserver<RandomChapterResult>(this) {
                        @Override
                        public void onSuccess(RandomChapterResult systemParamsEntityResult) {
                            mView.dissDialogLoading();
                            mView.bindChapterData(systemParamsEntityResult.getData());
                            nextQuestion();
                        }

                        @Override
                        public void onFailure(String reason) {
                            mView.dissDialogLoading();
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            super.onSubscribe(disposable);
                            // The loading dialog shows as soon as the chain is subscribed, before
                            // the request runs. doFinally and both result callbacks hide it again.
                            mView.showDialogLoading();
                        }
                    });
        }
    }

    @Override
    void loadChapterData(String modeType) {
        SubjectStudyRepository.getInstance().fetchRandomChapter(modeType)
                .compose(RxSchedulers.<RandomChapterResult>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dissDialogLoading();
                        // Any error shows the fixed no-article message rather than the throwable's
                        // text, unlike loadGradeList.
                        mView.showWrongImageToast(getString(R.string.there_has_no_article));
                    }
                })
                .subscribe(new CallbackObserver<RandomChapterResult>(this) {
                    @Override
                    public void onSuccess(RandomChapterResult systemParamsEntityResult) {
                        // Message 1 is posted to the handler, so gotoQuestion runs as a queued
                        // message rather than inside this callback. The chapter is then bound and
                        // the prompt check runs.
                        handler.sendEmptyMessage(1);
                        mView.dissDialogLoading();
                        mView.bindChapterData(systemParamsEntityResult.getData());
                        nextQuestion();
                    }

                    @Override
                    public void onFailure(String reason) {
                        mView.dissDialogLoading();

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.showDialogLoading();
                    }
                });
    }

    /*** 提交答案 */
    @Override
    void submitAnswer(String questionCode, String correctStatus) {
        // Sends the correctness status for one question code. Only success reaches the view, with
        // the returned data; the failure callback is empty.
        SubjectStudyRepository.getInstance().putQuestions(questionCode, correctStatus)
                .compose(RxSchedulers.<QuestionResultEntityResults>flowableIoMain())
                .subscribe(new CallbackObserver<QuestionResultEntityResults>(this) {
                    @Override
                    public void onFailure(String reason) {

                    }

                    @Override
                    public void onSuccess(QuestionResultEntityResults results) {
                        mView.submitSuccess(results.getData());
                    }
                });
    }

    /*** 获取绘题年级列表*/
    @Override
    void loadMore() {
        // Fetches the grades for the picker and passes the data to the view. The failure callback
        // is empty.
        SubjectStudyRepository.getInstance().fetchDrawGradeList()
                .compose(RxSchedulers.<DrawQuestionGradeListResult>flowableIoMain())
                .subscribe(new CallbackObserver<DrawQuestionGradeListResult>(this) {
                    @Override
                    public void onSuccess(DrawQuestionGradeListResult drawQuestionGradeListResult) {
                        mView.bindGradeList(drawQuestionGradeListResult.getData());
                    }

                    @Override
                    public void onFailure(String reason) {

                    }
                });
    }

    /*** 按日期判断是否显示提示，并记录显示日期 */
    @Override
    void nextQuestion() {
        // Holds the date the prompt was last shown, written in the same yyyy-MM-dd form as
        // sysTime. It defaults to an empty string when nothing has been saved.
        String localsign = SharedPrefs.getString(SubjectStudyPrefKeys.DRAW_QUESTION_PROMPT_KEY, "");
        String sysTime = DateUtils.formatDate("yyyy-MM-dd");
        boolean isAboveThreshold = CommonUtils.isAboveThreshold(sysTime, localsign, 1);
        // When the check of today against the stored date with threshold 1 passes, the prompt
        // shows and today's date replaces the stored one. Later calls that day then compare today
        // with itself.
        if (isAboveThreshold) {
            mView.showPrompt();
            SharedPrefs.putString(SubjectStudyPrefKeys.DRAW_QUESTION_PROMPT_KEY, DateUtils.formatDate("yyyy-MM-dd"));
        }
    }

}
