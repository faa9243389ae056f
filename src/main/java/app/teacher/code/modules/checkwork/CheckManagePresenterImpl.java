/*
 * Loads the timed task configuration list into the view, deletes timed tasks on request and may
 * show a red dialog. onAttached starts the list request first and then, when the view's isShow
 * flag is "1", the red dialog check; the two responses are handled independently.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckListEntity;
import app.teacher.code.datasource.entity.CheckListEntityResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.ShowRedEntityResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.functions.Action;

import java.util.List;

public class CheckManagePresenterImpl extends CheckManageContract.CheckManagePresenter<CheckManageContract.CheckManageView> {
    @Override
    public void onAttached() {
        loadList();
        if ("1".equals(mView.getIsShow())) {
            checkShowRed("1", App.getInstance().getUserInfo().getId());
        }
    }

    @Override
    public void deleteTimingTask(String item, final int position) {
        // Only a successful response removes the row at position. The indicator is hidden either
        // way.
        mView.showLoading();

        // position is final so the success callback can pass it to remove.
        ServiceFactory.createMainService(TeacherApi.class)
                .deleteTaskTimingBatch(item)
                .compose(RxSchedulers.flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils res) {
                        ResultUtils result = res;

                        mView.remove(position);
                    }
                });
    }

    /**
     * Shows no loading indicator itself, and dissLoading runs only in onSuccess after bindData,
     * with no doFinally on this chain.
     */
    public void loadList() {
        ServiceFactory.createMainService(TeacherApi.class)
                .getTaskTimingConfig()
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<CheckListEntityResult>(this) {
                    @Override
                    public void onSuccess(CheckListEntityResult result) {
                        // The list is handed over as returned, empty or null included.
                        List<CheckListEntity.Entity> list = result.getData().getList();

                        mView.bindData(list);
                        mView.dissLoading();
                    }
                });
    }

    /**
     * Builds its observer with null and shows the dialog only when the response data's isShow is
     * "1".
     */
    public void checkShowRed(String taskBaseId, String userId) {

        TeacherDataSource.getInstance().getShowRed(taskBaseId, userId).compose(RxSchedulers.<ShowRedEntityResult>flowableIoMain()).subscribe(new BaseObserver<ShowRedEntityResult>(null) {
            @Override
            public void onSuccess(ShowRedEntityResult data) {
                if ("1".equals(data.getData().getIsShow())) {
                    mView.showRedDialog();
                }
            }
        });
    }
}
