/*
 * sendVerifyCode and register both check the phone first, then call the repository on the io
 * scheduler and handle results on the main thread, with a loading indicator around the call. The
 * code button is disabled before the SMS request. It is enabled again when the request fails, or
 * by the countdown that starts after a successful send. A successful registration records an
 * event, moves the view on and logs the new user id into analytics.
 */
package app.teacher.code.modules.register;

import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.UserInfoResult;

import com.common.code.utils.PhoneUtils;
import com.common.code.utils.analytics.AnalyticsManager;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Registers a teacher with phone, SMS code and password, then sends the view on to choose a
 * school. The SMS code button waits 60 seconds before it can be used again.
 */
public class RegisterPresenterImpl extends ExampleQuestionContract.ExampleQuestionPresenter<ExampleQuestionContract.ExampleQuestionView> {

    /**
     * The running countdown, kept so its last tick can stop it.
     */
    private Disposable countdownDisposable;

    @Override
    public void onAttached() {
        // A phone passed in by the caller is filled in.
        if (mView.getBundle() != null && !TextUtils.isEmpty(mView.getBundle().getString("phone"))) {
            mView.setPhone(mView.getBundle().getString("phone"));
        }
    }

    @Override
    void sendVerifyCode(String phone) {
        // Empty phone first, then format, each with its own toast and no request; register checks
        // the phone the same way.
        if (TextUtils.isEmpty(phone)) {
            mView.toast(App.getInstance().getString(R.string.please_input_phone));
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            mView.toast(App.getInstance().getString(R.string.please_input_correct_phone));
            return;
        }
        // The button is disabled before the request so it cannot be tapped again while the request
        // is pending.
        mView.setClickableCodeTv(false);
        mView.showLoading();
        UserRepository.getInstance().verifyLoginCode(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                        // Only a successful send starts the countdown, and the button stays
                        // disabled until the countdown ends.
                        startCountdown();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error and on failure the button is enabled at once, so the user can
                        // ask again without waiting.
                        mView.setClickableCodeTv(true);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mView.setClickableCodeTv(true);
                    }
                });
    }

    @Override
    void register(String phone, String password, String code) {
        // Fields are checked in the order phone, phone format, code, password; only the first
        // problem is shown.
        if (TextUtils.isEmpty(phone)) {
            mView.toast(App.getInstance().getString(R.string.please_input_phone));
        } else if (!PhoneUtils.isPhoneNumber(phone)) {
            mView.toast(App.getInstance().getString(R.string.please_input_correct_phone));
        } else if (TextUtils.isEmpty(code)) {
            mView.toast(App.getInstance().getString(R.string.please_input_code));
        } else if (TextUtils.isEmpty(password)) {
            mView.toast(App.getInstance().getString(R.string.please_input_pwd));
        } else {
            mView.showLoading();
            // The analytics anonymous id is sent along with the registration.
            UserRepository.getInstance().registerAccount(phone, code, password, AnalyticsManager.getInstance().getAnonymousId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.dissLoading();
                        }
                    })
                    .subscribe(new BaseObserver<UserInfoResult>(this) {
                        @Override
                        public void onSuccess(UserInfoResult userInfoResult) {
                            EventLogger.recordEvent("reg_success");
                            mView.gotoCompleteView();
                            // The reply's data must be present on success, since its id is read
                            // here.
                            AnalyticsManager.getInstance().login(userInfoResult.getData().getId());
                        }
                    });
        }
    }

    // Ticks 0 to 59 show 60 down to 1; tick 60 restores the label and the button.
    private void startCountdown() {
        // The first tick comes at once, so 60 shows without delay. take(61) limits the stream to
        // ticks 0 to 60, counted on the io scheduler and shown on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                        // Adding it to mCompositeSubscription keeps it with the presenter's other
                        // subscriptions.
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        int time = aLong.intValue();
                        if (time < 60) {
                            // Example: tick 15 gives 60 - 15 = 45, which is formatted into
                            // wait_code_des2.
                            mView.showCodeNumber(String.format(getString(R.string.wait_code_des2), String.valueOf(60 - time)));
                        } else {
                            // Disposing here stops the interval at its last tick.
                            countdownDisposable.dispose();
                            mView.showCodeNumber(App.getInstance().getString(R.string.get_the_verifying_code));
                            mView.setClickableCodeTv(true);
                        }
                    }

                    // Errors and completion need no handling here; the last tick has already
                    // restored the label and the button.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
