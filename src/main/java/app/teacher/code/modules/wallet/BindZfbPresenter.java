/*
 * Sends the given nickname through submitMineSingle while the view shows a loading dialog and
 * blocks repeat clicks. On success it toasts an unbind message and opens the bind screen. The
 * button is re-enabled in doFinally, so a failed request also frees it.
 */
package app.teacher.code.modules.wallet;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.entity.ResultUtils;
import com.common.code.utils.RxSchedulers;

public class BindZfbPresenter extends BindZfbContract.Presenter<BindZfbContract.View2> {
    @Override
    public void onAttached() {

    }

    @Override
    void bindZfb(String nickName) {
        MineRepository.getInstance()
                .submitMineSingle(nickName)
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on success, error or disposal, undoing the setClickAble(false) from
                        // onSubscribe.
                        mView.setClickAble(true);
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                super.onSubscribe(d);
                mView.showDialogLoading();
                // Disabling clicks here stops a second request from starting while this one is
                // still in flight.
                mView.setClickAble(false);
            }

            @Override
            public void onSuccess(ResultUtils o) {
                onBindSuccess(o);
            }

            private void onBindSuccess(ResultUtils o) {
                // The loading dialog is dismissed only on this success path in this presenter.
                mView.dissDialogLoading();
                mView.toast("解绑成功");
                mView.gotoBindView();
            }
        });
    }
}
