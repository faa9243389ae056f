/*
 * Presents a winter task preview one day at a time. The grade, starting day and day count come
 * from the view's bundle in onAttached. onPrevDay and onNextDay move taskNo within 1..dayCount and
 * reload through loadPreview, which updates the bottom buttons first and then fetches and binds
 * that day's questions. Past the last day, onNextDay hands the bundle to the arrange view.
 * reportError submits a question error report while showing loading.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.WinterPreviewExerciseEntity;
import app.teacher.code.datasource.entity.WinterReadPhraseEntity;
import app.teacher.code.datasource.entity.WinterTaskPreviewResults;
import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.Collections;
import java.util.List;

public class WinterPreviewPresenter extends WinterPreviewContract.WinterPreviewPresenterBase<WinterPreviewContract.WinterPreviewView> {
    int gradeId, taskNo;
    /**
     * Number of preview days; it defaults to 0, which makes every day count as the last one.
     */
    int dayCount;

    @Override
    public void onAttached() {
        mView.showLoading();
        final Bundle bundle = mView.getBundle();
        gradeId = bundle.getInt("gradeId");
        taskNo = bundle.getInt("taskNo", 1);
        dayCount = bundle.getInt("dayCount", 0);
        mView.setTitleDay(taskNo);
        // A missing grade reads as 0 from the bundle, so the error view is shown and no request is
        // made.
        if (gradeId == 0) {
            mView.showNetError();
        } else {
            loadPreview(gradeId, taskNo);
        }
    }

    /**
     * Buttons follow the field taskNo. For example, with dayCount 5 the left button is enabled
     * from day 2 on, and day 5 shows go-to-arrange instead of next day.
     */
    private void updateNavButtons() {
        mView.showBottomBtnStyle_left_enable(taskNo > 1);
        if (taskNo < dayCount) {
            mView.showBottomBtnStyle_right_nextday();
        } else {
            mView.showBottomBtnStyle_right_gotoArrange();
        }
    }


    @Override
    void onPrevDay() {
        if (taskNo > 1) {
            --taskNo;
            loadPreview(gradeId, taskNo);
        }
    }

    @Override
    void onNextDay() {
        // At the last day the original bundle is passed on unchanged, without the current taskNo.
        if (taskNo < dayCount) {
            ++taskNo;
            loadPreview(gradeId, taskNo);
        } else {
            //到最后一天了
            final Bundle bundle = mView.getBundle();
            mView.gotoArrangeView(bundle);
        }


    }

    @Override
    void loadPreview(int gradeId, int taskNo) {
        // Buttons update before the request, so they reflect the new day even if the load fails.
        updateNavButtons();
        ServiceFactory.createWebService(TeacherApi.class)
                .getWinterTaskInfo("" + gradeId, "" + taskNo)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<WinterTaskPreviewResults>(this) {
                    @Override
                    public void onSuccess(WinterTaskPreviewResults winterTaskPreviewResultsResults) {
                        mView.dissLoading();
                        if (!ListUtils.isEmpty(winterTaskPreviewResultsResults.getData().getDetailList())) {
                            List<WinterReadPhraseEntity> detailList = winterTaskPreviewResultsResults.getData().getDetailList();
                            //排列题号
                            Collections.sort(detailList);
                            for (int i = 0; i < detailList.size(); i++) {
                                detailList.get(i).setShowNo(i + 1);
                            }
                            winterTaskPreviewResultsResults.getData().getQuestionList().addAll(detailList);
                        }
                        List<WinterPreviewExerciseEntity> data = winterTaskPreviewResultsResults.getData().getQuestionList();
                        bindQuestions(data);
                        // Uses the requested day, which the callers pass from the field taskNo.
                        mView.setTitleDay(taskNo);
                    }
                });
    }


    @Override
    void bindQuestions(List<WinterPreviewExerciseEntity> previewQuestionResults) {
        mView.bindQuestionData(previewQuestionResults);

    }

    @Override
    void reportError(String errorType, final WinterPreviewExerciseEntity entity) {
        if (!TextUtils.isEmpty(errorType)) {
            // The part before the comma is the first error argument and the part after it the
            // second, with "" when there is no second part. Example: "2,5" sends "2" and "5", and
            // "2" sends "2" and "".
            String[] errors = errorType.split(",");
            ServiceFactory.createMainService(TeacherApi.class)
                    .submitExerciseError("" + entity.getId(), entity.getContactQuestionId(),
                            errors[0], errors.length > 1 ? errors[1] : "")
                    .compose(RxSchedulers.flowableIoMain())
                    .doFinally(new Action() {
                        // Runs on both success and failure, so loading shown in onSubscribe is
                        // always dismissed.
                        @Override
                        public void run() throws Exception {
                            mView.dissLoading();
                        }
                    })
                    .subscribe(new BaseObserver(this) {
                        @Override
                        public void onSuccess(Object resultUtils) {
                            onReportResult((ResultUtils) resultUtils);
                        }

                        public void onReportResult(ResultUtils resultUtils) {
                            mView.toast("报错成功");
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.showLoading();
                        }
                    });
        }

    }
}
