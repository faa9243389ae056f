/*
 * Steps through the review days of a textbook, loading that day's questions on each step. The
 * launch bundle gives knowledgeIds, with one entry per day, and the starting day. loadDay sets the
 * title and both bottom buttons and then fetches the questions. switchPreviousDay and
 * switchNextDay move the day between 1 and the id count. replaceExercise sends an error report for
 * a single question.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.PreviewExerciseEntity;
import app.teacher.code.datasource.entity.PreviewExerciseEntityResults;
import app.teacher.code.datasource.entity.ResultUtils;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps through the review days of the chosen book; each day loads the questions of its
 * knowledge ids. Past the last day the launch bundle goes on to the arrange screen.
 */
public class FinalTaskPreviewPresenterImpl extends FinalTaskPreviewContract.FinalTaskPreviewPresenter<FinalTaskPreviewContract.FinalTaskPreviewView> {
    /**
     * One id per day: day d uses index d - 1.
     */
    private ArrayList<String> knowledgeIds;
    /**
     * The current day, starting from 1. The switch methods keep it between 1 and
     * knowledgeIds.size().
     */
    private int day;

    @Override
    public void onAttached() {
        Bundle bundle = mView.getBundle();
        knowledgeIds = bundle.getStringArrayList("knowledgeIds");
        // When the bundle has no "day", the view starts at day 1.
        day = bundle.getInt("day", 1);
        // With no ids there is nothing to load, so the net error view shows and no day loads.
        if (knowledgeIds == null || knowledgeIds.isEmpty()) {
            mView.showNetError();
            return;
        }
        loadDay();
    }

    private void loadDay() {
        mView.setTitleDay(day);
        // The left button is enabled only after day 1.
        mView.showBottomBtnStyle_left_enable(day > 1);
        // With 5 ids, day 4 shows the next-day button and day 5 shows the go-to-arrange button.
        if (day < knowledgeIds.size()) {
            mView.showBottomBtnStyle_right_nextday();
        } else {
            mView.showBottomBtnStyle_right_gotoArrange();
        }
        mView.showLoading();
        // For example, day 3 requests questions for knowledgeIds.get(2).
        ServiceFactory.createWebService(TeacherApi.class).getFinalExamQuestions(knowledgeIds.get(day - 1))
                .compose(RxSchedulers.<PreviewExerciseEntityResults>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // doOnError shows the net error view before BaseObserver receives the same
                        // error.
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<PreviewExerciseEntityResults>(this) {
                    @Override
                    public void onSuccess(PreviewExerciseEntityResults results) {
                        mView.dissLoading();
                        // A missing data object or question list becomes an empty list, so
                        // bindQuestionData never gets null from here.
                        List<PreviewExerciseEntity> list = results.getData() == null ? null : results.getData().getQuestionList();
                        mView.bindQuestionData(list == null ? new ArrayList<PreviewExerciseEntity>() : list);
                    }
                });
    }

    @Override
    void switchPreviousDay() {
        if (day > 1) {
            day--;
            loadDay();
        }
    }

    @Override
    void switchNextDay() {
        if (day < knowledgeIds.size()) {
            day++;
            loadDay();
        } else {
            // On the last day, "next" opens arrange with the original launch bundle, unchanged.
            mView.gotoArrangeView(mView.getBundle());
        }
    }

    @Override
    void submitQuestions(List<PreviewExerciseEntity> list) {
        mView.bindQuestionData(list);
    }

    @Override
    void replaceExercise(String errorType, PreviewExerciseEntity entity) {
        if (TextUtils.isEmpty(errorType)) {
            return;
        }
        // errorType is split on commas. "2,5" sends "2" and "5", while "2" alone sends "2" and "".
        String[] errors = errorType.split(",");
        ServiceFactory.createMainService(TeacherApi.class)
                .submitExerciseError("" + entity.getId(), entity.getContactQuestionId(), errors[0], errors.length > 1 ? errors[1] : "")
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                        mView.toast("报错成功");
                    }
                });
    }
}
