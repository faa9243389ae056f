/*
 * Loads a task list ten items at a time, keyed by the id of the last item received, and deletes
 * items on request. onAttached picks checkFlag from the view's bundle and starts from the first
 * page; lastId survives between loadList calls so later pages follow the previous one. onAttached
 * and deleteItem show the loading indicator, and each request hides it in doFinally.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.CheckListEntityResult;
import app.teacher.code.datasource.entity.StringInfoResult;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.functions.Action;

// 操作界面实现
public class CheckListPresenterImpl extends CheckListContract.CheckListPresenter<CheckListContract.CheckListView> {

    // 0，我的布置   1，我的检查
    private String checkFlag;

    private final String status = "1";

    /**
     * Empty means start from the top; an empty page leaves it on the last item already loaded.
     */
    private String lastId = "";

    @Override
    public void onAttached() {
        mView.showLoading();
        // checkFlag is "1" only when a bundle exists and its "isCheck" string equals "isCheck"; a
        // missing bundle or any other value gives "0" and also calls willPublishView.
        if (mView.getBundle() != null && "isCheck".equals(mView.getBundle().getString("isCheck"))) {
            checkFlag = "1";
            loadList(0);
        } else {
            checkFlag = "0";
            mView.willPublishView();
            loadList(0);
        }

        // Runs in both branches, after loadList has been called.
        mView.aleadyPublishView();

    }

    @Override
    public void loadList(int type) {

        // 0 时从头加载
        if (type == 0) {
            lastId = "";
        }

        // Example: lastId "" brings a first page whose last id is j, lastId becomes j, and a later
        // call with a non-zero type sends j with the same "10" and checkFlag.
        ServiceFactory.createMainService(TeacherApi.class)
                .getTaskHistoryList("10", lastId, checkFlag)
                .compose(RxSchedulers.<CheckListEntityResult>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<CheckListEntityResult>(this) {
                    @Override
                    public void onSuccess(CheckListEntityResult checkListEntityResult) {

                        // bindData receives the list either way, empty included.
                        if (!ListUtils.isEmpty(checkListEntityResult.getData().getList())){
                            lastId = checkListEntityResult.getData().getList().get(checkListEntityResult.getData().getList().size() - 1).getId();
                        }

                        mView.bindData(checkListEntityResult.getData().getList());
                    }
                });
    }

    /**
     * Reports the captured position only on success; lastId is not touched.
     */
    @Override
    public void deleteItem(String item, final int position) {
        mView.showLoading();
        ServiceFactory.createMainService(TeacherApi.class)
                .deleteClassTask(item)
                .compose(RxSchedulers.<StringInfoResult>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<StringInfoResult>(this) {
                    @Override
                    public void onSuccess(StringInfoResult result) {
                        mView.deleteRefreshView(position);
                    }
                });
    }
}
