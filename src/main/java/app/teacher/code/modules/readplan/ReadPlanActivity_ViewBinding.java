/*
 * Connects ReadPlanActivity's list and create-button fields to views in the given layout and
 * routes taps on the create button to the activity's onClick. unbind reverses this and throws if
 * it is called twice.
 */
package app.teacher.code.modules.readplan;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ReadPlanActivity_ViewBinding implements Unbinder {
  private ReadPlanActivity target;

  private View makeNewReadPlanView;

  public ReadPlanActivity_ViewBinding(final ReadPlanActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes binding fail here with an exception naming the
    // field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.makeNewReadPlanTv, "field 'makeNewReadPlanTv' and method 'onClick'");
    target.makeNewReadPlanTv = Utils.castView(view, R.id.makeNewReadPlanTv, "field 'makeNewReadPlanTv'", TextView.class);
    makeNewReadPlanView = view;
    // Repeated quick taps are dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReadPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.makeNewReadPlanTv = null;

    // The saved view reference lets the listener be removed after the activity field has been
    // cleared.
    makeNewReadPlanView.setOnClickListener(null);
    makeNewReadPlanView = null;
  }
}
