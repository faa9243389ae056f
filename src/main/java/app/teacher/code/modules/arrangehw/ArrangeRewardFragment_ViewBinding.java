/*
 * Connects ArrangeRewardFragment's annotated fields to views found by id, and sends confirm-button
 * clicks to the fragment's onClick through a DebouncingOnClickListener. unbind nulls those fields
 * and removes the listener, and only one unbind is allowed.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;
import android.widget.LinearLayout;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ArrangeRewardFragment_ViewBinding implements Unbinder {
  private ArrangeRewardFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View confireArrangeTvView;

  public ArrangeRewardFragment_ViewBinding(final ArrangeRewardFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.confire_arrange_tv, "field 'confire_arrange_tv' and method 'onClick'");
    target.confire_arrange_tv = view;
    confireArrangeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ArrangeRewardFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.root = null;
    target.confire_arrange_tv = null;

    confireArrangeTvView.setOnClickListener(null);
    confireArrangeTvView = null;
  }
}
