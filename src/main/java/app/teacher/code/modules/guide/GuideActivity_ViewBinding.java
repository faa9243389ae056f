/*
 * Binds GuideActivity's pager, login link and indicator from the inflated layout, forwards taps on
 * the link to the activity's onClick, and undoes all of it in unbind. Each lookup is required, so
 * a layout missing any of the three ids fails at bind time instead of leaving a null field.
 */
package app.teacher.code.modules.guide;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.view.indicator.OvalPageIndicator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View loginTvView;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    // The debouncing listener drops a second tap that arrives before it resets, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", OvalPageIndicator.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.loginTv = null;
    target.indicator = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    loginTvView.setOnClickListener(null);
    loginTvView = null;
  }
}
