/*
 * Binds the five view fields of ChooseHwClassActivity by id and routes clicks on create_class_tv
 * to the activity's onClick through a debouncing listener. unbind nulls the fields and removes
 * that listener; calling unbind a second time throws IllegalStateException because target has
 * already been cleared.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ChooseHwClassActivity_ViewBinding implements Unbinder {
  private ChooseHwClassActivity target;

  /**
   * A reference kept separately so that unbind can still remove the click listener after the
   * target's own field has been set to null.
   */
  private View createClassView;

  public ChooseHwClassActivity_ViewBinding(final ChooseHwClassActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.schoolNameTv = Utils.findRequiredViewAsType(source, R.id.school_name_tv, "field 'schoolNameTv'", TextView.class);
    target.state_view = Utils.findRequiredView(source, R.id.state_view, "field 'state_view'");
    View view = Utils.findRequiredView(source, R.id.create_class_tv, "field 'create_class_tv' and method 'onClick'");
    target.create_class_tv = view;
    createClassView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so the dialog path does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.empty_class_fl = Utils.findRequiredView(source, R.id.empty_class_fl, "field 'empty_class_fl'");
  }

  @Override
  public void unbind() {
    ChooseHwClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.schoolNameTv = null;
    target.state_view = null;
    target.create_class_tv = null;
    target.empty_class_fl = null;

    // Removing the listener drops its reference to the activity, which the anonymous class keeps
    // through the final target parameter.
    createClassView.setOnClickListener(null);
    createClassView = null;
  }
}
