/*
 * Wires CodeScanLoginActivity to its layout. The constructor looks up each required view, casts it
 * into the activity's field, keeps the raw View and attaches a debouncing click listener that
 * forwards to the activity's onClick. unbind reverses this: it nulls the fields, removes the
 * listeners and drops the stored views.
 */
package app.teacher.code.modules.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CodeScanLoginActivity_ViewBinding implements Unbinder {
  private CodeScanLoginActivity target;

  private View backIvView;
  private View loginBtnView;
  private View cancleLoginView;

  public CodeScanLoginActivity_ViewBinding(final CodeScanLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onClick'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_login, "field 'cancle_login' and method 'onClick'");
    target.cancle_login = Utils.castView(view, R.id.cancle_login, "field 'cancle_login'", TextView.class);
    cancleLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CodeScanLoginActivity target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.login_btn = null;
    target.cancle_login = null;

    // The listeners are removed through the kept views because the activity's own references were
    // nulled just above.
    backIvView.setOnClickListener(null);
    backIvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    cancleLoginView.setOnClickListener(null);
    cancleLoginView = null;
  }
}
