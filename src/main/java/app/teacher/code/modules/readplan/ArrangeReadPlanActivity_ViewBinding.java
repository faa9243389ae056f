/*
 * Connects ArrangeReadPlanActivity's annotated fields to views in the given layout and routes taps
 * on the confirm view to the activity's onClick. The constructor resolves every view at once, and
 * unbind clears the same fields and the click listener.
 */
package app.teacher.code.modules.readplan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

/**
 * Holds the activity only until unbind, so a second unbind can be detected.
 */
public class ArrangeReadPlanActivity_ViewBinding implements Unbinder {
  private ArrangeReadPlanActivity target;

  /**
   * This reference is kept so unbind can detach the listener after the activity's own field has
   * been nulled.
   */
  private View confireArrangeView;

  /**
   * Each lookup is required, so a missing id or a view of the wrong type stops binding with an
   * exception whose message names the field.
   */
  public ArrangeReadPlanActivity_ViewBinding(final ArrangeReadPlanActivity target, View source) {
    this.target = target;

    View view;
    target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
    target.llArrangeClass = Utils.findRequiredView(source, R.id.ll_arrange_class, "field 'llArrangeClass'");
    target.bookDesTv = Utils.findRequiredViewAsType(source, R.id.bookDesTv, "field 'bookDesTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endTimeLl = Utils.findRequiredView(source, R.id.end_time_ll, "field 'endTimeLl'");
    target.exerciseQesTv = Utils.findRequiredViewAsType(source, R.id.exercise_qes_tv, "field 'exerciseQesTv'", TextView.class);
    target.exerciseQesLl = Utils.findRequiredView(source, R.id.exercise_qes_ll, "field 'exerciseQesLl'");
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // One lookup serves two roles, the field and the click target, which is why the message names
    // both.
    view = Utils.findRequiredView(source, R.id.confire_arrange_tv, "field 'confireArrangeTv' and method 'onClick'");
    target.confireArrangeTv = Utils.castView(view, R.id.confire_arrange_tv, "field 'confireArrangeTv'", TextView.class);
    confireArrangeView = view;
    // The debouncing listener drops rapid repeated taps before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the fields and removes the listener so the views do not keep the activity reachable
   * after it is gone.
   */
  @Override
  public void unbind() {
    ArrangeReadPlanActivity target = this.target;
    // A second unbind finds the target already cleared and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classNameTv = null;
    target.llArrangeClass = null;
    target.bookDesTv = null;
    target.startTimeTv = null;
    target.timeTv = null;
    target.endTimeTv = null;
    target.endTimeLl = null;
    target.exerciseQesTv = null;
    target.exerciseQesLl = null;
    target.root = null;
    target.confireArrangeTv = null;

    confireArrangeView.setOnClickListener(null);
    confireArrangeView = null;
  }
}
