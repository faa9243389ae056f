/*
 * Wires a ClassActivity to its layout with Butter Knife: the constructor finds each required view
 * in source, stores it in the activity's fields and gives two views a debounced click listener
 * that forwards to the activity's onClick. unbind reverses this by nulling those fields and
 * detaching both listeners, so it must run once, after the constructor.
 */
package app.teacher.code.modules.myclass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ClassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also makes it the marker that bindings are gone.
   */
  private ClassActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the listener after the field is
   * nulled.
   */
  private View changeGradeTipCloseView;

  /**
   * The title bar's left view has no field on the activity, so this is the only reference unbind
   * can use to detach its listener.
   */
  private View titleBarLeftView;

  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
    this.target = target;

    View view;
    target.class_tip_tv = Utils.findRequiredViewAsType(source, R.id.class_tip_tv, "field 'class_tip_tv'", TextView.class);
    target.class_list_rv = Utils.findRequiredViewAsType(source, R.id.class_list_rv, "field 'class_list_rv'", RecyclerView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.add_class_title = Utils.findRequiredView(source, R.id.add_class_title, "field 'add_class_title'");
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.change_grade_tip_ll = Utils.findRequiredView(source, R.id.change_grade_tip_ll, "field 'change_grade_tip_ll'");
    // The description string only feeds the error Butter Knife raises when the id is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.change_grade_tip_close, "field 'change_grade_tip_close' and method 'onClick'");
    target.change_grade_tip_close = view;
    changeGradeTipCloseView = view;
    // The debouncing listener drops rapid repeat taps; each accepted tap goes to target.onClick,
    // which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyViewStub = Utils.findRequiredViewAsType(source, R.id.emptyViewStub, "field 'emptyViewStub'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "method 'onClick'");
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassActivity target = this.target;
    // A second unbind call throws instead of dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.class_tip_tv = null;
    target.class_list_rv = null;
    target.vStatus = null;
    target.add_class_title = null;
    target.root = null;
    target.change_grade_tip_ll = null;
    target.change_grade_tip_close = null;
    target.emptyViewStub = null;

    // Listeners are detached before the references are dropped, so neither view keeps the
    // anonymous listener, and through it the activity, alive.
    changeGradeTipCloseView.setOnClickListener(null);
    changeGradeTipCloseView = null;
    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
  }
}
