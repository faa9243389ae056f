/*
 * Butter Knife view binding for MyQuestionListActivity. The constructor finds each annotated view,
 * stores it in the activity's fields, and wires six of those views to the activity's single
 * onClick. unbind nulls the fields and removes those six listeners. The constructor must run
 * before any field is used, and unbind may run at most once.
 */
package app.teacher.code.modules.makequestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.view.ScollUnEnableViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrira.yuwen.teacher.R;

public class MyQuestionListActivity_ViewBinding implements Unbinder {
  private MyQuestionListActivity target;

  /**
   * These fields hold the six clickable views separately from the activity's fields, so unbind can
   * still remove their listeners after the activity's fields are nulled.
   */
  private View backIvView;
  private View doneButtonView;
  private View mineLlView;
  private View otherLlView;
  private View feedbackIvView;
  private View makeQuestionTvView;

  public MyQuestionListActivity_ViewBinding(MyQuestionListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. castView then checks that the view is an
    // ImageView, and the field name appears in either error message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops a tap that arrives right after another handled tap, so a
    // quick double tap calls onClick once. Every clickable view forwards to the same onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.mine_tv = Utils.findRequiredViewAsType(source, R.id.mine_tv, "field 'mine_tv'", TextView.class);
    target.other_tv = Utils.findRequiredViewAsType(source, R.id.other_tv, "field 'other_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.done_button, "field 'done_button' and method 'onClick'");
    target.done_button = Utils.castView(view, R.id.done_button, "field 'done_button'", TextView.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll, "field 'mine_ll' and method 'onClick'");
    // mine_ll, other_ll, feedback_iv and make_question_tv are declared as plain View, so they need
    // no cast.
    target.mine_ll = view;
    mineLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_ll, "field 'other_ll' and method 'onClick'");
    target.other_ll = view;
    otherLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ScollUnEnableViewPager.class);
    target.top_tab_ll = Utils.findRequiredView(source, R.id.top_tab_ll, "field 'top_tab_ll'");
    target.mine_type = Utils.findRequiredView(source, R.id.mine_type, "field 'mine_type'");
    target.other_type = Utils.findRequiredView(source, R.id.other_type, "field 'other_type'");
    view = Utils.findRequiredView(source, R.id.feedback_iv, "field 'feedback_iv' and method 'onClick'");
    target.feedback_iv = view;
    feedbackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.done_rl = Utils.findRequiredView(source, R.id.done_rl, "field 'done_rl'");
    target.body_ll = Utils.findRequiredView(source, R.id.body_ll, "field 'body_ll'");
    target.empty_ll = Utils.findRequiredView(source, R.id.empty_ll, "field 'empty_ll'");
    view = Utils.findRequiredView(source, R.id.make_question_tv, "field 'make_question_tv' and method 'onClick'");
    target.make_question_tv = view;
    makeQuestionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyQuestionListActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.title_tv = null;
    target.mine_tv = null;
    target.other_tv = null;
    target.done_button = null;
    target.mine_ll = null;
    target.other_ll = null;
    target.mviewpager = null;
    target.top_tab_ll = null;
    target.mine_type = null;
    target.other_type = null;
    target.feedback_iv = null;
    target.done_rl = null;
    target.body_ll = null;
    target.empty_ll = null;
    target.make_question_tv = null;

    // The saved view references let the listeners be removed even though the activity's fields are
    // already null; the references are dropped afterwards.
    backIvView.setOnClickListener(null);
    backIvView = null;
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
    mineLlView.setOnClickListener(null);
    mineLlView = null;
    otherLlView.setOnClickListener(null);
    otherLlView = null;
    feedbackIvView.setOnClickListener(null);
    feedbackIvView = null;
    makeQuestionTvView.setOnClickListener(null);
    makeQuestionTvView = null;
  }
}
