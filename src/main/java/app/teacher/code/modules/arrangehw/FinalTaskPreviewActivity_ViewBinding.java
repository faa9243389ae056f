/*
 * Connects the preview activity's four view fields to views found in the inflated source and sends
 * clicks on both bottom buttons to its onClick. The click listeners are debouncing ones, so a
 * rapid repeat tap is ignored until the first has been handled. unbind reverses all of this and
 * may run only once.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.Button;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class FinalTaskPreviewActivity_ViewBinding implements Unbinder {
  private FinalTaskPreviewActivity target;

  private View leftBtView;
  private View nextBtView;

  public FinalTaskPreviewActivity_ViewBinding(final FinalTaskPreviewActivity target, View source) {
    this.target = target;

    // A missing id makes findRequiredView throw with the quoted field description rather than
    // leave the field null.
    target.fl = Utils.findRequiredView(source, R.id.fl, "field 'fl'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_bt, "field 'left_bt' and method 'onClick'");
    target.left_bt = Utils.castView(view, R.id.left_bt, "field 'left_bt'", Button.class);
    // The button views are kept so that unbind can detach their click listeners.
    leftBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'next_bt' and method 'onClick'");
    target.next_bt = Utils.castView(view, R.id.next_bt, "field 'next_bt'", Button.class);
    nextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FinalTaskPreviewActivity target = this.target;
    // Because target is cleared first, a second unbind throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.mRecyclerView = null;
    target.left_bt = null;
    target.next_bt = null;

    leftBtView.setOnClickListener(null);
    leftBtView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;
  }
}
