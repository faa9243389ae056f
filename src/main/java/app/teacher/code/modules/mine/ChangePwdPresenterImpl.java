/*
 * Validates password and phone input and calls the repositories on the IO scheduler. It reports
 * each outcome to the view on the main thread. changePassword and setPassword each stop at the
 * first failed check with a toast, and close the screen on a response with code 1. sendVerifyCode
 * disables the code button, requests a code and starts a 61-tick countdown. That countdown is the
 * only place the button is turned back on. The countdown subscription is kept in
 * countdownDisposable and is also added to the presenter's mCompositeSubscription.
 */
package app.teacher.code.modules.mine;

import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.MineRepository;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.ResultUtils;

import com.common.code.utils.PhoneUtils;
import com.elrira.yuwen.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

public class ChangePwdPresenterImpl extends ChangePwdContract.ChangePwdPresenter<ChangePwdContract.ChangePwdView> {

    /**
     * Set in onSubscribe of each countdown and disposed at tick 60. A second startCountdown call
     * overwrites it with the newer subscription.
     */
    private Disposable countdownDisposable;

    @Override
    public void onAttached() {
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String verifyPassword) {
        // Checks run in this order and only the first failure is shown. An empty old password wins
        // over an empty new one, and the mismatch check runs only once all three fields are
        // filled.
        if(TextUtils.isEmpty(oldPassword)){
            mView.toast("旧密码不能为空");
        }else if(TextUtils.isEmpty(newPassword)){
            mView.toast("新密码不能为空");
        }else if(TextUtils.isEmpty(verifyPassword)){
            mView.toast("确认密码不能为空");
        }else if(!newPassword.equals(verifyPassword)){
            mView.toast("新密码和确认密码不相同");
        }else {
            // Only the old and new passwords are sent; verifyPassword serves just the equality
            // check above.
            MineRepository.getInstance().changePassword(oldPassword,newPassword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver(this){

                        @Override
                        public void onSuccess(Object o) {
                            handleResult((ResultUtils) o);
                        }

                        public void handleResult(ResultUtils result){
                            // A null result shows nothing. Any code other than 1 shows the
                            // server's msg text as the toast.
                            if(result!=null){
                                if(result.code == 1){
                                    mView.finishMyself();
                                    mView.toast("修改成功");
                                }else {
                                    mView.toast(result.msg);
                                }

                            }
                        }

                    });
        }
    }

    @Override
    public void setPassword(String authCode,String newPassword){
        // newPassword is checked before authCode, and both must be non-empty before setPassword
        // is called.
        if(TextUtils.isEmpty(newPassword)){
            mView.toast(App.getInstance().getString(R.string.please_input_pwd));
        }else if(TextUtils.isEmpty(authCode)){
            mView.toast(App.getInstance().getString(R.string.please_input_code));
        }else {
            // authCode and newPassword are passed in the order of the setPassword signature. A
            // code-1 response closes the screen with a success toast, and other codes show msg.
            MineRepository.getInstance().setPassword(authCode,newPassword).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver(this){

                        @Override
                        public void onSuccess(Object o) {
                            handleResult((ResultUtils) o);
                        }

                        public void handleResult(ResultUtils result){
                            if(result!=null){
                                if(result.code == 1){
                                    mView.finishMyself();
                                    mView.toast("设置成功");
                                }else {
                                    mView.toast(result.msg);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    void sendVerifyCode(String phone) {
        // An empty phone and a phone that PhoneUtils.isPhoneNumber rejects each get their own
        // toast, and neither sends a request.
        if (TextUtils.isEmpty(phone)) {
            mView.toast(App.getInstance().getString(R.string.please_input_phone));
        } else if (!PhoneUtils.isPhoneNumber(phone)) {
            mView.toast(App.getInstance().getString(R.string.please_input_correct_phone));
        } else {
            // The button is disabled before the request so it cannot be tapped again while the
            // request and countdown run.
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
                        public void onSuccess(ResultUtils result) {
                            handleResult(result);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                        }

                        public void handleResult(ResultUtils result) {

                        }
                    });

            // The countdown starts right after subscribing, without waiting for the response. The
            // button therefore stays disabled for the full countdown even if the request fails.
            startCountdown();

        }
    }

    /**
     * 发送验证码倒计时
     */
    private void startCountdown() {
        // interval with initial delay 0 emits 0, 1, 2, ... one second apart. take(61) stops after
        // value 60, so the whole sequence spans 60 seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .take(61)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so updateCountdown can dispose the timer at its last tick.
                        countdownDisposable = d;
                        mCompositeSubscription.add(countdownDisposable);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateCountdown(aLong);
                    }

                    public void updateCountdown(Long aLong) {
                        int time = aLong.intValue();
                        // Example: tick 0 shows 60 and tick 59 shows 1. Tick 60 restores the
                        // get-code text and re-enables the button.
                        if (time < 60) {
                            mView.showCodeNumber(String.format(getString(R.string.wait_code_des), String.valueOf(60 - time)));
                        } else {
                            countdownDisposable.dispose();
                            mView.showCodeNumber(App.getInstance().getString(R.string.get_the_verifying_code));
                            mView.setClickableCodeTv(true);
                        }
                    }
                });
    }
}
