/*
 * Butter Knife binding for ExcellentCourseFragment that fills its view pager, three tab labels,
 * their three RelativeLayout containers and the filter label from the source view. Clicks on the
 * three containers and on the filter label all go to the fragment's single onClick through
 * DebouncingOnClickListener. unbind clears every bound field, then detaches the four click
 * listeners and drops the saved views.
 */
package app.teacher.code.modules.subjectstudy.onlinecource;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class ExcellentCourseFragment_ViewBinding implements Unbinder {
  private ExcellentCourseFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener after the fragment's
   * fields are cleared.
   */
  private View viewRlLiving;

  private View viewRlExcellent;

  private View viewRlConcept;

  private View viewTvShaixuan;

  public ExcellentCourseFragment_ViewBinding(final ExcellentCourseFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvLiving = Utils.findRequiredViewAsType(source, R.id.tv_living, "field 'tvLiving'", TextView.class);
    // Looked up once as a plain View and then cast, so the same reference is stored on the
    // fragment, saved for unbind and given the listener. The message names both the field and the
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.rl_living, "field 'rlLiving' and method 'onClick'");
    target.rlLiving = Utils.castView(view, R.id.rl_living, "field 'rlLiving'", RelativeLayout.class);
    viewRlLiving = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the clicked view to
    // the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    target.tvExcellent = Utils.findRequiredViewAsType(source, R.id.tv_excellent, "field 'tvExcellent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_excellent, "field 'rlExcellent' and method 'onClick'");
    target.rlExcellent = Utils.castView(view, R.id.rl_excellent, "field 'rlExcellent'", RelativeLayout.class);
    viewRlExcellent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    target.tvConcept = Utils.findRequiredViewAsType(source, R.id.tv_concept, "field 'tvConcept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_concept, "field 'rlConcept' and method 'onClick'");
    target.rlConcept = Utils.castView(view, R.id.rl_concept, "field 'rlConcept'", RelativeLayout.class);
    viewRlConcept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shaixuan, "field 'tv_shaixuan' and method 'onClick'");
    target.tv_shaixuan = Utils.castView(view, R.id.tv_shaixuan, "field 'tv_shaixuan'", TextView.class);
    viewTvShaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExcellentCourseFragment target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvLiving = null;
    target.rlLiving = null;
    target.tvExcellent = null;
    target.rlExcellent = null;
    target.tvConcept = null;
    target.rlConcept = null;
    target.tv_shaixuan = null;

    // Removing the listeners stops these views from holding the callbacks, which capture the
    // fragment.
    viewRlLiving.setOnClickListener(null);
    viewRlLiving = null;
    viewRlExcellent.setOnClickListener(null);
    viewRlExcellent = null;
    viewRlConcept.setOnClickListener(null);
    viewRlConcept = null;
    viewTvShaixuan.setOnClickListener(null);
    viewTvShaixuan = null;
  }
}
