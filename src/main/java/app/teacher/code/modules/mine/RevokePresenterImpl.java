/*
 * Sends the given id to the submitBaseBook endpoint behind a dialog indicator and returns the view
 * to the list on any successful response.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.ResultUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import io.reactivex.functions.Action;

public class RevokePresenterImpl extends RevokeContract.RevokePresenter<RevokeContract.RevokeView> {

    @Override
    public void onAttached() {

    }

    @Override
    void revoke(long aid) {
        mView.showDialogLoading();
        ServiceFactory.createGatewayService(MineApi.class)
                .submitBaseBook(aid)
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils result) {
                        handleResult(result);
                    }

                    // goBackToList is called without checking result.code, so any response that
                    // reaches onSuccess navigates away.
                    public void handleResult(ResultUtils result) {
                        mView.goBackToList();
                    }
                });
    }
}
