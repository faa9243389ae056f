/*
 * Binds the quiz activity's views. The constructor looks up each required view in source by id,
 * assigns it to the target's field, and routes clicks on the share and give-up views to
 * target.onClick. unbind reverses all of this.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.modules.subjectstudy.view.CircleProgress;
import app.teacher.code.modules.subjectstudy.view.CustomViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class AnswerQuestionActivity_ViewBinding implements Unbinder {
  private AnswerQuestionActivity target;

  /**
   * These keep the clickable views so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View tvShareView;
  private View tvGiveUpView;

  public AnswerQuestionActivity_ViewBinding(final AnswerQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgress.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one tap on share or give-up leads to
    // a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_up, "field 'tvGiveUpl' and method 'onClick'");
    target.tvGiveUpl = Utils.castView(view, R.id.tv_give_up, "field 'tvGiveUpl'", TextView.class);
    tvGiveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlAnswerQuestion = Utils.findRequiredViewAsType(source, R.id.rl_answer_question, "field 'rlAnswerQuestion'", RelativeLayout.class);
    target.failed = Utils.findRequiredViewAsType(source, R.id.failed, "field 'failed'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AnswerQuestionActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.progress = null;
    target.tvShare = null;
    target.tvGiveUpl = null;
    target.rlAnswerQuestion = null;
    target.failed = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvGiveUpView.setOnClickListener(null);
    tvGiveUpView = null;
  }
}
