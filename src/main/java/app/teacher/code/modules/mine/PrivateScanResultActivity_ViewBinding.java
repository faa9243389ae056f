/*
 * Connects PrivateScanResultActivity to its layout. It looks up the recycler view as a required
 * PtrRecyclerView and sends clicks on the bottom button to the activity's onClick. unbind clears
 * both.
 */
package app.teacher.code.modules.mine;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class PrivateScanResultActivity_ViewBinding implements Unbinder {
  private PrivateScanResultActivity target;

  private View buttonView;

  public PrivateScanResultActivity_ViewBinding(final PrivateScanResultActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    // The button is not stored in the activity; it is kept here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.bt, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivateScanResultActivity target = this.target;
    // Unbinding twice throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
