/*
 * Binds the fragment's single @BindView field. The constructor looks up the recycle view in source
 * by id and fails if it is absent or not a PtrRecyclerView, and unbind sets that field back to
 * null.
 */
package app.teacher.code.modules.subjectstudy;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class SubjectStudyFragment_ViewBinding implements Unbinder {
  private SubjectStudyFragment target;

  public SubjectStudyFragment_ViewBinding(SubjectStudyFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", PtrRecyclerView.class);
  }

  @Override
  public void unbind() {
    SubjectStudyFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
  }
}
