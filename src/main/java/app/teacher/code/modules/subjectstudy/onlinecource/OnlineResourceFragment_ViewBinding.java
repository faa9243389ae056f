/*
 * Binds the fragment's recycleview field to the R.id.recycleview view of the inflated layout and
 * clears it again on unbind. findRequiredViewAsType fails if the view is missing, and a second
 * unbind throws IllegalStateException.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class OnlineResourceFragment_ViewBinding implements Unbinder {
  private OnlineResourceFragment target;

  public OnlineResourceFragment_ViewBinding(OnlineResourceFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", PtrRecyclerView.class);
  }

  @Override
  public void unbind() {
    OnlineResourceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
