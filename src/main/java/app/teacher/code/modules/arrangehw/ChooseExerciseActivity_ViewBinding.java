/*
 * Wires the activity's four view fields to views found by id in the source view, and clears them
 * again on unbind. Each lookup requires the view to exist, so a layout missing one of these ids
 * fails at construction. unbind can run once; a second call throws IllegalStateException because
 * target is already null.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ChooseExerciseActivity_ViewBinding implements Unbinder {
  private ChooseExerciseActivity target;

  public ChooseExerciseActivity_ViewBinding(ChooseExerciseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.pop_recyclerView = Utils.findRequiredViewAsType(source, R.id.pop_recyclerView, "field 'pop_recyclerView'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    ChooseExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.pop_recyclerView = null;
    target.fl = null;
    target.root = null;
  }
}
