/*
 * Drives the withdraw form. Attaching fetches the balance and the account list together, then
 * shows the rounded amount and the nickname of the first account whose type is "1". submitWithdraw
 * checks amount and code, then submits while disabling the button. requestVerifyCode sends a code
 * to the signed-in user's mobile and runs a 60-second countdown. The countdown's subscription is
 * added to mCompositeSubscription.
 */
package app.teacher.code.modules.wallet;

import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.AccountEntityResults;
import app.teacher.code.datasource.entity.AmountResults;
import app.teacher.code.datasource.entity.ResultUtils;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WalletPresenter extends WalletContract.WalletContractPresenter<WalletContract.WalletContractView> {

    @Override
    public void onAttached() {
        // zip waits for both responses and pairs them into one WalletInfo; if either request
        // fails, the whole stream errors and the view shows the network error.
        Observable.zip(MineRepository.getInstance().getAmount(), MineRepository.getInstance().getAccountInfo(), new BiFunction<AmountResults, AccountEntityResults, WalletInfo>() {
            @Override
            public WalletInfo apply(AmountResults amountResults, AccountEntityResults accountEntityResults) throws Exception {
                return new WalletInfo(amountResults,accountEntityResults);
            }
        }).compose(RxSchedulers.flowableIoMain())
          .doOnError(new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                  mView.showNetError();
              }
          }).subscribe(new LoadingObserver<WalletInfo>(this) {
            @Override
            public void onSuccess(WalletInfo walletInfo) {
                mView.dissLoading();
                // The raw amount passes through TeacherUtils.roundDouble before display.
                mView.showMoney(TeacherUtils.roundDouble(walletInfo.amountResults.getData().getAmount()));
                List<AccountEntityResults.Account> accounts = walletInfo.accountResults.getData();
                if (!ListUtils.isEmpty(accounts)){
                    for (AccountEntityResults.Account account : accounts){
                        // Only the first account of type "1" supplies the nickname, because of the
                        // break. With an empty list or no match, showNickName is never called.
                        // Putting the literal first keeps a null type from throwing.
                        if ("1".equals(account.getPayAccountType())){
                            mView.showNickName(account.getNickName());
                            break;
                        }
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Loading is shown as soon as the subscription starts, before either response
                // arrives.
                mView.showLoading();
            }
        });
    }

    /**
     * Holds one paired result from the zip so onSuccess can read both responses.
     */
    static class WalletInfo{
        private AmountResults amountResults;
        private AccountEntityResults accountResults;

        WalletInfo(AmountResults amountResults, AccountEntityResults accountResults) {
            this.amountResults = amountResults;
            this.accountResults = accountResults;
        }
    }

    @Override
    void submitWithdraw(String withdraw, String phone, String code) {
        // Checks run in order: amount first, then code; phone is never checked. Null or empty
        // input only shows a toast and sends nothing.
        if (TextUtils.isEmpty(withdraw)){
            mView.toast(getString(R.string.please_input_money));
        }else if (TextUtils.isEmpty(code)){
            mView.toast(getString(R.string.please_input_code));
        }else {
            MineRepository.getInstance().submitMineExtra(withdraw,phone,code)
                    .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.dissDialogLoading();
                            mView.outPutBtnClick(true);
                        }
                    })
                    .subscribe(new BaseObserver<ResultUtils>(this) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            mView.showDialogLoading();
                            // The submit button is disabled while the request is in flight, which
                            // prevents duplicate submissions.
                            mView.outPutBtnClick(false);
                        }

                        @Override
                        public void onSuccess(ResultUtils resultUtils) {
                            mView.applySuccessView();
                        }
            });
        }
    }


    @Override
    void requestVerifyCode() {
        // The code button is disabled at once and re-enabled only when the countdown reaches its
        // last tick, not when the request finishes.
        mView.setClickableCodeTv(false);
        // The code goes to the mobile number stored in the app's current user info, not to any
        // number typed in the form.
        UserRepository.getInstance().verifyLoginCode(App.getInstance().getUserInfo().getMobile())
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {

                    }
        });
        // The countdown starts right after subscribing, without waiting for the send result, so it
        // runs even if the send fails.
        startCountdown();
    }


    private void startCountdown() {
        // interval starts at once and emits 0, 1, 2 and so on; take(61) keeps ticks 0 to 60,
        // spanning 60 seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .take(61)//倒数60秒
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription to mCompositeSubscription lets it be disposed
                        // together with the presenter's other subscriptions.
                        mCompositeSubscription.add(d);//统一管理
                    }

                    @Override
                    public void onNext(Object o) {
                        onCountdownTick((Long) o);
                    }

                    public void onCountdownTick(Long aLong) {
                        // Worked values: tick 0 shows 60, tick 59 shows 1, and tick 60 restores
                        // the button label and re-enables the button.
                        int sec = aLong.intValue();
                        if (sec < 60) {
                            // The remaining seconds are passed as a string into the wait_code_des
                            // format resource.
                            mView.showCodeNumber(String.format(getString(R.string.wait_code_des), String.valueOf(60 - sec)));
                        } else {
                            mView.showCodeNumber(App.getInstance().getString(R.string.get_the_verifying_code));
                            mView.setClickableCodeTv(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
