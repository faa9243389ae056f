/*
 * Butter Knife binding for the apply-list activity: the constructor finds the required apply_rv
 * view in the source tree and stores it on the activity, and unbind clears it again.
 */
package app.teacher.code.modules.myclass;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ClassTeacherApplyListActivity_ViewBinding implements Unbinder {
  private ClassTeacherApplyListActivity target;

  public ClassTeacherApplyListActivity_ViewBinding(ClassTeacherApplyListActivity target,
      View source) {
    this.target = target;

    target.apply_rv = Utils.findRequiredViewAsType(source, R.id.apply_rv, "field 'apply_rv'", PtrRecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassTeacherApplyListActivity target = this.target;
    // Because the target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_rv = null;
  }
}
