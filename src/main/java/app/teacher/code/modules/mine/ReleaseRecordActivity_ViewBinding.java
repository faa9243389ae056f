/*
 * Binds the single required recycler view of ReleaseRecordActivity into its mRecyclerView field
 * and clears it again on unbind.
 */
package app.teacher.code.modules.mine;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ReleaseRecordActivity_ViewBinding implements Unbinder {
  private ReleaseRecordActivity target;

  public ReleaseRecordActivity_ViewBinding(ReleaseRecordActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleaseRecordActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
