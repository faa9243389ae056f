/*
 * Binds the password login screen's seven views to LoginActivity's fields and gives each one a
 * click listener that forwards to the activity's onClick, including the two text fields so taps on
 * them can be logged. The constructor throws if any id is absent from the given root or a view has
 * the wrong type. unbind may run only once; it clears the fields and removes every listener it
 * set.
 */
package app.teacher.code.modules.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these holds a bound view only so unbind can clear its listener; the constructor sets
   * all seven and unbind nulls them.
   */
  private View phoneEtView;

  private View pwdEtView;

  private View forgetTvView;

  private View loginByCodeTvView;

  private View loginBtView;

  private View registBtView;

  private View returnIvView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the message of the exception thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.phone_et, "field 'phoneEt' and method 'onClick'");
    target.phoneEt = Utils.castView(view, R.id.phone_et, "field 'phoneEt'", EditText.class);
    phoneEtView = view;
    // Taps go through a debouncing listener that drops clicks arriving too soon after a handled
    // one, so a quick double tap on a button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pwd_et, "field 'pwdEt' and method 'onClick'");
    target.pwdEt = Utils.castView(view, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    pwdEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_tv, "field 'forgetTv' and method 'onClick'");
    target.forgetTv = Utils.castView(view, R.id.forget_tv, "field 'forgetTv'", TextView.class);
    forgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginByCode_tv, "field 'loginByCodeTv' and method 'onClick'");
    target.loginByCodeTv = Utils.castView(view, R.id.loginByCode_tv, "field 'loginByCodeTv'", TextView.class);
    loginByCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onClick'");
    // loginBt, registBt and return_iv are declared as plain View, so they need no cast, unlike the
    // EditText and TextView fields above.
    target.loginBt = view;
    loginBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.regist_bt, "field 'registBt' and method 'onClick'");
    target.registBt = view;
    registBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_iv, "field 'return_iv' and method 'onClick'");
    target.return_iv = view;
    returnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before the views, so a repeated call throws here rather than failing on
    // view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.pwdEt = null;
    target.forgetTv = null;
    target.loginByCodeTv = null;
    target.loginBt = null;
    target.registBt = null;
    target.return_iv = null;

    // Removing the listeners drops the path from each view back to the activity through the
    // anonymous listener classes.
    phoneEtView.setOnClickListener(null);
    phoneEtView = null;
    pwdEtView.setOnClickListener(null);
    pwdEtView = null;
    forgetTvView.setOnClickListener(null);
    forgetTvView = null;
    loginByCodeTvView.setOnClickListener(null);
    loginByCodeTvView = null;
    loginBtView.setOnClickListener(null);
    loginBtView = null;
    registBtView.setOnClickListener(null);
    registBtView = null;
    returnIvView.setOnClickListener(null);
    returnIvView = null;
  }
}
