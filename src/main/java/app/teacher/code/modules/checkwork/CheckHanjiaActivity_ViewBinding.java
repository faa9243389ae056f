/*
 * Binds CheckHanjiaActivity's views: the constructor finds the title-bar back view, the two tab
 * views and the pager, and assigns them into the activity's fields. Each of the three clickable
 * views gets a DebouncingOnClickListener, which suppresses rapid repeat clicks and forwards to
 * target.onClick. unbind clears the activity fields, then detaches each listener and drops the
 * stored view. A second call throws IllegalStateException.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.ScollUnEnableViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class CheckHanjiaActivity_ViewBinding implements Unbinder {
  private CheckHanjiaActivity target;

  /**
   * These references are kept so unbind can detach the listeners after the activity's own fields
   * have been nulled.
   */
  private View titleBarLeftView;

  private View progressView;

  private View rankView;

  public CheckHanjiaActivity_ViewBinding(final CheckHanjiaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'iv_title_bar_left' and method 'onClick'");
    target.iv_title_bar_left = view;
    titleBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_tv, "field 'progress_tv' and method 'onClick'");
    // castView checks that the view found is a TextView and raises an error naming the field if it
    // is not.
    target.progress_tv = Utils.castView(view, R.id.progress_tv, "field 'progress_tv'", TextView.class);
    progressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rank_tv, "field 'rank_tv' and method 'onClick'");
    target.rank_tv = Utils.castView(view, R.id.rank_tv, "field 'rank_tv'", TextView.class);
    rankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager has no click binding, so no private reference is kept for it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScollUnEnableViewPager.class);
  }

  @Override
  public void unbind() {
    CheckHanjiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_bar_left = null;
    target.progress_tv = null;
    target.rank_tv = null;
    target.viewPager = null;

    titleBarLeftView.setOnClickListener(null);
    titleBarLeftView = null;
    progressView.setOnClickListener(null);
    progressView = null;
    rankView.setOnClickListener(null);
    rankView = null;
  }
}
