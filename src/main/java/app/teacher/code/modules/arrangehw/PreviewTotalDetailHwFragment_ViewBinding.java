/*
 * Butter Knife binding that finds the recyclerView in the inflated view and assigns it to the
 * fragment; unbind clears that field.
 */
package app.teacher.code.modules.arrangehw;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PreviewTotalDetailHwFragment_ViewBinding implements Unbinder {
  private PreviewTotalDetailHwFragment target;

  public PreviewTotalDetailHwFragment_ViewBinding(PreviewTotalDetailHwFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id; the quoted text names the field in that
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreviewTotalDetailHwFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
