/*
 * Looks up CheckListFragment's recycler view in the inflated layout and assigns it to the
 * fragment, then clears that field again on unbind.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckListFragment_ViewBinding implements Unbinder {
  private CheckListFragment target;

  public CheckListFragment_ViewBinding(CheckListFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a PtrRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckListFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
