/*
 * Decides where the launch screen leads. Once attached, it asks the view to check permissions, and
 * the view calls startCountdown when they are held. A one-second timer runs on the io scheduler
 * and is handled on the main thread. First use goes to the guide, an empty stored token goes to
 * login, and a user without a school id goes to school choice; otherwise the splash ad is tried,
 * with the main screen as the fallback.
 */
package app.teacher.code.modules.splash;

import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.base.LoadingObserver;

import com.elrira.library.utils.SharedPrefs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SplashPresenterImpl extends SplashContract.SplashPresenter<SplashContract.SplashView> {

    @Override
    public void onAttached() {
        mView.checkPermission();
    }

    @Override
    public void startCountdown() {
        Observable.timer(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<Long>(this) {
                    @Override
                    public void onSuccess(Long integer) {
                        // FIRSTUSE defaults to true, so a device that has never stored the flag is
                        // treated as a first launch.
                        if(SharedPrefs.getBoolean("FIRSTUSE", true )){ //用户第一次打开app
                            mView.gotoGuideActivity();  //跳到引导页
                        }else{  //不是第一次打开，判断是否登录
                            if(TextUtils.isEmpty(SharedPrefs.getString("token", "" ))){ // token 为空，没登陆过
                                mView.gotoLoginActivity();
                            }else{ //不为空
                                if(TextUtils.isEmpty(App.getInstance().getUserInfo().getSchoolId())){ //schoolId 为空,去初始化页面
                                    mView.gotoChooseSchoolActivity();
                                }else{
                                    // showSplashAds returns true when it has shown an ad, and its
                                    // own countdown then opens the main screen; so this call
                                    // navigates only when no ad was shown.
                                    if (!mView.showSplashAds()) {
                                        mView.gotoMainActivity();
                                    }
                                }
                            }
                        }
                    }
                });
    }
}
