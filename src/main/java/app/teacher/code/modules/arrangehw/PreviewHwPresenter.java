/*
 * Steps through daily practice. The launch bundle gives a list of knowledge ids, one per day, and
 * a 1-based current day. Each day switch calls arrangeDay, which refreshes the bottom buttons and
 * loads that day's questions for the view. On the last day the right button instead opens the
 * arranging screen with the same bundle. replaceExercise reports a question error on its own,
 * apart from the day flow.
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

public class PreviewHwPresenter extends PreviewContract.PreviewContractPresenter<PreviewContract.PreviewContractView> {
    /**
     * Day n uses knowledgeIds.get(n - 1), so the list size is the number of days.
     */
    ArrayList<String> knowledgeIds;
    /**
     * 1-based; the switch methods never move it below 1 or above knowledgeIds.size().
     */
    int currentDay;
    @Override
    public void onAttached() {
        mView.showLoading();
        Bundle bundle = mView.getBundle();
        knowledgeIds = bundle.getStringArrayList("knowledgeIds_arr");
        currentDay =  bundle.getInt("current_day",1);
        mView.setTitleDay(currentDay);
        if(null==knowledgeIds||knowledgeIds.size()==0){//无数据
            mView.showNetError();
        }else {
            arrangeDay(knowledgeIds.get(currentDay-1),currentDay);
        }

    }

    private void refreshBottomButtons(){

        // For example, with three days, day 1 disables the left button and shows next day, while
        // day 3 enables it and shows the arrange button.
        mView.showBottomBtnStyle_left_enable(currentDay>1);
        //构建右边按钮的样式
        if (currentDay < knowledgeIds.size()) { //右边按钮（后一天), 还能跳
            mView.showBottomBtnStyle_right_nextday();
        } else { //右边按钮(去布置作业),  不能再跳日期
            mView.showBottomBtnStyle_right_gotoArrange();
        }
    }

    @Override
    void switchPreviousDay() {
        if(currentDay>1){//由点击左键而触发
            currentDay--;
            arrangeDay(knowledgeIds.get(currentDay-1),currentDay);
        }
    }

    @Override
    void switchNextDay() {
        if (currentDay < knowledgeIds.size()) { //右边按钮（后一天), 还能跳
            currentDay+=1;
            arrangeDay(knowledgeIds.get(currentDay-1),currentDay);
        } else { //右边按钮(去布置作业),  不能再跳日期
            Bundle bundle = mView.getBundle();
            mView.gotoArrangeView(bundle);
        }
    }

    @Override
    void arrangeDay(String knowledgeId, int nextDay) {//天天练查询
        // Buttons are refreshed before the request, so they follow the new day even if loading
        // fails. The title changes only on success.
        refreshBottomButtons();
        ServiceFactory.createWebService(TeacherApi.class)
                .getFinalExamQuestions(knowledgeId)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<PreviewExerciseEntityResults>(this){
                    @Override
                    public void onSuccess(PreviewExerciseEntityResults previewExerciseEntityResults) {
                        mView.dissLoading();;
                        List<PreviewExerciseEntity> list=previewExerciseEntityResults.getData().getQuestionList();
                        renderExercises(list);
                        mView.setTitleDay(nextDay);

                    }
                });
    }

    @Override
    void replaceExercise(String currentQuestionIds, PreviewExerciseEntity exercise) {
        if(TextUtils.isEmpty(currentQuestionIds)) return;
        String[] ids=currentQuestionIds.split(",");
        ServiceFactory.createMainService(TeacherApi.class)
                .submitExerciseError(String.valueOf(exercise.getId()), exercise.getContactQuestionId(), ids[0], ids.length > 1 ? ids[1] : "")
                .compose(RxSchedulers.flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();;
                    }
                })
                .subscribe(new BaseObserver(this){
                    @Override
                    public void onSuccess(Object o) {
                        onReportSuccess((ResultUtils) o);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.showLoading();
                    }
                    public void onReportSuccess(ResultUtils bean) {
                        mView.toast("报错成功");
                    }
                });
    }

    @Override
    void renderExercises(List<PreviewExerciseEntity> exercises) {
        mView.bindQuestionData(exercises);
    }

}
