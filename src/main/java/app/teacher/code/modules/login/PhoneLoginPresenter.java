/*
 * Handles the code-login screen. loginByCode checks the phone, code and password in turn,
 * registers the teacher, refreshes the user info and opens the main view. sendCode checks the
 * phone, disables the code button, requests a code, runs a verify call for the same phone and
 * starts a 60-second countdown on the button label. The three disposables are shared between these
 * chains. The unregistered-phone branch disposes both the code request and the countdown, and the
 * request's doFinally re-enables the button only when no countdown is live.
 */
package app.teacher.code.modules.login;

import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.ResultConsumer;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.CodeLoginResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.UserInfoResult;

import com.common.code.utils.PhoneUtils;
import com.common.code.utils.RxSchedulers;
import com.common.code.utils.analytics.AnalyticsManager;
import com.elrira.library.base.ActivityStack;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PhoneLoginPresenter extends CodeLoginContract.CodeLoginPresenter<CodeLoginContract.CodeLoginView> {

    /**
     * Subscription of the code-request chain, stored in its onSubscribe.
     */
    private Disposable codeRequestDisposable;
    /**
     * Subscription of the countdown, also added to mCompositeSubscription.
     */
    private Disposable countdownDisposable;

    @Override
    public void onAttached() {

    }

    /**
     * Set in the registration observer's onSubscribe and disposed when registration returns a code
     * other than 1.
     */
    private Disposable loginDisposable;

    @Override
    public void loginByCode(final String phone, String code, String password) {
        // The else-if chain reports only the first empty field, in the order phone, code,
        // password.
        if (TextUtils.isEmpty(phone)) {
            mView.toast(App.getInstance().getString(R.string.please_input_phone));
        } else if (TextUtils.isEmpty(code)) {
            mView.toast(App.getInstance().getString(R.string.please_input_code));
        } else if (TextUtils.isEmpty(password)) {
            mView.toast(App.getInstance().getString(R.string.please_input_pwd));
        } else {
            mView.showLoading();
            // The argument order differs from this method's signature: the password comes before
            // the code, followed by the analytics anonymous id.
            UserRepository.getInstance().registerTeacher(phone, password, code, AnalyticsManager.getInstance().getAnonymousId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<UserInfoResult, ObservableSource<UserInfoResult>>() {
                        @Override
                        public ObservableSource<UserInfoResult> apply(UserInfoResult userInfoResult) throws Exception {
                            checkLoginResult(userInfoResult);
                            return UserRepository.getInstance().refreshUserInfo();
                        }

                        // For a non-null result whose code is not 1, it shows the server message
                        // and cancels the chain. A null result passes through.
                        private void checkLoginResult(UserInfoResult userInfoResult) {
                            if (userInfoResult != null && userInfoResult.code != 1) {
                                mView.toast(userInfoResult.msg);
                                RxSchedulers.dispose(loginDisposable);
                            }
                        }
                    })
                    .compose(RxSchedulers.<UserInfoResult>flowableIoMain())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.dissLoading();
                        }
                    })
                    .subscribe(new BaseObserver<UserInfoResult>(this) {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Unlike the password flow, the base onSubscribe runs before the
                            // disposable is stored.
                            super.onSubscribe(d);
                            loginDisposable = d;
                        }

                        @Override
                        public void onSuccess(UserInfoResult userInfoResult) {
                            // Registration success goes straight to the main view, with no school
                            // check.
                            ActivityStack.getInstance().finishAll();
                            mView.gotoMainView();
                            AnalyticsManager.getInstance().login(userInfoResult.getData().getId());
                        }
                    });
        }
    }

    @Override
    void sendCode(final String phone) {
        // Empty and malformed numbers get different prompts, and both return before the button is
        // disabled.
        if (TextUtils.isEmpty(phone)) {
            mView.toast(App.getInstance().getString(R.string.please_input_phone));
            return;
        } else if (!PhoneUtils.isPhoneNumber(phone)) {
            mView.toast(App.getInstance().getString(R.string.please_input_correct_phone));
            return;
        }

        // Disabled here; it is set clickable again by the last countdown tick, or by doFinally of
        // this request when no countdown is running.
        mView.setClickableCodeTv(false);
        mView.showLoading();
        UserRepository.getInstance().requestLoginCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new ResultConsumer() {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                        handleCodeLoginResult((CodeLoginResult) resultUtils);
                    }

                    // The cast assumes the repository emits a CodeLoginResult. A null data skips
                    // the whole check.
                    private void handleCodeLoginResult(CodeLoginResult codeLoginResult) {
                        CodeLoginResult.CodeLoginData data = codeLoginResult.getData();
                        if (data != null) {
                            String exists = data.getExists();
                            // An exists value of "0" cancels both the request and the countdown,
                            // restores the initial label and makes the button clickable again.
                            if ("0".equals(exists)) {
                                //未注册的手机号
                                mView.toast(App.getInstance().getString(R.string.not_reg));
                                // Already set, because onSubscribe stored it before any result
                                // could arrive.
                                if (!codeRequestDisposable.isDisposed()) {
                                    codeRequestDisposable.dispose();
                                }
                                // Set by startCountdown, which runs right after the request is
                                // subscribed.
                                if (!countdownDisposable.isDisposed()) {
                                    countdownDisposable.dispose();
                                }
                                mView.showCodeNumber(App.getInstance().getString(R.string.get_the_verifying_code));
                                mView.setClickableCodeTv(true);
                            }
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .switchMapDelayError(new Function<CodeLoginResult, ObservableSource<ResultUtils>>() {
                    @Override
                    public ObservableSource<ResultUtils> apply(CodeLoginResult codeLoginResult) throws Exception {
                        return verifyCode(codeLoginResult);
                    }

                    private ObservableSource<ResultUtils> verifyCode(CodeLoginResult codeLoginResult) {
                        return UserRepository.getInstance().verifyLoginCode(phone);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                        // A null disposable means startCountdown has not subscribed yet.
                        if (countdownDisposable == null || countdownDisposable.isDisposed()) {
                            mView.setClickableCodeTv(true);
                        }
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                        handleResult(resultUtils);
                    }

                    private void handleResult(ResultUtils resultUtils) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        codeRequestDisposable = d;
                        super.onSubscribe(d);
                    }
                });

        // Starts as soon as the request is subscribed, without waiting for its result.
        startCountdown();
    }

    private void startCountdown() {
        // The first tick fires at once and then once a second. take(61) yields the values 0
        // through 60.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(Long countdown) {
                        updateCountdown(countdown);
                    }

                    private void updateCountdown(Long countdown) {
                        int time = countdown.intValue();
                        // Ticks 0 to 59 show 60 down to 1; for example, tick 15 shows "45". Tick
                        // 60 ends the countdown, restores the label and re-enables the button.
                        if (time < 60) {
                            mView.showCodeNumber(String.valueOf(60 - time));
                        } else {
                            // Disposes its own subscription before updating the view, so the
                            // request's doFinally check sees it as disposed.
                            countdownDisposable.dispose();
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
