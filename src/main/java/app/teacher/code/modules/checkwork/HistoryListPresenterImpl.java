/*
 * Loads history entries for one task base id and hands them to the view as one list. Attaching
 * does nothing, so the view must call loadHistoryList itself.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckGetHistoryResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.functions.Action;

import java.util.List;

// 操作界面实现
public class HistoryListPresenterImpl extends HistoryListContract.HistoryListPresenter<HistoryListContract.HistoryListView> {
    @Override
    public void onAttached() {
    }

    @Override
    public void loadHistoryList(String taskBaseId) {
        mView.showLoading();
        // The indicator shown above is hidden in doFinally after success, error or cancellation;
        // the list reaches initList only on success, as returned.
        ServiceFactory.createWebService(TeacherApi.class)
                .getTaskHistoryToCheck(taskBaseId)
                .compose(RxSchedulers.<CheckGetHistoryResult>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<CheckGetHistoryResult>(this) {
                    @Override
                    public void onSuccess(CheckGetHistoryResult result) {
                        List<CheckGetHistoryResult.CheckGetHistoryEntity> list = result.getData().getList();

                        mView.initList(list);
                    }
                });
    }
}
