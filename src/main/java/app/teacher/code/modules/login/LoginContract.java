/*
 * Declares a phone-and-code login contract: the presenter opens a companion app, sends codes and
 * logs in; the view toggles the send control, shows countdown text and opens main or completion
 * screens.
 */
package app.teacher.code.modules.login;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface LoginContract {

  public abstract class LoginPresenter<V> extends BasePresenter<V> {

    abstract void openStudentApp();

    abstract void sendCode(String phone);

    abstract void login(String phone, String code);
  }

  public interface LoginView extends BaseView {

    void setClickableCodeTv(boolean clickable);

    public void showCodeNumber(String number);

    void gotoMainView();

    void gotoCompleteView(String from);
  }
}
