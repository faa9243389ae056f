/*
 * Binds QuestionOptionsFragment's recyclerView from the source layout and clears it on unbind.
 */
package app.teacher.code.modules.makequestion;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class QuestionOptionsFragment_ViewBinding implements Unbinder {
  private QuestionOptionsFragment target;

  /**
   * Required lookup: binding fails if the layout lacks a RecyclerView with this id.
   */
  public QuestionOptionsFragment_ViewBinding(QuestionOptionsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionOptionsFragment target = this.target;
    // Throws on a second call, since target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
