/*
 * Connects the activity's mRecyclerView, root and fl fields to views in the given layout and sends
 * clicks on root, with debouncing, to the activity's onClick. unbind clears those fields and the
 * click listener, and a second call throws IllegalStateException.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ReadTextActivity_ViewBinding implements Unbinder {
  private ReadTextActivity target;

  /**
   * Kept so unbind can remove the click listener after the target's root field is cleared.
   */
  private View rootView;

  public ReadTextActivity_ViewBinding(final ReadTextActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", PtrRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onClick'");
    target.root = view;
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl = Utils.findRequiredView(source, R.id.fl, "field 'fl'");
  }

  @Override
  public void unbind() {
    ReadTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.root = null;
    target.fl = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
