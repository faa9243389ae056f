/*
 * Binds the fragment's vStatus spacer and its containerFl FrameLayout from the inflated layout for
 * ButterKnife, failing if either id is missing or containerFl has the wrong type. unbind sets both
 * fields to null, and a second unbind throws.
 */
package app.teacher.code.modules.lessonresource;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PrepareLessonFragment_ViewBinding implements Unbinder {
  private PrepareLessonFragment target;

  public PrepareLessonFragment_ViewBinding(PrepareLessonFragment target, View source) {
    this.target = target;

    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.containerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PrepareLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.containerFl = null;
  }
}
