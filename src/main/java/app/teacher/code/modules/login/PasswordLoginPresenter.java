/*
 * Drives password login. It checks that both inputs are non-empty, shows loading, sends the login
 * request and chains a user-info refresh, then routes the view on success. The login response goes
 * into flatMap, which returns the refresh Observable, so the observer's UserInfoResult comes from
 * the refresh and not from the login call. loginDisposable is set in onSubscribe and read inside
 * the flatMap step, which can cancel the whole chain. doFinally clears loading on the main thread
 * after success, error or disposal.
 */
package app.teacher.code.modules.login;

import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.UserInfoResult;

import com.common.code.utils.RxSchedulers;
import com.common.code.utils.analytics.AnalyticsManager;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.base.ActivityStack;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class PasswordLoginPresenter extends PasswordLoginContract.LoginPresenter<PasswordLoginContract.LoginView> {

    /**
     * Stored by the observer's onSubscribe and used to cancel the running login chain.
     */
    private Disposable loginDisposable;

    @Override
    public void onAttached() {

    }

    @Override
    public void login(String phoneNum, String pwd) {
        // The checks run in order, so a missing phone shows only the phone prompt even when the
        // password is also empty.
        if (TextUtils.isEmpty(phoneNum)) {
            mView.toast(App.getInstance().getString(R.string.please_input_phone));
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            mView.toast(App.getInstance().getString(R.string.please_input_pwd));
            return;
        }

        mView.showLoading();
        requestLogin(phoneNum, pwd)
                .observeOn(Schedulers.io())
                .flatMap(new ResultMapper<UserInfoResult, ObservableSource<UserInfoResult>>() {
                    @Override
                    public ObservableSource<UserInfoResult> map(UserInfoResult userInfoResult) {
                        checkLoginResult(userInfoResult);
                        return fetchUserInfo();
                    }

                    private void checkLoginResult(UserInfoResult userInfoResult) {
                        // A null result passes this check. Any code other than 1 disposes the
                        // subscription, which stops further delivery to the observer.
                        if (userInfoResult != null && userInfoResult.code != 1) {
                            RxSchedulers.dispose(loginDisposable);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<UserInfoResult>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loginDisposable = d;
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(UserInfoResult userInfoResult) {
                        EventLogger.recordEvent("login_success");
                        AnalyticsTracker.trackLogin(PasswordLoginPresenter.this.getString(R.string.accountPwdLogin));
                        // The school id is read from the App's stored user info, not from
                        // userInfoResult. An empty id sends the teacher to the school chooser
                        // instead of the main view.
                        if (TextUtils.isEmpty(App.getInstance().getUserInfo().getSchoolId())) {
                            mView.gotoChooseSchoolView();
                        } else {
                            // Clears the activity stack before the main view opens.
                            ActivityStack.getInstance().finishAll();
                            mView.gotoMainView();
                        }
                        // Uses the refreshed result's data id as the analytics user id, so a null
                        // data would throw here.
                        AnalyticsManager.getInstance().login(userInfoResult.getData().getId());
                    }
                });
    }

    /**
     * Sends the analytics anonymous id along with the credentials.
     */
    private Observable<UserInfoResult> requestLogin(String phoneNum, String pwd) {
        return UserRepository.getInstance().loginWithPassword(phoneNum, pwd, AnalyticsManager.getInstance().getAnonymousId());
    }

    private Observable<UserInfoResult> fetchUserInfo() {
        return UserRepository.getInstance().refreshUserInfo();
    }
}
