package app.teacher.code.modules.register;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

/**
 * Contract of the register screen: the presenter sends the SMS code and registers phone, password
 * and code; the view shows the countdown and goes on to choose a school.
 */
public interface ExampleQuestionContract {

    interface ExampleQuestionView extends BaseView {
        void showCodeNumber(String number);

        void setClickableCodeTv(boolean clickable);

        void gotoCompleteView();

        Bundle getBundle();

        void setPhone(String phone);
    }

    abstract class ExampleQuestionPresenter<V> extends BasePresenter<V> {
        abstract void sendVerifyCode(String phone);

        abstract void register(String phone, String password, String code);
    }
}
