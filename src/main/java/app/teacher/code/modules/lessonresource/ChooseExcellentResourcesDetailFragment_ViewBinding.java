/*
 * Looks up the fragment's ptrRecyclerView in the inflated view for ButterKnife and clears it again
 * on unbind. If the id is missing or the view is not a PtrRecyclerView, findRequiredViewAsType
 * throws while binding.
 */
package app.teacher.code.modules.lessonresource;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ChooseExcellentResourcesDetailFragment_ViewBinding implements Unbinder {
  private ChooseExcellentResourcesDetailFragment target;

  public ChooseExcellentResourcesDetailFragment_ViewBinding(ChooseExcellentResourcesDetailFragment target,
      View source) {
    this.target = target;

    target.ptrRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrRecyclerView, "field 'ptrRecyclerView'", PtrRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseExcellentResourcesDetailFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrRecyclerView = null;
  }
}
