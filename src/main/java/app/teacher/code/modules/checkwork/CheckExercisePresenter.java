/*
 * Loads one exercise's results and spreads them over the view: header figures first, then the
 * list, then the rank list toggle. The request runs on an IO thread and the view is updated on the
 * main thread. No loading indicator is shown or hidden here.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckExerciseData;
import app.teacher.code.datasource.entity.CheckExerciseResult;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckExercisePresenter extends CheckExerciseContract.CheckExerciseBasePresenter<CheckExerciseContract.CheckExerciseView> {

    @Override
    public void onAttached() {
        // The view's exercise id is passed as the task id of loadExercise.
        loadExercise(mView.getExerciseId());
    }

    public void loadExercise(String taskId) {
        ServiceFactory.createMainService(TeacherApi.class)
                .getExerciseDetail(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckExerciseResult>(this) {
                    @Override
                    public void onSuccess(CheckExerciseResult checkExerciseResult) {
                        CheckExerciseData data = checkExerciseResult.getData();
                        mView.initHeader(data.getAvgScore(), data.getFinishCount());
                        mView.notifyList(data.getList());

                        // Only a hasHonor value of exactly 1 shows the rank list; 0 or any other
                        // value hides it.
                        if (1 == checkExerciseResult.getData().getHasHonor()) {
                            mView.showRankList(true);
                        } else {
                            mView.showRankList(false);
                        }
                    }
                });
    }

}
