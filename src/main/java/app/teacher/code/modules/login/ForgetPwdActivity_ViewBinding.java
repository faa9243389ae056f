/*
 * Wires the password-reset screen's views into its activity's fields and routes taps on the back
 * icon, send-code label and submit button to the activity's single onClick, which must tell them
 * apart by view id. The constructor looks up each view by id in the given root and throws if one
 * is missing or has the wrong type. unbind reverses this exactly once: it clears the activity's
 * fields and detaches the listeners so the views no longer reference the activity.
 */
package app.teacher.code.modules.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Views that got a click listener are kept here only so unbind can remove the listener again;
   * fields without clicks need no such reference.
   */
  private View returnIvView;

  private View sendcodeTvView;

  private View loginTvView;

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_iv, "field 'returnIv' and method 'onClick'");
    target.returnIv = Utils.castView(view, R.id.return_iv, "field 'returnIv'", ImageView.class);
    returnIvView = view;
    // The debouncing listener ignores a tap that follows too closely on one already handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendcode_tv, "field 'sendcodeTv' and method 'onClick'");
    target.sendcodeTv = Utils.castView(view, R.id.sendcode_tv, "field 'sendcodeTv'", TextView.class);
    sendcodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'login_tv' and method 'onClick'");
    target.login_tv = Utils.castView(view, R.id.login_tv, "field 'login_tv'", Button.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is nulled first, so a second unbind call throws here instead of reaching the view
    // references that were already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnIv = null;
    target.phoneEt = null;
    target.deleteIv = null;
    target.codeEt = null;
    target.sendcodeTv = null;
    target.pwdEt = null;
    target.login_tv = null;

    returnIvView.setOnClickListener(null);
    returnIvView = null;
    sendcodeTvView.setOnClickListener(null);
    sendcodeTvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
