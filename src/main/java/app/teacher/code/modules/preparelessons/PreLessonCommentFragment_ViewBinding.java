/*
 * Finds the four views that PreLessonCommentFragment declares with BindView in the inflated layout
 * by id, assigns them to its fields, and clears them in unbind. A view missing from the layout
 * makes binding fail with the field name in the message. unbind may run once; a second call throws
 * IllegalStateException.
 */
package app.teacher.code.modules.preparelessons;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PreLessonCommentFragment_ViewBinding implements Unbinder {
  private PreLessonCommentFragment target;

  public PreLessonCommentFragment_ViewBinding(PreLessonCommentFragment target, View source) {
    this.target = target;

    // recycler_view is also checked to be a PtrRecyclerView before assignment.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", PtrRecyclerView.class);
    target.comment_tv = Utils.findRequiredView(source, R.id.comment_tv, "field 'comment_tv'");
    target.pdf_reload_rl = Utils.findRequiredView(source, R.id.pdf_reload_rl, "field 'pdf_reload_rl'");
    target.reload_tv = Utils.findRequiredView(source, R.id.reload_tv, "field 'reload_tv'");
  }

  @Override
  public void unbind() {
    PreLessonCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind finds null and throws.
    this.target = null;

    target.recycler_view = null;
    target.comment_tv = null;
    target.pdf_reload_rl = null;
    target.reload_tv = null;
  }
}
