/*
 * Declares the two roles behind the password screens. The presenter validates input and sends the
 * verify-code, set-password and change-password requests. The view shows the countdown text, turns
 * the code button on and off, and closes itself.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import com.elrira.library.base.BaseView;

public interface ChangePwdContract {

    abstract class ChangePwdPresenter<V> extends BasePresenter<V> {
        abstract void sendVerifyCode(String phone);

        public abstract void setPassword(String authCode,String newPassword);

        public abstract void changePassword(String oldPassword,String newPassword,String verifyPassword);

    }

    interface ChangePwdView extends BaseView {

        void showCodeNumber(String number);

        void setClickableCodeTv(boolean clickable);

        void finishMyself();
    }

}
