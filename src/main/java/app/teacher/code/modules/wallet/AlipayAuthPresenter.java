/*
 * Runs Alipay account authorization and saves the result to the user's profile. It fetches a
 * server-supplied string and passes it to the Alipay SDK's AuthTask.authV2. The returned map is
 * wrapped in PayResult, and its account number, user name and result info are submitted through
 * submitMineProfile. A success response takes the view to the withdrawal screen. The loading
 * dialog opens when the chain is subscribed and closes in doFinally. The disposable field links
 * the subscriber to the flatMap step, so that step can dispose the whole chain.
 */
package app.teacher.code.modules.wallet;

import android.app.Activity;
import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.StringInfoResult;
import com.common.code.utils.RxSchedulers;

import java.util.Map;

public class AlipayAuthPresenter extends PutForwardContract.PutForwardContractPresenter<PutForwardContract.PutForwardContractView> {

    /**
     * Needed by the Alipay AuthTask, which is built from this Activity on each click.
     */
    private Activity activity;
    /**
     * Set in onSubscribe before any item flows, so the flatMap step can dispose the same
     * subscription it belongs to.
     */
    private io.reactivex.disposables.Disposable disposable;

    AlipayAuthPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttached() {

    }

    @Override
    void onPutForwardClicked() {
        MineRepository.getInstance()
                .getMineStringInfo()
                .map(new io.reactivex.functions.Function<StringInfoResult, Object>() {
                    @Override
                    public Object apply(StringInfoResult stringInfoResult) throws Exception {
                        com.alipay.sdk.app.AuthTask alipay = new com.alipay.sdk.app.AuthTask(activity);
                        // authV2 blocks until the Alipay flow ends, and it returns the SDK's
                        // result as a key/value map.
                        Map<String, String> result = alipay.authV2(stringInfoResult.getData(), true);
                        return result;
                    }
                })
            .flatMap(new io.reactivex.functions.Function<Object, io.reactivex.Observable<ResultUtils>>() {
                         @Override
                         public io.reactivex.Observable<ResultUtils> apply(Object o) throws Exception {
                             // The map step's output is typed Object, so the cast restores the Map
                             // that authV2 returned.
                             PayResult payResult = new PayResult((Map<String, String>) o, true);
                             // cancel the running request unless Alipay reported success
                             if (!TextUtils.equals(payResult.getResultStatus(), "9000") || !TextUtils.equals(payResult.getResultMemo(), "200")) {
                                 RxSchedulers.dispose(disposable);
                             }
                             // The account number, user name and auth result info all come from
                             // the parsed Alipay result; the "1" and the two empty strings are
                             // passed as literals.
                             return MineRepository.getInstance().submitMineProfile(payResult.getAccountNumber(), payResult.getUserName(), "1", payResult.getResultInfo(), "", "");
                         }
                     }
                    )
                .compose(RxSchedulers.flowableIoMain())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on completion, error or disposal, so the loading dialog from
                        // onSubscribe is always dismissed.
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        super.onSubscribe(d);
                        disposable = d;
                        // Adding the subscription to the shared composite lets the presenter
                        // dispose it along with its other requests.
                        mCompositeSubscription.add(disposable);
                        mView.showDialogLoading();
                    }

                    @Override
                    public void onSuccess(ResultUtils o) {
                        onAuthSuccess(o);
                    }

                    private void onAuthSuccess(ResultUtils o) {
                        mView.gotoPutForwardView();
                    }
                });
    }
}
