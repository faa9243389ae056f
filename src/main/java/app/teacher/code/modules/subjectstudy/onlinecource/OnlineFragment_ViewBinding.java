/*
 * Binds an OnlineFragment's pager and two tab labels to views in a source layout, and sends clicks
 * on those labels and on tv_shaixuan to the fragment's single onClick handler. The constructor
 * looks up each view; a missing view makes the required-view lookup throw. Every clickable view is
 * also kept in a private field so that unbind can later remove its listener. unbind clears the
 * fragment's fields and those listeners, and it may run only once per binding.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class OnlineFragment_ViewBinding implements Unbinder {
  private OnlineFragment target;

  private View viewShaixuan;

  private View viewStarted;

  private View viewEnded;

  public OnlineFragment_ViewBinding(final OnlineFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_started, "field 'tvStarted' and method 'onClick'");
    target.tvStarted = Utils.castView(view, R.id.tv_started, "field 'tvStarted'", TextView.class);
    // Kept so that unbind can remove this listener, because the fragment's tvStarted field is set
    // to null there.
    viewStarted = view;
    // The debouncing listener ignores more clicks until the first one has been handled, so quick
    // repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ended, "field 'tvEnded' and method 'onClick'");
    target.tvEnded = Utils.castView(view, R.id.tv_ended, "field 'tvEnded'", TextView.class);
    viewEnded = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_shaixuan has no fragment field, so this private reference is the only handle unbind has
    // on it.
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "method 'onClick'");
    viewShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineFragment target = this.target;
    // A second unbind call stops here instead of using listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvStarted = null;
    target.tvEnded = null;

    viewStarted.setOnClickListener(null);
    viewStarted = null;
    viewEnded.setOnClickListener(null);
    viewEnded = null;
    viewShaixuan.setOnClickListener(null);
    viewShaixuan = null;
  }
}
