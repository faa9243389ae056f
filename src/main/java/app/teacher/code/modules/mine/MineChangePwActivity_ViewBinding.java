/*
 * Binds the password screen's views to MineChangePwActivity. Each id is looked up in the source
 * view and cast into the matching activity field. The return, done and send-code views get
 * listeners that forward to the activity's onClick. A lookup throws if an id is missing or the
 * view has the wrong type, so the layout must contain every id listed here. unbind reverses all of
 * this once, nulling the fields and detaching the three listeners.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MineChangePwActivity_ViewBinding implements Unbinder {
  private MineChangePwActivity target;

  private View returnIvView;
  private View doneBtView;
  private View sendcodeTvView;

  /**
   * target is final because the anonymous listeners capture it. They call the activity passed in
   * here, not the this.target field that unbind clears.
   */
  public MineChangePwActivity_ViewBinding(final MineChangePwActivity target, View source) {
    this.target = target;

    View view;
    // return_iv is declared as a plain View, so unlike done_bt and sendcode_tv it needs no
    // castView step.
    view = Utils.findRequiredView(source, R.id.return_iv, "field 'return_iv' and method 'onClick'");
    target.return_iv = view;
    returnIvView = view;
    // ButterKnife's debouncing listener ignores further clicks on any bound view until the main
    // thread runs the callback it posts after the first click. This blocks near-simultaneous taps,
    // not slower repeated ones.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.old_password = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'old_password'", EditText.class);
    target.new_password1 = Utils.findRequiredViewAsType(source, R.id.new_password1, "field 'new_password1'", EditText.class);
    target.new_password2 = Utils.findRequiredViewAsType(source, R.id.new_password2, "field 'new_password2'", EditText.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.done_bt, "field 'done_bt' and method 'onClick'");
    target.done_bt = Utils.castView(view, R.id.done_bt, "field 'done_bt'", Button.class);
    doneBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.get_code_rl = Utils.findRequiredViewAsType(source, R.id.get_code_rl, "field 'get_code_rl'", RelativeLayout.class);
    target.new_password1_rl = Utils.findRequiredViewAsType(source, R.id.new_password1_rl, "field 'new_password1_rl'", RelativeLayout.class);
    target.old_password_rl = Utils.findRequiredViewAsType(source, R.id.old_password_rl, "field 'old_password_rl'", RelativeLayout.class);
    target.phone_number_tv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phone_number_tv'", TextView.class);
    target.change_pw_title = Utils.findRequiredViewAsType(source, R.id.change_pw_title, "field 'change_pw_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendcode_tv, "field 'sendcode_tv' and method 'onClick'");
    target.sendcode_tv = Utils.castView(view, R.id.sendcode_tv, "field 'sendcode_tv'", TextView.class);
    sendcodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineChangePwActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.return_iv = null;
    target.old_password = null;
    target.new_password1 = null;
    target.new_password2 = null;
    target.code_et = null;
    target.done_bt = null;
    target.get_code_rl = null;
    target.new_password1_rl = null;
    target.old_password_rl = null;
    target.phone_number_tv = null;
    target.change_pw_title = null;
    target.sendcode_tv = null;

    // The listeners are detached separately because the views still hold them. Nulling the
    // activity fields alone would leave those listeners, which reference the activity, attached to
    // the views.
    returnIvView.setOnClickListener(null);
    returnIvView = null;
    doneBtView.setOnClickListener(null);
    doneBtView = null;
    sendcodeTvView.setOnClickListener(null);
    sendcodeTvView = null;
  }
}
