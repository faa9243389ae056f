/*
 * Binds the activity's three view fields and routes clicks on the unbind row to its onClick
 * through a debouncing listener. unbind nulls the fields and removes that listener, and it may be
 * called only once.
 */
package app.teacher.code.modules.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class UnBindAccountActivity_ViewBinding implements Unbinder {
  private UnBindAccountActivity target;

  private View unBindRlView;

  public UnBindAccountActivity_ViewBinding(final UnBindAccountActivity target, View source) {
    this.target = target;

    target.typeIv = Utils.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.unBindRl, "field 'unBindRl' and method 'onClick'");
    target.unBindRl = view;
    // The row is kept in its own field so that unbind can still remove its listener after the
    // target's fields are nulled.
    unBindRlView = view;
    // The debouncing listener drops a tap that comes right after another one, so a fast double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UnBindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeIv = null;
    target.unBindRl = null;
    target.nickNameTv = null;

    unBindRlView.setOnClickListener(null);
    unBindRlView = null;
  }
}
