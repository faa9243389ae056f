/*
 * Fills the four bound fields of ChooseExerciseFragment by looking up their ids under the given
 * view; a view that is missing or of the wrong type fails there. unbind nulls the same fields, and
 * a second call throws IllegalStateException because target is cleared the first time.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ChooseExerciseFragment_ViewBinding implements Unbinder {
  private ChooseExerciseFragment target;

  public ChooseExerciseFragment_ViewBinding(ChooseExerciseFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.pop_recyclerView = Utils.findRequiredViewAsType(source, R.id.pop_recyclerView, "field 'pop_recyclerView'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    // root is looked up as a plain View, with no cast to a subtype.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    ChooseExerciseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.pop_recyclerView = null;
    target.fl = null;
    target.root = null;

  }
}
