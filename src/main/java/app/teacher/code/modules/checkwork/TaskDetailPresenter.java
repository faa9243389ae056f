/*
 * Loads a task's detail from the main service and fills the view with its entry list and reward.
 * The task base id comes from the view on attach. The request runs on an IO thread, and the view
 * is updated on the main thread.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.TaskDetailEntity;
import app.teacher.code.datasource.entity.TaskDetialData;
import app.teacher.code.datasource.entity.TaskDetialNewResult;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TaskDetailPresenter extends TaskDetailContract.TaskDetailBasePresenter<TaskDetailContract.TaskDetailView> {

    @Override
    public void onAttached() {
        loadTaskDetail(mView.getTaskBaseId());
    }

    public void loadTaskDetail(String taskId) {
        mView.showLoading();

        ServiceFactory.createMainService(TeacherApi.class)
                .getTaskDetail(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TaskDetialNewResult>(this) {
                    @Override
                    public void onSuccess(TaskDetialNewResult taskDetialNewResult) {
                        TaskDetialData data = taskDetialNewResult.getData();
                        // Loading is dismissed before the null check, so a response without data
                        // still clears the indicator.
                        mView.dissLoading();
                        // With no data object, neither the list nor the reward is passed, and the
                        // view is left as it was.
                        if (data != null) {
                            List<TaskDetailEntity> list = taskDetialNewResult.getData().getList();
                            mView.notifyList(list);
                            mView.initReward(taskDetialNewResult.getData().getReward());
                        }
                        mView.dissLoading();
                    }
                });
    }

}
