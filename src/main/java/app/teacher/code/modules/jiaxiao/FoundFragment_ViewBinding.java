/*
 * ButterKnife-style binder that finds the fragment's three required views under the root view and
 * assigns them to its fields. unbind clears the fields. A required lookup throws if the id is
 * missing or, for the typed lookup, if the view is of the wrong class.
 */
package app.teacher.code.modules.jiaxiao;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class FoundFragment_ViewBinding implements Unbinder {
  private FoundFragment target;

  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.fl = Utils.findRequiredView(source, R.id.fl, "field 'fl'");
  }

  @Override
  public void unbind() {
    FoundFragment target = this.target;
    // Unbinding can happen only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.vStatus = null;
    target.fl = null;
  }
}
