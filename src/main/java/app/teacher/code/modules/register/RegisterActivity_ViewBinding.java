/*
 * Wires RegisterActivity to its layout: the constructor looks up each required view in source,
 * casts it to the field's type and stores it in the activity. For six of those views it also sets
 * a debouncing click listener that forwards to target.onClick. It keeps its own references to
 * those six clickable views so unbind can detach their listeners after the activity's fields are
 * nulled. unbind must follow the constructor and may run only once; a second call throws.
 */
package app.teacher.code.modules.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Private copies of the clickable views; the activity's own fields are cleared first in unbind,
   * so these are what the listeners are removed from.
   */
  private View viewCodeEt;

  private View viewPhoneEt;

  private View viewSendcodeTv;

  private View viewRegTv;

  private View viewLoginTv;

  private View viewReturnIv;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, using the quoted description in
    // the error message.
    view = Utils.findRequiredView(source, R.id.phone_et, "field 'phoneEt' and method 'onClick'");
    target.phoneEt = Utils.castView(view, R.id.phone_et, "field 'phoneEt'", EditText.class);
    viewPhoneEt = view;
    // The debouncing listener drops taps that follow too closely on a previous one, so a quick
    // double tap reaches onClick once rather than sending two codes or two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // delete_iv, pwd_et and top_title_tv are bound as fields only, with no click listener.
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.code_et, "field 'codeEt' and method 'onClick'");
    target.codeEt = Utils.castView(view, R.id.code_et, "field 'codeEt'", EditText.class);
    viewCodeEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendcode_tv, "field 'tvSendcode' and method 'onClick'");
    target.tvSendcode = Utils.castView(view, R.id.sendcode_tv, "field 'tvSendcode'", TextView.class);
    viewSendcodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reg_tv, "field 'regTv' and method 'onClick'");
    target.regTv = Utils.castView(view, R.id.reg_tv, "field 'regTv'", Button.class);
    viewRegTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    viewLoginTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.top_title_tv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'top_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_iv, "field 'return_iv' and method 'onClick'");
    // return_iv is declared as a plain View, so no cast is needed.
    target.return_iv = view;
    viewReturnIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.phoneEt = null;
    target.deleteIv = null;
    target.codeEt = null;
    target.tvSendcode = null;
    target.pwdEt = null;
    target.regTv = null;
    target.loginTv = null;
    target.top_title_tv = null;
    target.return_iv = null;

    viewPhoneEt.setOnClickListener(null);
    viewPhoneEt = null;
    viewCodeEt.setOnClickListener(null);
    viewCodeEt = null;
    viewSendcodeTv.setOnClickListener(null);
    viewSendcodeTv = null;
    viewRegTv.setOnClickListener(null);
    viewRegTv = null;
    viewLoginTv.setOnClickListener(null);
    viewLoginTv = null;
    viewReturnIv.setOnClickListener(null);
    viewReturnIv = null;
  }
}
