/*
 * Drives the screen where a teacher picks which kind of homework to assign. On attach it fetches
 * the availability of each task type and a task message. loadData stores the availability result
 * in environmentResults and hands its data to the view so the view can set up its entries.
 * loadTaskMessage only forwards its data to the view. Every click method reads the same stored
 * result, checks one status field against "0", and either toasts that field's reason or asks the
 * view to open the matching screen.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.HWEnvironmenEntityResults;
import app.teacher.code.datasource.entity.TaskMessageResult;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.functions.Consumer;

/**
 * Presenter for the homework-content picker. Each click method below lets the user through only
 * after loadData has loaded the task statuses.
 */
public class ChooseHwContentPresenter2 extends TaskNavigationContract.TaskNavigationPresenter<TaskNavigationContract.TaskNavigationView> {

    /**
     * Holds the last successful homework-status response, and each loadData success replaces it.
     * The error path never clears it, so after a failed reload the click methods keep gating on
     * the previous result.
     */
    private HWEnvironmenEntityResults environmentResults;

    /**
     * Starts both requests back to back without waiting. Their responses can arrive in either
     * order, and neither one reads the other's result.
     */
    @Override
    public void onAttached() {
        loadData();
        loadTaskMessage();
    }

    @Override
    void loadData() {
        // The loading indicator is dismissed in onSuccess below. The error path calls showNetError
        // and does not call dissLoading itself.
        mView.showLoading();
        ServiceFactory.createWebService(TeacherApi.class)
                .getHomeworkStatus()
                .compose(RxSchedulers.<HWEnvironmenEntityResults>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<HWEnvironmenEntityResults>(this) {
                    @Override
                    public void onSuccess(HWEnvironmenEntityResults entity) {
                        mView.dissLoading();
                        // Stays null until this succeeds. Until then every click method below
                        // ignores taps without feedback.
                        environmentResults = entity;
                        SharedPrefs.log("ChooseHwContentPresenter", JsonUtil.toJson(environmentResults.getData()));
                        // The view gets the same data object that the click methods later check,
                        // so the entries shown and the tap gating both come from one response.
                        mView.showThemeTaskVisiable(environmentResults.getData());
                    }
                });

    }
    /**
     * Uses createTaskService rather than createWebService as loadData does. It has no loading
     * indicator or error callback of its own, so this method leaves the message tip alone on
     * failure.
     */
    void loadTaskMessage() {
        ServiceFactory.createTaskService(TeacherApi.class).getTaskMessages().
                compose(RxSchedulers.<TaskMessageResult>flowableIoMain()).
                subscribe(new BaseObserver<TaskMessageResult>(this) {
                    @Override
                    public void onSuccess(TaskMessageResult taskMessageResult) {
                        // getData() is passed straight to initMessageTip, even when it is null, so
                        // any null handling is up to the view.
                        TaskMessageResult.TaskMessageData data = taskMessageResult.getData();
                        mView.initMessageTip(data);
                    }
                });
    }


    /**
     * Every click method below uses the same gate. Nothing happens while environmentResults or its
     * data is null, and only a status of exactly "0" blocks the entry. Any other value, null
     * included, opens the screen. For example, a read status of "1" or a missing status reaches
     * gotoReadAloudView.
     */
    @Override
    void clickReadAloud() {
        if (environmentResults != null){
            if (environmentResults.getData() != null){
                // Status "0" blocks the task type and shows its reason
                if ("0".equals(environmentResults.getData().getReadTaskStatus())){
                    mView.toast(environmentResults.getData().getReadTaskStatusReason());
                }else {
                    mView.gotoReadAloudView();
                }
            }
        }
    }

    @Override
    void clickReadAloud2() {
        if (environmentResults != null){
            if (environmentResults.getData() != null){
                if ("0".equals(environmentResults.getData().getRead2TaskStatus())){
                    mView.toast(environmentResults.getData().getRead2TaskStatusReason());
                }else {
                    mView.gotoReadAloudView2();
                }
            }
        }
    }

    @Override
    void clickReadAloud3() {
        if (environmentResults != null){
            if (environmentResults.getData() != null){
                if ("0".equals(environmentResults.getData().getRead3TaskStatus())){
                    mView.toast(environmentResults.getData().getRead3TaskStatusReason());
                }else {
                    mView.gotoReadAloudView3();
                }
            }
        }
    }

    @Override
    void clickTheme() {
        if (environmentResults != null){
            if (environmentResults.getData() != null){
                // The theme entry is gated by the getTheme2TaskStatus pair.
                if ("0".equals(environmentResults.getData().getTheme2TaskStatus())){
                    mView.toast(environmentResults.getData().getTheme2TaskStatusReason());
                }else {
                    mView.gotoThemeView();
                }
            }
        }
    }

    @Override
    void clickBook() {
        if (environmentResults != null){
            if (environmentResults.getData() != null){
                if ("0".equals(environmentResults.getData().getBookTaskStatus())){
                    mView.toast(environmentResults.getData().getBookTaskStatusReason());
                }else {
                    mView.gotoBookView();
                }
            }
        }
    }

    @Override
    void clickSynchronizedExercise() {
        if (environmentResults != null){
            if (environmentResults.getData() != null){
                if ("0".equals(environmentResults.getData().getExerciseTaskStatus())){
                    mView.toast(environmentResults.getData().getExerciseTaskStatusReason());
                }else {
                    mView.gotoSynchronizedExercise();
                }
            }
        }
    }

    @Override
    void clickFinalExam() {
        if (environmentResults != null){
            if (environmentResults.getData() != null){
                // The final-exam entry reads the term-review status pair, whose getters lack the
                // Task word that the other entries' getters have.
                if ("0".equals(environmentResults.getData().getTermReviewStatus())){
                    mView.toast(environmentResults.getData().getTermReviewStatusReason());
                }else {
                    mView.gotoFinalExamDaysList();
                }
            }
        }
    }

    @Override
    void clickWinterTask() {
        if (environmentResults != null){
            if (environmentResults.getData() != null){
                // The winter-task entry is gated by the holiday status pair.
                if ("0".equals(environmentResults.getData().getHolidayTaskStatus())){
                    mView.toast(environmentResults.getData().getHolidayTaskStatusReason());
                }else {
                    mView.gotoWinterTask();
                }
            }
        }
    }
}
