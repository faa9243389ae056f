/*
 * Declares a code-based login pairing: a presenter that sends a verification code and logs in with
 * phone, code and app key, and a view that toggles the send control, shows countdown text and
 * opens the main screen.
 */
package app.teacher.code.modules.login;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface CodeLoginContract {

  public abstract class CodeLoginPresenter<V> extends BasePresenter<V> {
    abstract void sendCode(String phone);

    public abstract void loginByCode(String phone, String code, String appKey);
  }

  public interface CodeLoginView extends BaseView {

    void setClickableCodeTv(boolean clickable);

    public void showCodeNumber(String number);

    void gotoMainView();
  }
}
