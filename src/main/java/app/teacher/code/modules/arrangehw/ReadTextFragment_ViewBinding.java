/*
 * Binds the fragment's list, root and fl fields from the inflated layout and sends taps on root to
 * the fragment's onClick through a debouncing listener. unbind clears these fields and detaches
 * that listener.
 */
package app.teacher.code.modules.arrangehw;

import android.view.View;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ReadTextFragment_ViewBinding implements Unbinder {
  private ReadTextFragment target;

  /**
   * Keeps its own reference to root so unbind can remove the click listener after the fragment's
   * field is nulled.
   */
  private View rootView;

  public ReadTextFragment_ViewBinding(ReadTextFragment target, View source) {
    this.target = target;
    View view;
    // A required lookup throws when the id is missing, and its message names the field being
    // bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field \'mRecyclerView\'", PtrRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.root, "field \'root\' and method \'onClick\'");
    target.root = view;
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fl = Utils.findRequiredView(source, R.id.fl, "field \'fl\'");
  }

  @Override
  public void unbind() {
    ReadTextFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.root = null;
    target.fl = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
