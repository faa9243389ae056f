/*
 * Pairs the splash view's navigation, ad and permission callbacks with a presenter whose one added
 * step, startCountdown, begins the routing.
 */
package app.teacher.code.modules.splash;

import app.teacher.code.base.BasePresenter;

/**
 * 闪屏页契约
 */
public interface SplashContract {

    interface SplashView{

        void gotoGuideActivity();

        void gotoMainActivity();

        void gotoLoginActivity();

        void gotoChooseSchoolActivity();

        boolean showSplashAds();

        void checkPermission();
    }

    abstract class SplashPresenter<V> extends BasePresenter<V>{

        public abstract void startCountdown();
    }
}
