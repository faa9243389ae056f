/*
 * Binds the ranking page's recycler view and its two header layouts to fields on a
 * ReadPlanRankListActivity. unbind nulls those fields, and a second call throws
 * IllegalStateException.
 */
package app.teacher.code.modules.readplan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ReadPlanRankListActivity_ViewBinding implements Unbinder {
  private ReadPlanRankListActivity target;

  public ReadPlanRankListActivity_ViewBinding(ReadPlanRankListActivity target, View source) {
    this.target = target;

    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.title_ll1 = Utils.findRequiredViewAsType(source, R.id.title_ll1, "field 'title_ll1'", LinearLayout.class);
    target.title_ll2 = Utils.findRequiredViewAsType(source, R.id.title_ll2, "field 'title_ll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReadPlanRankListActivity target = this.target;
    // Only the first unbind passes this check, because target is nulled straight after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerview = null;
    target.title_ll1 = null;
    target.title_ll2 = null;
  }
}
