/*
 * Connects the activity's mRecyclerView field to the view with that id in the given source, and
 * clears the field again on unbind. The lookup throws if the view is missing. A second unbind
 * throws because target is already null.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckHanjiaStudentDetailActivity_ViewBinding implements Unbinder {
  private CheckHanjiaStudentDetailActivity target;

  public CheckHanjiaStudentDetailActivity_ViewBinding(CheckHanjiaStudentDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckHanjiaStudentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
