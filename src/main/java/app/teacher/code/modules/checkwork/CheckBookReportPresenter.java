/*
 * Requests the whole-book report for a task from the main service and shows the returned list. The
 * task id comes from the view on attach. The request runs on an IO thread, and the list reaches
 * the view on the main thread, after which loading is hidden.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckBookAllReportEntity;
import app.teacher.code.datasource.entity.CheckBookAllReportResult;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CheckBookReportPresenter extends CheckBookReportContract.CheckBookReportBasePresenter<CheckBookReportContract.CheckBookReportView> {

    @Override
    public void onAttached() {
        loadReport(mView.getmTaskId());
    }

    public void loadReport(String taskId){
        mView.showLoading();

        ServiceFactory.createMainService(TeacherApi.class)
                .getBookAllReport(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckBookAllReportResult>(this) {
                    @Override
                    public void onSuccess(CheckBookAllReportResult checkBookAllReportResult) {
                        // The list sits inside the result's data object, which is unwrapped here
                        // before it goes to the view.
                        List<CheckBookAllReportEntity> list = checkBookAllReportResult.getData().getList();
                        mView.notifyList(list);
                        mView.dissLoading();
                    }
                });
    }
}
