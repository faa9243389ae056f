/*
 * Pairs the password-login screen's two navigation callbacks with an abstract presenter whose
 * login takes a phone number and password.
 */
package app.teacher.code.modules.login;

import app.teacher.code.base.BaseTeacherPresenter;

import com.elrira.library.base.BaseView;

public interface PasswordLoginContract {

    interface LoginView extends BaseView {
        void gotoChooseSchoolView();

        void gotoMainView();
    }

    abstract class LoginPresenter<V> extends BaseTeacherPresenter<V> {
        public abstract void login(String phoneNum, String pwd);
    }
}
