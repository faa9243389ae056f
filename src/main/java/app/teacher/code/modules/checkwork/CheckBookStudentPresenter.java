/*
 * Loads the students of one book within a task from the main service. onAttached reads the task
 * base id and book id from the view and calls loadStudents. That method shows loading, fetches on
 * an IO thread, and on the main thread passes the list to the view before hiding loading.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckBookStudentListEntity;
import app.teacher.code.datasource.entity.CheckBookStudentResult;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CheckBookStudentPresenter extends CheckBookStudentContract.CheckBookStudentBasePresenter<CheckBookStudentContract.CheckBookStudentView> {

    @Override
    public void onAttached() {
        loadStudents(mView.getTaskBaseId(), mView.getBookId());
    }

    /**
     * The first parameter is the task base id from the view, passed to getBookStudentList
     * alongside the book id.
     */
    public void loadStudents(String taskId, String bookId) {
        mView.showLoading();

        ServiceFactory.createMainService(TeacherApi.class)
                .getBookStudentList(taskId, bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckBookStudentResult>(this) {
                    @Override
                    public void onSuccess(CheckBookStudentResult checkBookStudentResult) {
                        List<CheckBookStudentListEntity> list = checkBookStudentResult.getData().getList();
                        mView.notifyList(list);
                        mView.dissLoading();
                    }
                });
    }
}
