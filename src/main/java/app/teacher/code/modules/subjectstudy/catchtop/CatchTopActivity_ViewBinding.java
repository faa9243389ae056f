/*
 * Wires a CatchTopActivity to its inflated layout: the constructor looks up three required views
 * and stores them in the activity's fields, and makes the rank and tips views forward clicks to
 * the activity's onClick. unbind() undoes both steps and may run only once.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CatchTopActivity_ViewBinding implements Unbinder {
  private CatchTopActivity target;

  /**
   * Kept only so unbind() can detach the listener, because the activity has no field for this
   * view.
   */
  private View rankView;

  private View tipsView;

  public CatchTopActivity_ViewBinding(final CatchTopActivity target, View source) {
    this.target = target;

    View view;
    target.titleRecycle = Utils.findRequiredViewAsType(source, R.id.title_recycle, "field 'titleRecycle'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.iv_new = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'iv_new'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_rank, "method 'onClick'");
    rankView = view;
    // Both views forward to the same onClick, so it has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tips, "method 'onClick'");
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CatchTopActivity target = this.target;
    // Nulling target first makes a second unbind() throw here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRecycle = null;
    target.swipeRefresh = null;
    target.iv_new = null;

    rankView.setOnClickListener(null);
    rankView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
  }
}
