/*
 * Wires the activity's annotated fields to views found by id in the source view, and routes
 * release clicks to the activity's onClick through a debouncing listener. unbind nulls every bound
 * field and detaches that listener, and a second unbind call throws because the target reference
 * is already cleared.
 */
package app.teacher.code.modules.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.view.MarqueeTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MyBookTicketsActivity_ViewBinding implements Unbinder {
  private MyBookTicketsActivity target;

  /**
   * Kept so unbind can remove the click listener after the target field is nulled.
   */
  private View tvReleaseView;

  public MyBookTicketsActivity_ViewBinding(MyBookTicketsActivity target, View source) {
    this.target = target;

    target.tv_ticketsum = Utils.findRequiredViewAsType(source, R.id.tv_ticketsum, "field 'tv_ticketsum'", TextView.class);
    View view;
    // The description string is used in the exception raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onClick'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
    tvReleaseView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_title_bar_left = Utils.findRequiredViewAsType(source, R.id.iv_title_bar_left, "field 'iv_title_bar_left'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'title'", MarqueeTextView.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", ImageView.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyBookTicketsActivity target = this.target;
    // Guards against calling unbind twice, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ticketsum = null;
    target.tv_release = null;
    target.iv_title_bar_left = null;
    target.title = null;
    target.tv_record = null;
    target.rl_toolbar = null;

    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
