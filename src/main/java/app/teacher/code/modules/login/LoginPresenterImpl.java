/*
 * Drives phone-and-code sign-in. sendCode checks the number, asks the server for a code and, once
 * that succeeds, runs a 60-second countdown on the send control. login asks whether the phone is
 * registered and then branches to registerByPhone or loginWithPassword, which both report the user
 * id to analytics and open the next screen. Most steps show a loading dialog first and close it
 * when the request finishes or fails, and the Disposable fields keep the current subscriptions so
 * the countdown can stop itself and a failed login result can end its own chain. The presenter can
 * also launch a companion app by package name or open a download page.
 */
package app.teacher.code.modules.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.CodeLoginResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.UserInfoResult;

import com.common.code.utils.PhoneUtils;
import com.common.code.utils.RxSchedulers;
import com.common.code.utils.analytics.AnalyticsManager;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginPresenterImpl extends LoginContract.LoginPresenter<LoginContract.LoginView> {

  private Disposable sendCodeDisposable;
  private Disposable countdownDisposable;
  private Disposable loginDisposable;

  /**
   * Supplied by the creator and used in openStudentApp and its helpers for package lookups and for
   * starting activities.
   */
  private Context context;

  public LoginPresenterImpl(Context context) {
    this.context = context;
  }

  @Override
  public void onAttached() {

  }

  @Override
  void sendCode(String phone) {
    // An empty input, or a number that PhoneUtils rejects, shows a toast and returns before the
    // send control is disabled or any request starts.
    if (TextUtils.isEmpty(phone)) {
      mView.toast(App.getInstance().getString(R.string.please_input_phone));
      return;
    }
    if (!PhoneUtils.isPhoneNumber(phone)) {
      mView.toast(App.getInstance().getString(R.string.please_input_correct_phone));
      return;
    }
    // The send control stays disabled from here until the countdown's last tick, or until onError
    // or onFailure below enable it again.
    mView.setClickableCodeTv(false);

    mView.showDialogLoading();
    UserRepository.getInstance().verifyLoginCode(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
      @Override
      public void run() throws Exception {
        mView.dissDialogLoading();
      }
    }).subscribe(new BaseObserver(this) {

      @Override
      public void onSuccess(Object o) {
        onSendCodeSuccess((ResultUtils) o);
      }

      @Override
      public void onSubscribe(Disposable d) {
        sendCodeDisposable = d;
        super.onSubscribe(d);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        mView.setClickableCodeTv(true);
      }

      @Override
      public void onFailure(String errorMsg) {
        super.onFailure(errorMsg);
        mView.setClickableCodeTv(true);
      }

    });
  }

  @Override
  void login(final String phone, final String code) {
    if (TextUtils.isEmpty(phone)) {
      mView.toast(App.getInstance().getString(R.string.please_input_phone));
      return;
    }
    if (TextUtils.isEmpty(code)) {
      mView.toast(App.getInstance().getString(R.string.please_input_code));
      return;
    }
    mView.showDialogLoading();
    // The phone is stored under the PHONE key before any request, so it is kept even if the login
    // later fails.
    SharedPrefs.putString("PHONE", phone);

    // Ask the server whether the phone is registered, then register or log in
    UserRepository.getInstance().requestLoginCode(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
      @Override
      public void accept(Throwable throwable) throws Exception {
        mView.dissDialogLoading();
        // doOnError runs before the observer's own onError, closing the dialog and recording the
        // error message under a fixed analytics label.
        AnalyticsTracker.trackLoginButtons("未知类型", throwable.getLocalizedMessage());
      }
    }).subscribe(new BaseObserver<CodeLoginResult>(this) {
      @Override
      public void onFailure(String errorMsg) {
        mView.dissDialogLoading();
        AnalyticsTracker.trackLoginButtons("未知类型", errorMsg);
      }

      @Override
      public void onSuccess(CodeLoginResult codeLoginResult) {
        CodeLoginResult.CodeLoginData data = codeLoginResult.getData();
        if (null != data) {
          String exists = data.getExists();
          // An exists value of "0" sends phone and code to registration; any other value, null
          // included, goes to loginWithPassword with the code passed as the second argument.
          if ("0".equals(exists)) {
            registerByPhone(phone, code);
          } else {
            loginWithPassword(phone, code);
          }
        } else {
          // With no data, neither branch runs, so only the dialog is closed and the user stays on
          // this screen.
          mView.dissDialogLoading();
        }
      }
    });
  }

  public void loginWithPassword(String account, String pwd) {
    mView.showDialogLoading();
    UserRepository.getInstance().loginByOauth(account, pwd, AnalyticsManager.getInstance().getAnonymousId()).observeOn(AndroidSchedulers.mainThread())
      .flatMap(new Function<UserInfoResult, ObservableSource<UserInfoResult>>() {
        @Override
        public ObservableSource<UserInfoResult> apply(UserInfoResult userInfoResult) throws Exception {
          return checkLoginResult(userInfoResult);
        }

        private ObservableSource<UserInfoResult> checkLoginResult(UserInfoResult userInfoResult) throws Exception {
          // Here code 1 counts as success; any other code on a non-null result toasts its message,
          // records it and disposes the login subscription, and a null result skips the check.
          if(null!=userInfoResult&&userInfoResult.code!=1){
            mView.toast(userInfoResult.msg);
            AnalyticsTracker.trackLoginButtons("登录失败", userInfoResult.msg);
            RxSchedulers.dispose(loginDisposable);
          }
          return UserRepository.getInstance().refreshUserInfo();
        }
      })
      .compose(RxSchedulers.<UserInfoResult>flowableIoMain()).doFinally(new Action() {
      @Override
      public void run() throws Exception {
        mView.dissDialogLoading();
      }
    }).subscribe(new BaseObserver<UserInfoResult>(this) {

      @Override
      public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        loginDisposable = d;
      }

      @Override
      public void onSuccess(UserInfoResult userInfoResult) {

        // The school id comes from the App's current user info, not from the returned result. An
        // empty id leads to the completion screen with an empty from value; otherwise the main
        // screen opens and success is recorded.
        if (TextUtils.isEmpty(App.getInstance().getUserInfo().getSchoolId())) {
          mView.gotoCompleteView("");
        } else {
          mView.gotoMainView();
          AnalyticsTracker.trackLoginButtons("登录成功", "");
        }
        // Whichever branch ran, the analytics session is then tied to the returned user id.
        AnalyticsManager.getInstance().login(userInfoResult.getData().getId());
      }
    });
  }

  public void registerByPhone(String phone, String code) {
    mView.showDialogLoading();
    UserRepository.getInstance().loginByPhone(phone, code, AnalyticsManager.getInstance().getAnonymousId()).subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
      @Override
      public void run() throws Exception {
        mView.dissDialogLoading();
      }
    }).subscribe(new BaseObserver<UserInfoResult>(this) {
      @Override
      public void onSuccess(UserInfoResult userInfoResult) {
        EventLogger.recordEvent("reg_phone_success");
        // Registration always leads to the completion screen, with a fixed from label, unlike the
        // empty one loginWithPassword passes.
        mView.gotoCompleteView("注册");
        AnalyticsTracker.trackLoginButtons("注册成功", "");
        AnalyticsManager.getInstance().login(userInfoResult.getData().getId());
      }

      @Override
      public void onFailure(String errorMsg) {
        super.onFailure(errorMsg);
        AnalyticsTracker.trackLoginButtons("注册失败", errorMsg);
      }
    });
  }

  private void onSendCodeSuccess(ResultUtils resultUtils) {
    startCountdown();
  }


  // Counts down 60 seconds before the code can be requested again
  private void startCountdown() {
    // interval fires at once and then every second, and take(61) allows ticks 0 through 60. Ticks
    // 0 to 59 show 60 minus the tick, so 60, 59 and so on down to 1; tick 60 disposes, restores
    // the send text and enables the control.
    Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
        .take(61)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Long>() {
          @Override
          public void onSubscribe(Disposable d) {
            countdownDisposable = d;
            // The subscription goes into the shared composite and is also kept in
            // countdownDisposable, which the final tick uses to stop itself.
            mCompositeSubscription.add(d);
          }

          @Override
          public void onNext(Long aLong) {
            updateCountdown(aLong);
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }

          private void updateCountdown(Long aLong) {
            int time = aLong.intValue();
            if (time < 60) {
              mView.showCodeNumber(String.format(getString(R.string.wait_code_des2), String.valueOf(60 - time)));
            } else {
              countdownDisposable.dispose();
              mView.showCodeNumber(App.getInstance().getString(R.string.get_the_verifying_code));
              mView.setClickableCodeTv(true);
            }
          }
        });
  }

  @Override
  void openStudentApp() {
    PackageManager packageManager = context.getPackageManager();
    if (isAppInstalled("com.student.yuwen.elrira")) {
      Intent lauchIntent = packageManager.getLaunchIntentForPackage("com.student.yuwen.elrira");
      context.startActivity(lauchIntent);
    } else {
      openDownloadPage();
    }
  }

  private boolean isAppInstalled(String packageName) {
    PackageInfo packageInfo = null;
    try {
      packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // NameNotFoundException is caught and logged, leaving packageInfo null, so a package that
    // isn't there returns false instead of throwing.
    if (packageInfo == null) {
      return false;
    } else {
      return true;
    }
  }

  void openDownloadPage() {
    Intent intent = new Intent();
    // A VIEW action with an http URL lets the system choose an app to show the download page.
    intent.setAction("android.intent.action.VIEW");

    Uri content_url = Uri.parse("http://www.download-site.example/static/download/index.html");

    intent.setData(content_url);

    context.startActivity(intent);
  }
}
