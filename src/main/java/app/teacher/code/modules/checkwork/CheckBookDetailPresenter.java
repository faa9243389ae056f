/*
 * Fetches the detail of a book check task for the attached view. loadDetail runs the request on an
 * IO thread and, back on the main thread, pushes the detail list and then the book id to the view
 * before hiding the loading indicator.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckBookDetialData;
import app.teacher.code.datasource.entity.CheckBookDetialList;
import app.teacher.code.datasource.entity.CheckBookDetialResult;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CheckBookDetailPresenter extends CheckBookDetailContract.CheckBookDetailBasePresenter<CheckBookDetailContract.CheckBookDetailView> {

    @Override
    public void onAttached() {
        loadDetail(mView.getTaskBaseId());
    }

    /**
     * The loading indicator shown here is hidden by this method in onSuccess, after both the list
     * and the book id have been delivered.
     */
    public void loadDetail(String taskId) {
        mView.showLoading();

        ServiceFactory.createTaskService(TeacherApi.class)
                .getBookDetail(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckBookDetialResult>(this) {
                    @Override
                    public void onSuccess(CheckBookDetialResult checkBookDetialResult) {
                        CheckBookDetialData data = checkBookDetialResult.getData();
                        List<CheckBookDetialList> checkBookDetialResultList = data.getList();
                        mView.notifyList(checkBookDetialResultList);
                        // Appending the empty string turns the book id into a String for the view,
                        // whatever its type in the entity.
                        mView.setBookId(data.getBookId() + "");
                        mView.dissLoading();
                    }
                });
    }
}
