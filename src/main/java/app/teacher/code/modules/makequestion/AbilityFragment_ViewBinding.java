/*
 * Binds the fragment's recycler view field from the inflated layout and clears it again on unbind.
 */
package app.teacher.code.modules.makequestion;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class AbilityFragment_ViewBinding implements Unbinder {
  private AbilityFragment target;

  public AbilityFragment_ViewBinding(AbilityFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout lacks this view or it has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
  }

  @Override
  public void unbind() {
    AbilityFragment target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
