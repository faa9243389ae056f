/*
 * Binds the views of a TeachingPlanActivity layout to its fields and routes clicks on the download
 * area to the activity's onClick. unbind clears those fields and removes the click listener. The
 * constructor must run after the layout is set, because each lookup is required and throws if the
 * id is missing, and unbind may be called only once.
 */
package app.teacher.code.modules.lessonresource;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.view.ScollUnEnableViewPager;
import app.teacher.code.view.smart.SmartTabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class TeachingPlanActivity_ViewBinding implements Unbinder {
  private TeachingPlanActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after the target's
   * fields are nulled.
   */
  private View viewDownload;

  public TeachingPlanActivity_ViewBinding(final TeachingPlanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ScollUnEnableViewPager.class);
    view = Utils.findRequiredView(source, R.id.download_ll, "field 'download_ll' and method 'onClick'");
    target.download_ll = view;
    viewDownload = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a burst of taps
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.teaching_ll = Utils.findRequiredViewAsType(source, R.id.teaching_ll, "field 'teaching_ll'", LinearLayout.class);
    target.control_ll = Utils.findRequiredViewAsType(source, R.id.control_ll, "field 'control_ll'", LinearLayout.class);
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.download_tv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'download_tv'", TextView.class);
    target.tv_theme_title = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tv_theme_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TeachingPlanActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.viewPager = null;
    target.download_ll = null;
    target.teaching_ll = null;
    target.control_ll = null;
    target.vStatus = null;
    target.download_tv = null;
    target.tv_theme_title = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
