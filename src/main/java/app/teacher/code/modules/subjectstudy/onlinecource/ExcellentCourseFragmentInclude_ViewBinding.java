/*
 * Butter Knife binding for ExcellentCourseFragmentInclude that looks up the PtrRecyclerView with
 * id recycleview in the source view and stores it in the fragment's recycle field; unbind sets it
 * back to null.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ExcellentCourseFragmentInclude_ViewBinding implements Unbinder {
  private ExcellentCourseFragmentInclude target;

  public ExcellentCourseFragmentInclude_ViewBinding(ExcellentCourseFragmentInclude target,
      View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycle'", PtrRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExcellentCourseFragmentInclude target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
