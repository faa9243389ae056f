/*
 * Assigns CheckYuwenWorkListActivity's toolbar and check_worklist_rv fields from the layout
 * through Butter Knife's Utils, failing on a missing or mistyped view. It clears both fields again
 * in unbind.
 */
package app.teacher.code.modules.checkwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.view.YMLToolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckYuwenWorkListActivity_ViewBinding implements Unbinder {
  private CheckYuwenWorkListActivity target;

  public CheckYuwenWorkListActivity_ViewBinding(CheckYuwenWorkListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", YMLToolbar.class);
    target.check_worklist_rv = Utils.findRequiredViewAsType(source, R.id.check_worklist_rv, "field 'check_worklist_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckYuwenWorkListActivity target = this.target;
    // unbind works once; a second call throws because target is already null. No click listeners
    // were attached, so the fields are all it clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.check_worklist_rv = null;
  }
}
