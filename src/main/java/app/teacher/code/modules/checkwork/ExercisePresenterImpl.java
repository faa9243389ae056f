/*
 * Loads one task's exercise scores when attached and spreads the response over four view calls.
 * The request runs on the IO scheduler and the result is applied on the Android main thread.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckExerciseData;
import app.teacher.code.datasource.entity.CheckExerciseResult;

import com.elrira.library.network.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// 操作界面实现
public class ExercisePresenterImpl extends app.teacher.code.modules.checkwork.ExerciseContract.ExercisePresenter<ExerciseContract.ExerciseView> {
    @Override
    public void onAttached() {
        loadExerciseData(mView.getTaskBaseId());
    }

    public void loadExerciseData(String taskBaseId) {
        ServiceFactory.createWebService(TeacherApi.class)
                .getTermReviewScoreList(taskBaseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckExerciseResult>(this) {
                    @Override
                    public void onSuccess(CheckExerciseResult result) {

                        // The header, then the list, then the exercise id, then the rank switch
                        // all come from this one data object.
                        CheckExerciseData data = result.getData();

                        mView.initHeader(data.getAvgScore(), data.getFinishCount());

                        mView.notifyList(data.getList());
                        
                        mView.setExerciseId(data.getExerciseId());

                        //是否显示排行榜
                        if (1 == result.getData().getHasHonor()) {
                            mView.showRankList(true);
                        }else {
                            mView.showRankList(false);
                        }
                    }
                });
    }
}
