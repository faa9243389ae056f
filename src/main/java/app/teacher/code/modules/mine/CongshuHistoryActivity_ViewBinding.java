/*
 * Connects the activity's recycler view field to the view with id mine_congshu_rv in the inflated
 * layout, and clears the field on unbind.
 */
package app.teacher.code.modules.mine;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CongshuHistoryActivity_ViewBinding implements Unbinder {
  private CongshuHistoryActivity target;

  public CongshuHistoryActivity_ViewBinding(CongshuHistoryActivity target, View source) {
    this.target = target;

    target.mineCongshuRv = Utils.findRequiredViewAsType(source, R.id.mine_congshu_rv, "field 'mineCongshuRv'", PtrRecyclerView.class);
  }

  @Override
  public void unbind() {
    CongshuHistoryActivity target = this.target;
    // The first unbind sets the target to null, so a second unbind throws instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineCongshuRv = null;
  }
}
