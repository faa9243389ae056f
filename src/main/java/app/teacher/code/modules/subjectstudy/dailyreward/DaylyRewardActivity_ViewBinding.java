/*
 * Wires the views of DaylyRewardActivity with ButterKnife. The constructor looks up each view by
 * id in the given root and stores most of them in the activity's fields. Clicks on five views all
 * go to the activity's single onClick, which must tell them apart by view id. This class keeps its
 * own references to those five views so that unbind can remove their listeners. unbind may run
 * only once, and afterwards the activity's view fields are null.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class DaylyRewardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already cleared.
   */
  private DaylyRewardActivity target;

  /**
   * Kept only so unbind can detach the click listener. The answer area and collect icon have no
   * activity field, so references like this are the only handle on them.
   */
  private View ivTitleBarLeftView;

  private View tvRightTitleView;

  private View ivThreepointView;

  private View rlAnswerView;

  private View ivQuestionCollectView;

  public DaylyRewardActivity_ViewBinding(final DaylyRewardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException quoting the description text when the
    // id is missing from the layout or the view has the wrong type.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_left, "field 'ivTitleBarLeft' and method 'onClick'");
    target.ivTitleBarLeft = Utils.castView(view, R.id.iv_title_bar_left, "field 'ivTitleBarLeft'", ImageView.class);
    ivTitleBarLeftView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // let through, so one quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onClick'");
    target.tvRightTitle = Utils.castView(view, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.ptrRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrRecyclerView, "field 'ptrRecyclerView'", PtrRecyclerView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_threepoint, "field 'ivThreepoint' and method 'onClick'");
    target.ivThreepoint = Utils.castView(view, R.id.iv_threepoint, "field 'ivThreepoint'", ImageView.class);
    ivThreepointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    // This view is only clickable: it is looked up and given a listener but never assigned to a
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_answer, "method 'onClick'");
    rlAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question_collect, "method 'onClick'");
    ivQuestionCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaylyRewardActivity target = this.target;
    // A second unbind fails here, before it would reach the listener references that the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainTitle = null;
    target.ivTitleBarLeft = null;
    target.tvRightTitle = null;
    target.rlToolbar = null;
    target.ptrRecyclerView = null;
    target.rlBottom = null;
    target.ivThreepoint = null;
    target.tv_answer = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ivTitleBarLeftView.setOnClickListener(null);
    ivTitleBarLeftView = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
    ivThreepointView.setOnClickListener(null);
    ivThreepointView = null;
    rlAnswerView.setOnClickListener(null);
    rlAnswerView = null;
    ivQuestionCollectView.setOnClickListener(null);
    ivQuestionCollectView = null;
  }
}
