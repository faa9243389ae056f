/*
 * Fills the activity's view fields by looking each id up in the inflated root view, failing if a
 * view is absent. Clicks on the grade title are routed to the activity's onClick through a
 * debouncing listener. unbind clears the fields and that listener, and it can run only once.
 */
package app.teacher.code.modules.subjectstudy.beike;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class BekieUniteActivityV2_ViewBinding implements Unbinder {
  private BekieUniteActivityV2 target;

  /**
   * The title view is kept so unbind can remove its click listener after the activity's field has
   * been cleared.
   */
  private View tvChooseGradeView;

  public BekieUniteActivityV2_ViewBinding(BekieUniteActivityV2 target, View source) {
    this.target = target;

    target.unitRecyclerView = Utils.findRequiredViewAsType(source, R.id.unitRecyclerView, "field 'unitRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose_grade, "field 'tvChooseGrade' and method 'onClick'");
    target.tvChooseGrade = Utils.castView(view, R.id.tv_choose_grade, "field 'tvChooseGrade'", TextView.class);
    tvChooseGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPager.class);
    target.title_rl = Utils.findRequiredView(source, R.id.title_rl, "field 'title_rl'");
  }

  @Override
  public void unbind() {
    BekieUniteActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call to unbind hits the null check and throws.
    this.target = null;

    target.unitRecyclerView = null;
    target.tvChooseGrade = null;
    target.vStatus = null;
    target.contentViewPager = null;
    target.title_rl = null;

    tvChooseGradeView.setOnClickListener(null);
    tvChooseGradeView = null;
  }
}
