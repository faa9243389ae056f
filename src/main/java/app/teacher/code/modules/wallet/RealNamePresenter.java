/*
 * Checks the real name and ID number locally, then posts them to the gateway real-name endpoint. A
 * loading indicator is shown while the request runs, and showSuccess is called on a success
 * response. Input that fails either pattern never reaches the network and produces a format-error
 * toast instead.
 */
package app.teacher.code.modules.wallet;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.ResultUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

public class RealNamePresenter extends RealNameContract.Presenter<RealNameContract.View2> {

    @Override
    public void onAttached() {

    }

    @Override
    public void submitRealName(String realName, String idCardNo) {
        // The name must be one or more characters from the CJK range U+4E00–U+9FA5, whitespace,
        // '.' or '·'. The ID must be exactly 18 ASCII letters or digits. For example, a Chinese
        // name with a 17-digit ID fails the second check and reaches the toast. A null argument
        // throws NullPointerException here.
        if (realName.matches("^[\\u4e00-\\u9fa5\\s.·]{1,}$") && idCardNo.matches("^[0-9a-zA-Z]{18}$")) {
            ServiceFactory.createGatewayService(MineApi.class)
                    .submitRealName(realName, idCardNo)
                    .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                    .doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
                        @Override
                        public void accept(io.reactivex.disposables.Disposable disposable) throws Exception {
                            // Fires at subscription, before the request is sent, so the indicator
                            // covers the whole call.
                            mView.showLoading();
                        }
                    })
                    .doFinally(new io.reactivex.functions.Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs after success, error or disposal, so the loading indicator
                            // never stays on screen.
                            mView.dissLoading();
                        }
                    })
                    .subscribe(new BaseObserver<ResultUtils>(this) {
                        @Override
                        public void onSuccess(ResultUtils o) {
                            onSubmitSuccess(o);
                        }

                        private void onSubmitSuccess(ResultUtils o) {
                            mView.showSuccess();
                        }
                    });
        } else {
            mView.toast("姓名/身份证格式错误");
        }
    }
}
