/*
 * Drives the withdrawal screen. It loads the user info, then the balance, bound accounts and
 * real-name flag, and caches these in fields. withdraw reads the cached fields as a chain of
 * gates: positive balance, certificate state 1, no real-name entrance, and protocol acceptance on
 * the server. The last gate leads to either the bind-Alipay screen or the withdrawal form with the
 * first account of type "1". Each gate reads only cached state, so a field that is still null
 * skips its check. agreeProtocol records acceptance and closes the protocol dialog once the server
 * confirms.
 */
package app.teacher.code.modules.wallet;

import android.os.Bundle;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.AccountEntityResults;
import app.teacher.code.datasource.entity.AmountResults;
import app.teacher.code.datasource.entity.EntryResults;
import app.teacher.code.datasource.entity.ProtocolAcceptionResult;
import app.teacher.code.datasource.entity.UserInfoResult;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

public class WithdrawPresenter extends WithdrawContract.Presenter<WithdrawContract.View2> {

    /**
     * Filled by loadAmountAndAccount; while null, withdraw skips the zero-balance check.
     */
    private AmountResults amountInfo;

    /**
     * Filled by loadAmountAndAccount; while null, gotoPutForward does nothing.
     */
    private AccountEntityResults accountInfo;

    /**
     * Filled by loadUserInfo; while null, withdraw skips the certificate check.
     */
    private UserInfoResult userInfo;
    /**
     * True while the server asks for the real-name entrance to be shown; withdraw refuses to
     * proceed in that case.
     */
    private boolean showRealNameEntry;

    @Override
    public void onAttached() {
        // switch the Alipay SDK to its sandbox environment
        if (App.isDebug()) {
            com.alipay.sdk.app.EnvUtils.setEnv(com.alipay.sdk.app.EnvUtils.EnvEnum.SANDBOX);
        }
        // Only loadAmountAndAccount's success callback dismisses this indicator, so it stays until
        // the view calls loadAccountInfo.
        mView.showLoading();
        loadUserInfo();
    }

    private void loadAmountAndAccount() {
        // zip emits only after all three requests have each returned, and the first two run in
        // parallel on io threads. An error from any request fails the whole zip.
        io.reactivex.Observable.zip(MineRepository.getInstance().getAmount().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                MineRepository.getInstance().getAccountInfo().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                ServiceFactory.createGatewayService(MineApi.class).checkRealName(),
                new io.reactivex.functions.Function3<AmountResults, AccountEntityResults, EntryResults, WithdrawData>() {
                    @Override
                    public WithdrawData apply(AmountResults amountResults, AccountEntityResults accountEntityResults, EntryResults entryResults) throws Exception {
                        return new WithdrawData(amountResults, accountEntityResults, entryResults);
                    }
                })
                .compose(RxSchedulers.<WithdrawData>flowableIoMain())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure in any of the three requests shows the network-error state; no
                        // fields are updated.
                        mView.showNetError();
                    }
                })
                .subscribe(new LoadingObserver<WithdrawData>(this) {
                    @Override
                    public void onSuccess(WithdrawData withdrawData) {
                        mView.dissLoading();
                        mView.dissDialogLoading();
                        amountInfo = withdrawData.amount;
                        accountInfo = withdrawData.account;
                        if (amountInfo != null){
                            // A missing data object and a zero or negative amount are both shown
                            // as "0" with the button grayed. For example, an amount of 0 shows "0"
                            // and grays the button, while 12 shows "12".
                            if( amountInfo.getData() == null || amountInfo.getData().getAmount() <= 0){
                                mView.showAmount("0");
                                mView.btnGray();
                            }else {
                                mView.showAmount(amountInfo.getData().getAmount()+"");
                            }
                        }
                        // The entry data is read without a null check on getData().
                        showRealNameEntry = withdrawData.entry.getData().isShowEntry();
                        mView.showRealNameEntrance(showRealNameEntry);
                    }
                });
    }

    @Override
    void withdraw() {
        // The order of checks matters: balance, then certificate, then real name; only the first
        // failing check is reported.
        if (amountInfo != null){
            if ( amountInfo.getData()==null || amountInfo.getData().getAmount() <= 0){
                mView.toast("当前余额为0");
                return;
            }
        }
        if (userInfo != null){
            // Any certificate state other than 1, including an unset default, opens the
            // teacher-authentication dialog.
            if(1 != userInfo.getData().getCertificateState()){
                mView.showTeaAuthDialog();
                return;
            }
        }
        if(showRealNameEntry){
            mView.toast("根据国家税务部门要求，提现需完成实名认证。");
            return;
        }
        // The protocol state is fetched fresh from the main service on every click, not cached.
        ServiceFactory.createMainService(MineApi.class).getProtocolAcceptance()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxSchedulers.<ProtocolAcceptionResult>flowableIoMain())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.toast(getString(R.string.errorMsg_SocketTimeoutException));
                    }
                })
                .subscribe(new BaseObserver<ProtocolAcceptionResult>(this) {
                    @Override
                    public void onSuccess(ProtocolAcceptionResult result) {
                        // Only a value of exactly 1 counts as accepted; a null result or null data
                        // falls through to the agreement dialog.
                        if(result != null && result.getData() != null && 1 ==result.getData().getIsUserUploadAgreement()){
                            gotoPutForward();
                        }else {
                            mView.showAgreeProtocolDialog();
                        }
                    }
                });
    }

    /**
     * Opens the withdrawal form with the first bound account whose pay account type is "1". It
     * falls back to the bind-Alipay screen when no accounts are listed or none of them matches.
     */
    private void gotoPutForward() {
        if (accountInfo != null){
            if (accountInfo.getData() == null){
                //跳转到绑定支付宝
                mView.gotoBindZFBView();
            }else {
                for (AccountEntityResults.Account account : accountInfo.getData()) {
                    if ("1".equals(account.getPayAccountType())){
                        Bundle bundle = new Bundle();
                        // The form receives the account as a Serializable under the key "bean".
                        bundle.putSerializable("bean", account);
                        mView.gotoPutForwardView(bundle);
                        return;
                    }
                }
                mView.gotoBindZFBView();
            }
        }
    }

    @Override
    void loadAccountInfo() {
        loadAmountAndAccount();
    }

    @Override
    void loadUserInfo() {
        // Refreshes user info independently of the zip load; this callback does not dismiss the
        // loading indicator.
        UserRepository.getInstance()
                .refreshUserInfo()
                .compose(RxSchedulers.<UserInfoResult>flowableIoMain())
                .subscribe(new BaseObserver<UserInfoResult>(this) {

                    @Override
                    public void onSuccess(UserInfoResult result) {
                        userInfo = result;
                        if (userInfo != null){
                            // A result with null data would throw here.
                            if(1 != userInfo.getData().getCertificateState()){
                                mView.btnGray();
                            }
                        }
                    }

                });
    }

    @Override
    void agreeProtocol() {
        // Sends 1 to record acceptance; the dialog closes only if the server's response also
        // reports 1, otherwise it stays open with no message.
        ServiceFactory.createMainService(MineApi.class).loadProtocolAcceptance(1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxSchedulers.<ProtocolAcceptionResult>flowableIoMain())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.toast(getString(R.string.errorMsg_SocketTimeoutException));
                    }
                })
                .subscribe(new BaseObserver<ProtocolAcceptionResult>(this) {
                    @Override
                    public void onSuccess(ProtocolAcceptionResult result) {
                        if(result != null && result.getData() != null && 1 ==result.getData().getIsUserUploadAgreement()){
                            mView.toast(getString(R.string.you_have_agreed_upload_protocol));
                            mView.dissProtocolDialog();
                        }
                    }
                });
    }

    /**
     * Holds the three zipped responses so one onSuccess can handle them together; the outer
     * presenter reads its private fields directly.
     */
    static class WithdrawData {
        private AmountResults amount;
        private AccountEntityResults account;
        private EntryResults entry;

        public WithdrawData(AmountResults amount,AccountEntityResults account, EntryResults entry) {
            this.amount = amount;
            this.account = account;
            this.entry = entry;
        }
    }
}
