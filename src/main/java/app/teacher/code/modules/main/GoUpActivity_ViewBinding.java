/*
 * Binds GoUpActivity's views. The confirm text view gets a debouncing click listener that forwards
 * to onClick, while the recycler view and bottom line are only looked up and assigned. unbind
 * nulls the three fields, removes the one listener and throws if it is called twice.
 */
package app.teacher.code.modules.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class GoUpActivity_ViewBinding implements Unbinder {
  private GoUpActivity target;

  private View confireTvView;

  public GoUpActivity_ViewBinding(final GoUpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confireTv, "field 'confireTv' and method 'onClick'");
    target.confireTv = Utils.castView(view, R.id.confireTv, "field 'confireTv'", TextView.class);
    confireTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step. These views get no click listener, so
    // no View is kept for them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    GoUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confireTv = null;
    target.mRecyclerView = null;
    target.bottomLine = null;

    confireTvView.setOnClickListener(null);
    confireTvView = null;
  }
}
