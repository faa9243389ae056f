/*
 * Binds ClassApplyListActivity to its layout with Butter Knife. The constructor fills ten view
 * fields, and five of those views also get debounced click listeners that forward to the
 * activity's single onClick. unbind nulls every field and detaches all five listeners, so it must
 * follow the constructor and run only once.
 */
package app.teacher.code.modules.myclass;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ClassApplyListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second call sees null and throws.
   */
  private ClassApplyListActivity target;

  /**
   * One reference per clickable view, kept so unbind can remove listeners after the activity's
   * matching fields have been cleared.
   */
  private View applyBackView;

  private View gotoDisposedView;

  private View applyDisagreeView;

  private View applyAgreeView;

  private View checkedAllView;

  public ClassApplyListActivity_ViewBinding(final ClassApplyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent; castView then checks the same view against the
    // field's type, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.apply_back, "field 'apply_back' and method 'onClick'");
    target.apply_back = Utils.castView(view, R.id.apply_back, "field 'apply_back'", ImageView.class);
    applyBackView = view;
    // Debounced so quick repeat taps on back or the audit buttons are dropped; accepted taps reach
    // onClick, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_disposed, "field 'goto_disposed' and method 'onClick'");
    target.goto_disposed = Utils.castView(view, R.id.goto_disposed, "field 'goto_disposed'", TextView.class);
    gotoDisposedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two lists and the control bar are looked up and type-checked in one step, since they
    // need no listener.
    target.apply_rv = Utils.findRequiredViewAsType(source, R.id.apply_rv, "field 'apply_rv'", PtrRecyclerView.class);
    target.apply_rv2 = Utils.findRequiredViewAsType(source, R.id.apply_rv2, "field 'apply_rv2'", PtrRecyclerView.class);
    target.apply_control_ll = Utils.findRequiredViewAsType(source, R.id.apply_control_ll, "field 'apply_control_ll'", LinearLayout.class);
    target.apply_checked_all = Utils.findRequiredViewAsType(source, R.id.apply_checked_all, "field 'apply_checked_all'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.apply_disagree, "field 'apply_disagree' and method 'onClick'");
    target.apply_disagree = Utils.castView(view, R.id.apply_disagree, "field 'apply_disagree'", TextView.class);
    applyDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_agree, "field 'apply_agree' and method 'onClick'");
    target.apply_agree = Utils.castView(view, R.id.apply_agree, "field 'apply_agree'", TextView.class);
    applyAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.apply_title = Utils.findRequiredViewAsType(source, R.id.apply_title, "field 'apply_title'", TextView.class);
    // The whole select-all row is clickable; the CheckBox bound above is only read and set by
    // onClick.
    view = Utils.findRequiredView(source, R.id.checked_all_ll, "field 'checked_all_ll' and method 'onClick'");
    target.checked_all_ll = Utils.castView(view, R.id.checked_all_ll, "field 'checked_all_ll'", LinearLayout.class);
    checkedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassApplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the listener views below are separate references and stay usable
    // until detached.
    target.apply_back = null;
    target.goto_disposed = null;
    target.apply_rv = null;
    target.apply_rv2 = null;
    target.apply_control_ll = null;
    target.apply_checked_all = null;
    target.apply_disagree = null;
    target.apply_agree = null;
    target.apply_title = null;
    target.checked_all_ll = null;

    // Removing each listener drops the anonymous class that holds the activity, then the reference
    // itself is released.
    applyBackView.setOnClickListener(null);
    applyBackView = null;
    gotoDisposedView.setOnClickListener(null);
    gotoDisposedView = null;
    applyDisagreeView.setOnClickListener(null);
    applyDisagreeView = null;
    applyAgreeView.setOnClickListener(null);
    applyAgreeView = null;
    checkedAllView.setOnClickListener(null);
    checkedAllView = null;
  }
}
