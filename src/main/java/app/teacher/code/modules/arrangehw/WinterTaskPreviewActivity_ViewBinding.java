/*
 * Wires up the views and click handling of WinterTaskPreviewActivity from a source view, and
 * clears them again on unbind.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.Button;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class WinterTaskPreviewActivity_ViewBinding implements Unbinder {
  private WinterTaskPreviewActivity target;

  private View viewLeftBt;

  private View viewNextBt;

  /**
   * Each findRequired call throws if its id is missing from the layout, naming the field in the
   * message. Both buttons route to target.onClick through a debouncing listener, which drops
   * clicks that come too fast one after another.
   */
  public WinterTaskPreviewActivity_ViewBinding(final WinterTaskPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.fl = Utils.findRequiredView(source, R.id.fl, "field 'fl'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_bt, "field 'left_bt' and method 'onClick'");
    target.left_bt = Utils.castView(view, R.id.left_bt, "field 'left_bt'", Button.class);
    // The button views are kept so that unbind can detach their listeners after it has cleared the
    // target's fields.
    viewLeftBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'next_bt' and method 'onClick'");
    target.next_bt = Utils.castView(view, R.id.next_bt, "field 'next_bt'", Button.class);
    viewNextBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WinterTaskPreviewActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.mRecyclerView = null;
    target.left_bt = null;
    target.next_bt = null;

    viewLeftBt.setOnClickListener(null);
    viewLeftBt = null;
    viewNextBt.setOnClickListener(null);
    viewNextBt = null;
  }
}
