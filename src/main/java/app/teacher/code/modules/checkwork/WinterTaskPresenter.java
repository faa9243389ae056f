/*
 * Fetches winter task data for the task base id the view supplies, using the web service, and
 * passes the data object to the view on the main thread. No loading indicator is shown here.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.WinterTaskResult;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WinterTaskPresenter extends WinterTaskContract.WinterTaskBasePresenter<WinterTaskContract.WinterTaskView>{


    @Override
    public void onAttached() {
        loadWinterTask(mView.getTaskBaseId());
    }

    public void loadWinterTask(String taskBaseId) {
        ServiceFactory.createWebService(TeacherApi.class).getWinterTask(taskBaseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WinterTaskResult>(this) {
                    @Override
                    public void onSuccess(WinterTaskResult winterTaskResult) {
                        WinterTaskResult.WinterTaskData data = winterTaskResult.getData();
                        // A response without a data object leaves the view untouched, and nothing
                        // is reported to it.
                        if (data != null) {
                            mView.initList(data);
                        }
                    }
                });
    }
}
