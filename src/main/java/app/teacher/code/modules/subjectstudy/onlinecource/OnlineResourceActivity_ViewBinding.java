/*
 * Binds the activity's back icon, pager, tab headers, underline views and title from its layout.
 * Clicks on the back icon and on both tab containers go to the activity's onClick. Each view that
 * gets a click listener is also held in a private field, because unbind must remove every
 * listener. unbind then sets every bound activity field to null, and it throws if called a second
 * time.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class OnlineResourceActivity_ViewBinding implements Unbinder {
  private OnlineResourceActivity target;

  private View viewTitleBarLeft;

  private View viewExcellent;

  private View viewLiving;

  public OnlineResourceActivity_ViewBinding(final OnlineResourceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    // Held here rather than read from the activity field, because unbind sets that field to null
    // before it removes the listeners.
    viewTitleBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups with no listener; unbind only sets these to null and has nothing to remove.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvLiving = Utils.findRequiredViewAsType(source, R.id.tv_living, "field 'tvLiving'", TextView.class);
    // view_1 and view_2 are bound as plain View, so no type cast is checked for them.
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.tvExcellent = Utils.findRequiredViewAsType(source, R.id.tv_excellent, "field 'tvExcellent'", TextView.class);
    target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    // A tap anywhere in rl_living, not only on tvLiving, reaches onClick with rl_living's id,
    // which the activity's switch handles.
    view = Utils.findRequiredView(source, R.id.rl_living, "field 'rlLiving' and method 'onClick'");
    target.rlLiving = Utils.castView(view, R.id.rl_living, "field 'rlLiving'", RelativeLayout.class);
    viewLiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_excellent, "field 'rlExcellent' and method 'onClick'");
    target.rlExcellent = Utils.castView(view, R.id.rl_excellent, "field 'rlExcellent'", RelativeLayout.class);
    viewExcellent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineResourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivTitleBarLeft = null;
    target.viewpager = null;
    target.tvLiving = null;
    target.view_1 = null;
    target.tvExcellent = null;
    target.tv_main_title = null;
    target.view_2 = null;
    target.rlLiving = null;
    target.rlExcellent = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    viewTitleBarLeft.setOnClickListener(null);
    viewTitleBarLeft = null;
    viewLiving.setOnClickListener(null);
    viewLiving = null;
    viewExcellent.setOnClickListener(null);
    viewExcellent = null;
  }
}
